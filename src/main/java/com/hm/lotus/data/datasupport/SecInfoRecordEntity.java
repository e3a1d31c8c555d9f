/*
 * Plain data holder for a sign string, a count, a time string and an IP string, exposed through
 * getters and setters; it has no logic, so nothing checks that the fields agree or are set.
 */
package com.hm.lotus.data.datasupport;

public class SecInfoRecordEntity {

    private String synsign;
    private int num;
    private String synTime;
    private String ip;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSynTime() {
        return synTime;
    }

    public void setSynTime(String synTime) {
        this.synTime = synTime;
    }

    public String getSynsign() {
        return synsign;
    }

    public void setSynsign(String synsign) {
        this.synsign = synsign;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
