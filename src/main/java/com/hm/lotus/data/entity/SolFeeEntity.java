/*
 * Mirrors a JSON-RPC response whose result carries a context slot and a value holding a blockhash,
 * a fee calculator and last-valid height and slot; nested static classes match each object level,
 * and field names match the sample keys. Reading the fee means walking getResult, getValue,
 * getFeeCalculator, then getLamportsPerSignature, each of which returns null when its key was
 * absent.
 */
package com.hm.lotus.data.entity;

public class SolFeeEntity {
    /**
     * jsonrpc : 2.0
     * result : {"context":{"slot":202330400},"value":{"blockhash":"AqnoygUA939ZjJHTXV4LzJALg1ME3L1jn5LVSCz3GeWS","feeCalculator":{"lamportsPerSignature":5000},"lastValidBlockHeight":183797412,"lastValidSlot":202330653}}
     * id : 1
     */

    private String jsonrpc;
    private ResultDTO result;
    /**
     * Boxed Integer, so a missing id stays null instead of defaulting to 0; unboxing a null into
     * an int throws NullPointerException.
     */
    private Integer id;

    public String getJsonrpc() {
        return jsonrpc;
    }

    public void setJsonrpc(String jsonrpc) {
        this.jsonrpc = jsonrpc;
    }

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Groups the context and value objects of the result; either is null if its key was absent.
     */
    public static class ResultDTO {
        /**
         * context : {"slot":202330400}
         * value : {"blockhash":"AqnoygUA939ZjJHTXV4LzJALg1ME3L1jn5LVSCz3GeWS","feeCalculator":{"lamportsPerSignature":5000},"lastValidBlockHeight":183797412,"lastValidSlot":202330653}
         */

        private ContextDTO context;
        private ValueDTO value;

        public ContextDTO getContext() {
            return context;
        }

        public void setContext(ContextDTO context) {
            this.context = context;
        }

        public ValueDTO getValue() {
            return value;
        }

        public void setValue(ValueDTO value) {
            this.value = value;
        }

        /**
         * Holds only the slot; as an Integer it covers up to 2,147,483,647, and the sample
         * 202,330,400 is under a tenth of that.
         */
        public static class ContextDTO {
            /**
             * slot : 202330400
             */

            private Integer slot;

            public Integer getSlot() {
                return slot;
            }

            public void setSlot(Integer slot) {
                this.slot = slot;
            }
        }

        public static class ValueDTO {
            /**
             * blockhash : AqnoygUA939ZjJHTXV4LzJALg1ME3L1jn5LVSCz3GeWS
             * feeCalculator : {"lamportsPerSignature":5000}
             * lastValidBlockHeight : 183797412
             * lastValidSlot : 202330653
             */

            private String blockhash;
            /**
             * Nested object, so fee data sits one level below value and is null when feeCalculator
             * is absent.
             */
            private FeeCalculatorDTO feeCalculator;
            private Integer lastValidBlockHeight;
            /**
             * Paired with lastValidBlockHeight; in the sample it is 253 above the context slot
             * (202,330,653 minus 202,330,400).
             */
            private Integer lastValidSlot;

            public String getBlockhash() {
                return blockhash;
            }

            public void setBlockhash(String blockhash) {
                this.blockhash = blockhash;
            }

            public FeeCalculatorDTO getFeeCalculator() {
                return feeCalculator;
            }

            public void setFeeCalculator(FeeCalculatorDTO feeCalculator) {
                this.feeCalculator = feeCalculator;
            }

            public Integer getLastValidBlockHeight() {
                return lastValidBlockHeight;
            }

            public void setLastValidBlockHeight(Integer lastValidBlockHeight) {
                this.lastValidBlockHeight = lastValidBlockHeight;
            }

            public Integer getLastValidSlot() {
                return lastValidSlot;
            }

            public void setLastValidSlot(Integer lastValidSlot) {
                this.lastValidSlot = lastValidSlot;
            }

            /**
             * Holds the per-signature price, 5000 in the sample; the class stores it as given and
             * does no fee arithmetic.
             */
            public static class FeeCalculatorDTO {
                /**
                 * lamportsPerSignature : 5000
                 */

                private Integer lamportsPerSignature;

                public Integer getLamportsPerSignature() {
                    return lamportsPerSignature;
                }

                public void setLamportsPerSignature(Integer lamportsPerSignature) {
                    this.lamportsPerSignature = lamportsPerSignature;
                }
            }
        }
    }
}
