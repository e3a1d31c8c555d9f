/*
 * Holds two independent string fields behind plain getters and setters. Both start null, the
 * setters store whatever they receive without checks, and nothing ties the two values together.
 */
package com.hm.lotus.data.event;

/**
 * Carries a hardware id together with its public key.
 */
public class HotCopherEvent {
    private String hwIdString;
    private String pubKeyString;

    public String getHwIdString() {
        return hwIdString;
    }

    public void setHwIdString(String hwIdString) {
        this.hwIdString = hwIdString;
    }

    public String getPubKeyString() {
        return pubKeyString;
    }

    public void setPubKeyString(String pubKeyString) {
        this.pubKeyString = pubKeyString;
    }

}
