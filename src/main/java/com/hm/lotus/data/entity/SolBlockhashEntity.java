/*
 * Only result.value.blockhash is mapped; jsonrpc, id, context and lastValidBlockHeight are left
 * unread. Each level stays null if the reply lacks it, so callers walking getResult().getValue()
 * must allow for that.
 */
package com.hm.lotus.data.entity;

/**
 * Mirrors the JSON-RPC reply of getLatestBlockhash.
 */
public class SolBlockhashEntity {
    /**
     * jsonrpc : 2.0
     * result : {"context":{"slot":202330400},"value":{"blockhash":"AqnoygUA939ZjJHTXV4LzJALg1ME3L1jn5LVSCz3GeWS","lastValidBlockHeight":183797412}}
     * id : 1
     */

    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {

        private ValueDTO value;

        public ValueDTO getValue() {
            return value;
        }

        public static class ValueDTO {

            private String blockhash;

            public String getBlockhash() {
                return blockhash;
            }
        }
    }
}
