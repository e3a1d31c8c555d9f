/*
 * Holds a selection state int, an image id int and an optional coin name, with both constructors
 * setting the first two.
 */
package com.hm.lotus.data.entity;

public class CurrencyEntity {
    /*
          * type:0未被选中   1已经被选中
          * */
    private int type;
    private int Selectedimageid;
    private String coinname;

    /**
     * Leaves coinname null, so getCoinname returns null for items built this way.
     */
    public CurrencyEntity(int type, int selectedimageid) {
        this.type = type;
        // The field starts with a capital letter, so it differs from the lowercase parameter and
        // needs no this prefix.
        Selectedimageid = selectedimageid;
    }

    public CurrencyEntity(int type, int selectedimageid, String coinname) {
        this.type = type;
        Selectedimageid = selectedimageid;
        this.coinname = coinname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectedimageid() {
        return Selectedimageid;
    }

    public void setSelectedimageid(int selectedimageid) {
        Selectedimageid = selectedimageid;
    }

    public String getCoinname() {
        return coinname;
    }

    public void setCoinname(String coinname) {
        this.coinname = coinname;
    }
}
