package com.hm.lotus.wallet.util;

/**
 * A JSON-RPC 2.0 response: a result on success, an error object otherwise.
 */
public class RpcResponse {
    private Object result;
    private Object error;

    public Object getResult() {
        return result;
    }

    public Object getError() {
        return error;
    }
}
