/*
 * Holds one page of the DApp list, with fields named after the response keys in the sample.
 * getData returns the list as it was filled, null when nothing set it.
 */
package com.hm.lotus.mvp.model.entity;

import java.util.List;

/**
 * One page of dapp/d/list.
 */
public class DappListEntity {
    /**
     * data : [{"ch":"demo","title":"Demo Swap","logo":"https://...","url":"https://dapp.example","profile":"Swap tokens","is_collect":0}]
     */

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One DApp of the page; every field is read-only except is_collect.
     */
    public static class DataDTO {

        private String ch;
        private String title;
        private String logo;
        private String url;
        private String profile;
        /**
         * 1 when the user collected the DApp, else 0.
         */
        private int is_collect;

        public String getCh() {
            return ch;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getUrl() {
            return url;
        }

        public String getProfile() {
            return profile;
        }

        public int getIs_collect() {
            return is_collect;
        }

        /**
         * The only setter, so an entry's collected mark can change in place: 1 for collected, 0
         * for not.
         */
        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }
    }
}
