package com.hm.lotus.mvp.model.entity;

import java.io.Serializable;

/**
 * One transfer record. status 1 is waiting and 5 success, any other value failed; is_flow 1 is
 * incoming. type is set by the app: 1 shows the record as a message.
 */
public class CoinRecordEntity implements Serializable {
    /**
     * from : 0x...
     * to : 0x...
     * show_address : 0x...
     * hash : 0x...
     * value : 1.5
     * coin_type : ETH
     * gasPrice : 0.00042
     * timeStamp : 2023-05-01 12:00:00
     * blockNumber : 17170000
     * block_name : Ethereum
     * price_USD : 2800.12
     * status : 5
     * is_flow : 1
     */

    private String from;
    private String to;
    private String show_address;
    private String hash;
    private String value;
    private String coin_type;
    private String gasPrice;
    private String timeStamp;
    private String blockNumber;
    private String block_name;
    private String price_USD;
    private int status;
    private int is_flow;
    private int type;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getShow_address() {
        return show_address;
    }

    public String getHash() {
        return hash;
    }

    public String getValue() {
        return value;
    }

    public String getCoin_type() {
        return coin_type;
    }

    public String getGasPrice() {
        return gasPrice;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getBlockNumber() {
        return blockNumber;
    }

    public String getBlock_name() {
        return block_name;
    }

    public String getPrice_USD() {
        return price_USD;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_flow() {
        return is_flow;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
