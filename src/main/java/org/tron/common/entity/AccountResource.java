/*
 * Holds an account's bandwidth, energy and power counters as a mutable bean, with one getter and
 * one setter per field. Per-account counts are boxed Integer, so an unset field reads back as
 * null, and unboxing it to int throws NullPointerException. Network-wide totals are Strings and
 * must be parsed before any arithmetic.
 */
package org.tron.common.entity;

public class AccountResource {

    private Integer EnergyLimit;
    /**
     * Free bandwidth is tracked apart from NetUsed and NetLimit, and nothing here keeps used at or
     * under limit.
     */
    private Integer freeNetLimit;
    private Integer freeNetUsed;
    private Integer EnergyUsed;
    /**
     * Totals are Strings, so values past Integer.MAX_VALUE fit here where the Integer fields would
     * not.
     */
    private String TotalEnergyLimit;
    private String TotalEnergyWeight;
    private Integer tronPowerLimit;
    private Integer NetUsed;
    private Integer NetLimit;
    private String TotalNetLimit;
    private String TotalNetWeight;

    public Integer getFreeNetUsed() {
        return freeNetUsed;
    }

    public void setFreeNetUsed(Integer freeNetUsed) {
        this.freeNetUsed = freeNetUsed;
    }

    public Integer getFreeNetLimit() {
        return freeNetLimit;
    }

    public void setFreeNetLimit(Integer freeNetLimit) {
        this.freeNetLimit = freeNetLimit;
    }

    public Integer getNetUsed() {
        return NetUsed;
    }

    public void setNetUsed(Integer NetUsed) {
        this.NetUsed = NetUsed;
    }

    public Integer getNetLimit() {
        return NetLimit;
    }

    public void setNetLimit(Integer NetLimit) {
        this.NetLimit = NetLimit;
    }

    public String getTotalNetLimit() {
        return TotalNetLimit;
    }

    public void setTotalNetLimit(String TotalNetLimit) {
        this.TotalNetLimit = TotalNetLimit;
    }

    public String getTotalNetWeight() {
        return TotalNetWeight;
    }

    public void setTotalNetWeight(String TotalNetWeight) {
        this.TotalNetWeight = TotalNetWeight;
    }

    public Integer getTronPowerLimit() {
        return tronPowerLimit;
    }

    public void setTronPowerLimit(Integer tronPowerLimit) {
        this.tronPowerLimit = tronPowerLimit;
    }

    public Integer getEnergyUsed() {
        return EnergyUsed;
    }

    public void setEnergyUsed(Integer EnergyUsed) {
        this.EnergyUsed = EnergyUsed;
    }

    public Integer getEnergyLimit() {
        return EnergyLimit;
    }

    public void setEnergyLimit(Integer EnergyLimit) {
        this.EnergyLimit = EnergyLimit;
    }

    /**
     * Returns the raw String, so parse it before comparing it with the Integer EnergyLimit.
     */
    public String getTotalEnergyLimit() {
        return TotalEnergyLimit;
    }

    public void setTotalEnergyLimit(String TotalEnergyLimit) {
        this.TotalEnergyLimit = TotalEnergyLimit;
    }

    public String getTotalEnergyWeight() {
        return TotalEnergyWeight;
    }

    /**
     * Like each setter here, stores what it is given, null included, with no check.
     */
    public void setTotalEnergyWeight(String TotalEnergyWeight) {
        this.TotalEnergyWeight = TotalEnergyWeight;
    }

}
