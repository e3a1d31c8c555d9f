/*
 * LitePal-stored record that keeps one JSON string as raw text; saving and querying come from
 * LitePalSupport, not from this class.
 */
package com.hm.lotus.data.datasupport;

import org.litepal.crud.LitePalSupport;

public class WalletListEntity extends LitePalSupport {

    private String data_json;

    public String getData_json() {
        return data_json;
    }

    public void setData_json(String data_json) {
        this.data_json = data_json;
    }
}
