package com.hm.lotus.mvp.model.entity;

import java.util.List;

/**
 * c/activity/signin/list: the check-in summary in count and the airdrops in list. The screen also
 * uses this class for its seven day rows: data is the day, ischecked whether it is checked in,
 * islook marks the seventh day.
 */
public class SignInRulesEntity {
    /**
     * count : {"days":3,"count":12,"money":"36","is_sgin":1}
     * list : []
     */

    private CountBean count;
    private List<String> list;
    private String data;
    private boolean ischecked;
    private boolean islook;

    public CountBean getCount() {
        return count;
    }

    public List<String> getList() {
        return list;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public boolean isIslook() {
        return islook;
    }

    public void setIslook(boolean islook) {
        this.islook = islook;
    }

    /**
     * days: days checked in a row; count: check-ins in all; money: the reward; is_sgin 1 when
     * today is checked in.
     */
    public static class CountBean {

        private int days;
        private int count;
        private String money;
        private int is_sgin;

        public int getDays() {
            return days;
        }

        public int getCount() {
            return count;
        }

        public String getMoney() {
            return money;
        }

        public int getIs_sgin() {
            return is_sgin;
        }
    }
}
