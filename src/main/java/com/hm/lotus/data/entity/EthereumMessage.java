package com.hm.lotus.data.entity;

import com.alphawallet.token.entity.SignMessageType;
import com.alphawallet.token.entity.Signable;

import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.nio.charset.StandardCharsets;

/**
 * A message that a DApp asks the wallet to sign (eth_sign or personal_sign). callbackId is the
 * id of the page's request that the answer goes back to.
 */
public class EthereumMessage implements Signable {

    private final String message;
    private final long callbackId;
    private final SignMessageType messageType;

    public EthereumMessage(String message, long callbackId, SignMessageType messageType) {
        this.message = message;
        this.callbackId = callbackId;
        this.messageType = messageType;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public long getCallbackId() {
        return callbackId;
    }

    @Override
    public SignMessageType getMessageType() {
        return messageType;
    }

    /**
     * The hash that is signed: keccak256 of the Ethereum signed-message prefix, the length and the
     * message, whose 0x hex is decoded and any other text taken as UTF-8.
     */
    @Override
    public byte[] getPrehash() {
        byte[] data = Numeric.containsHexPrefix(message) ? Numeric.hexStringToByteArray(message)
                : message.getBytes(StandardCharsets.UTF_8);
        return Sign.getEthereumMessageHash(data);
    }
}
