/*
 * A plain Gson bean that holds the message's fields, filled through setters and read back through
 * getters; Method and Params have setters but no getters, so they are only written out.
 */
package com.hm.lotus.wallet.filcoin;

import com.google.gson.annotations.SerializedName;

/**
 * A Filecoin message as the node's JSON API writes it (GasEstimateMessageGas returns one,
 * MpoolPush takes one inside the signed message). Amounts are attoFIL as decimal strings.
 */
public class UnsignedMessageAPI {
    /**
     * Gson reads and writes each field under the key named in its annotation, so renaming a Java
     * field leaves the JSON unchanged.
     */
    @SerializedName("To")
    private String to;
    @SerializedName("From")
    private String from;
    /**
     * Gson leaves out null Strings by default, but it always writes these long fields, as 0 when
     * they were never set.
     */
    @SerializedName("Nonce")
    private long nonce;
    @SerializedName("Value")
    private String value;
    @SerializedName("GasLimit")
    private long gasLimit;
    @SerializedName("GasFeeCap")
    private String gasFeeCap;
    @SerializedName("GasPremium")
    private String gasPremium;
    @SerializedName("Method")
    private long method;
    @SerializedName("Params")
    private String params;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getNonce() {
        return nonce;
    }

    public void setNonce(long nonce) {
        this.nonce = nonce;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getGasLimit() {
        return gasLimit;
    }

    public void setGasLimit(long gasLimit) {
        this.gasLimit = gasLimit;
    }

    public String getGasFeeCap() {
        return gasFeeCap;
    }

    public void setGasFeeCap(String gasFeeCap) {
        this.gasFeeCap = gasFeeCap;
    }

    public String getGasPremium() {
        return gasPremium;
    }

    public void setGasPremium(String gasPremium) {
        this.gasPremium = gasPremium;
    }

    public void setMethod(long method) {
        this.method = method;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
