/*
 * Holds a coin list response as plain data: one CountBean of summary values and a list of ListBean
 * rows. Every member is a getter or setter with no logic. Nothing is computed or checked, so each
 * value is whatever was set, and unset fields, the list included, stay null. All leaf values are
 * Strings, so callers that compare or add amounts must parse them first and handle null or
 * non-numeric text themselves.
 */
package com.hm.lotus.mvp.model.entity;

import java.util.List;

public class CoinListEntity {
    /**
     * Summary block for the whole list; it is null until setCount is called, so readers of
     * getCount must check for null.
     */
    private CountBean count;
    /**
     * The getter returns the stored reference itself, so a caller that modifies the returned list
     * changes this entity's contents too.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    /**
     * Summary values stored as Strings with no parsing or validation; the _USD and _CNY fields are
     * set separately, and nothing here keeps them consistent with each other or with rate.
     */
    public static class CountBean {
        private String rate;
        private String balance_sum_USD;
        private String balance_sum_CNY;
        private String tips_sum;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getBalance_sum_USD() {
            return balance_sum_USD;
        }

        public void setBalance_sum_USD(String balance_sum_USD) {
            this.balance_sum_USD = balance_sum_USD;
        }

        public String getBalance_sum_CNY() {
            return balance_sum_CNY;
        }

        public void setBalance_sum_CNY(String balance_sum_CNY) {
            this.balance_sum_CNY = balance_sum_CNY;
        }

        public String getTips_sum() {
            return tips_sum;
        }

        public void setTips_sum(String tips_sum) {
            this.tips_sum = tips_sum;
        }
    }

    /**
     * One row of the list, with fourteen independent String fields, each exposed through a plain
     * getter and setter.
     */
    public static class ListBean {
        private String name;
        private String symbol;
        private String logo;
        private String account_address;
        /**
         * Kept as a String rather than a boolean, so any check on it is a text comparison chosen
         * by the caller, and null means it was never set.
         */
        private String selected;
        private String price_USD;
        private String price_CNY;
        private String change_percent;
        /**
         * balance, balance_CNY and balance_USD are separate Strings; nothing here derives one from
         * another, so changing one leaves the others as they were.
         */
        private String balance;
        private String balance_CNY;
        private String balance_USD;
        private String token;
        private String wei;
        private String main_money;


        public String getMain_money() {
            return main_money;
        }

        public void setMain_money(String main_money) {
            this.main_money = main_money;
        }

        public String getWei() {
            return wei;
        }

        public void setWei(String wei) {
            this.wei = wei;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAccount_address() {
            return account_address;
        }

        public void setAccount_address(String account_address) {
            this.account_address = account_address;
        }

        public String getSelected() {
            return selected;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public String getPrice_USD() {
            return price_USD;
        }

        public void setPrice_USD(String price_USD) {
            this.price_USD = price_USD;
        }

        public String getPrice_CNY() {
            return price_CNY;
        }

        public void setPrice_CNY(String price_CNY) {
            this.price_CNY = price_CNY;
        }

        public String getChange_percent() {
            return change_percent;
        }

        public void setChange_percent(String change_percent) {
            this.change_percent = change_percent;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getBalance_CNY() {
            return balance_CNY;
        }

        public void setBalance_CNY(String balance_CNY) {
            this.balance_CNY = balance_CNY;
        }

        public String getBalance_USD() {
            return balance_USD;
        }

        public void setBalance_USD(String balance_USD) {
            this.balance_USD = balance_USD;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
