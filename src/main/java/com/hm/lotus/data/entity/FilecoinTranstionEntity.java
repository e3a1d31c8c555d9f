package com.hm.lotus.data.entity;

import com.hm.lotus.wallet.filcoin.UnsignedMessageAPI;

/**
 * A signed Filecoin message as MpoolPush takes it: the message and its signature (type 1 is
 * secp256k1, data the base64 signature). GsonUtil.toFilJson writes the keys the node expects.
 */
public class FilecoinTranstionEntity {

    private UnsignedMessageAPI message;
    private SignatureBean signature;

    public UnsignedMessageAPI getMessage() {
        return message;
    }

    public void setMessage(UnsignedMessageAPI message) {
        this.message = message;
    }

    public SignatureBean getSignature() {
        return signature;
    }

    public void setSignature(SignatureBean signature) {
        this.signature = signature;
    }

    public static class SignatureBean {

        private int type;
        private String data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
