package com.hm.lotus.data.entity;

import java.util.List;

/**
 * The cloud backup as c/could/down returns it: one entry per uploaded file and the time of the
 * last upload.
 */
public class CloudDownloadEntity {
    /**
     * time : 1700000000
     * list : [{"type":1,"file":"<encrypted JSON>","pix_time":1700000000}]
     */

    private Integer time;
    private List<ListDTO> list;

    public Integer getTime() {
        return time;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * type 1 holds the two-step accounts, any other type the vault entries; file is the
     * encrypted JSON list of them.
     */
    public static class ListDTO {

        private Integer type;
        private String file;
        private Integer pix_time;

        public Integer getType() {
            return type;
        }

        public String getFile() {
            return file;
        }

        public Integer getPix_time() {
            return pix_time;
        }
    }
}
