/*
 * Plain holder for the ten message fields as CBOR data items, each with a getter and setter. Every
 * field is null until its setter is called, and nothing here checks the values or encodes them, so
 * the caller sets all ten and serialises them in the listed order.
 */
package com.hm.lotus.wallet.filcoin;

import co.nstant.in.cbor.model.ByteString;
import co.nstant.in.cbor.model.UnsignedInteger;

/**
 * A Filecoin message with each field already in its CBOR form, in the order the message is
 * serialised: version, to, from, sequence (nonce), value, gas limit, gas fee cap, gas premium,
 * method number, params.
 */
public class UnsignedMessage {
    private UnsignedInteger version;
    /**
     * Recipient and sender addresses in their byte form, wrapped as CBOR byte strings.
     */
    private ByteString to;
    private ByteString from;
    /**
     * Counts such as the sequence, gas limit and method number are CBOR unsigned integers.
     */
    private UnsignedInteger sequence;
    /**
     * Token amounts (value, fee cap and premium) are held as byte strings, not unsigned integers.
     */
    private ByteString value;
    private UnsignedInteger gas_limit;
    private ByteString gasFeeCap;
    private ByteString gasPremium;
    private UnsignedInteger method_num;
    /**
     * Method parameters, already encoded, wrapped as one byte string.
     */
    private ByteString params;

    public UnsignedInteger getVersion() {
        return version;
    }

    public void setVersion(UnsignedInteger version) {
        this.version = version;
    }

    public ByteString getTo() {
        return to;
    }

    public void setTo(ByteString to) {
        this.to = to;
    }

    public ByteString getFrom() {
        return from;
    }

    public void setFrom(ByteString from) {
        this.from = from;
    }

    public UnsignedInteger getSequence() {
        return sequence;
    }

    public void setSequence(UnsignedInteger sequence) {
        this.sequence = sequence;
    }

    public ByteString getValue() {
        return value;
    }

    public void setValue(ByteString value) {
        this.value = value;
    }

    public UnsignedInteger getGas_limit() {
        return gas_limit;
    }

    public void setGas_limit(UnsignedInteger gas_limit) {
        this.gas_limit = gas_limit;
    }

    public ByteString getGasFeeCap() {
        return gasFeeCap;
    }

    public void setGasFeeCap(ByteString gasFeeCap) {
        this.gasFeeCap = gasFeeCap;
    }

    public ByteString getGasPremium() {
        return gasPremium;
    }

    public void setGasPremium(ByteString gasPremium) {
        this.gasPremium = gasPremium;
    }

    public UnsignedInteger getMethod_num() {
        return method_num;
    }

    public void setMethod_num(UnsignedInteger method_num) {
        this.method_num = method_num;
    }

    public ByteString getParams() {
        return params;
    }

    public void setParams(ByteString params) {
        this.params = params;
    }
}
