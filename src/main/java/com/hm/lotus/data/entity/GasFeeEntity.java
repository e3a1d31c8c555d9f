/*
 * Pairs a gas price in gwei, stored as a double so fractional values are kept, with a status
 * string; both come from the constructor and can be replaced by setters.
 */
package com.hm.lotus.data.entity;

public class GasFeeEntity {

    private double gwei;
    private String status;

    public GasFeeEntity(double gwei, String status) {
        this.gwei = gwei;
        this.status = status;
    }

    public double getGwei() {
        return gwei;
    }

    public void setGwei(double gwei) {
        this.gwei = gwei;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
