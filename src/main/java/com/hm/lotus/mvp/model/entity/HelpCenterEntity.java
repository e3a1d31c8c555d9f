package com.hm.lotus.mvp.model.entity;

import java.io.Serializable;

/**
 * A help topic: its title and its contents, which are either a PDF url or a text.
 */
public class HelpCenterEntity {
    /**
     * title : How do I back up a wallet?
     * contents : {"title":"How do I back up a wallet?","url":"","content":"...","update_time":"2023-05-01 12:00:00"}
     */

    private String title;
    private ContentsBean contents;

    public String getTitle() {
        return title;
    }

    public ContentsBean getContents() {
        return contents;
    }

    /**
     * A non-empty url opens as a PDF; otherwise content is shown as text.
     */
    public static class ContentsBean implements Serializable {

        private String title;
        private String url;
        private String content;
        private String update_time;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
