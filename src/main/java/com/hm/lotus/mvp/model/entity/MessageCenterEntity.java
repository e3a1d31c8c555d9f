/*
 * Holds a parsed message-center reply: a list of system messages, each a MessageBean with a name,
 * content and creation time, and a list of transfer records as CoinRecordEntity. There are only
 * getters, so the fields are filled from the reply when it is deserialized.
 */
package com.hm.lotus.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * c/message: the system messages and the transfer records.
 */
public class MessageCenterEntity {
    /**
     * message : [{"name":"Maintenance","content":"...","create_time":"2023-05-01 12:00:00"}]
     * record : [{"from":"0x...","to":"0x...","value":"1.5","coin_type":"ETH","status":5,"is_flow":1}]
     */

    private List<MessageBean> message;
    private List<CoinRecordEntity> record;

    /**
     * Neither list has an initializer, so a key missing from the reply leaves its getter returning
     * null, not an empty list.
     */
    public List<MessageBean> getMessage() {
        return message;
    }

    public List<CoinRecordEntity> getRecord() {
        return record;
    }

    public static class MessageBean implements Serializable {

        private String name;
        private String content;
        private String create_time;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
