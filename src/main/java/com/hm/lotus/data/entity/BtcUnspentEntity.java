package com.hm.lotus.data.entity;

import java.util.List;

/**
 * The unspent outputs of an address.
 */
public class BtcUnspentEntity {
    /**
     * notice :
     * unspent_outputs : [{"tx_hash":"f1c7...","tx_hash_big_endian":"...c7f1","tx_output_n":0,"script":"76a914...88ac","value":150000,"confirmations":12}]
     */

    private List<UnspentOutputsDTO> unspent_outputs;

    public List<UnspentOutputsDTO> getUnspent_outputs() {
        return unspent_outputs;
    }

    public static class UnspentOutputsDTO {
        /**
         * The transaction id in the byte order that block explorers show.
         */
        private String tx_hash_big_endian;
        private Integer tx_output_n;
        private String script;
        /**
         * In satoshis.
         */
        private Long value;

        public String getTx_hash_big_endian() {
            return tx_hash_big_endian;
        }

        public Integer getTx_output_n() {
            return tx_output_n;
        }

        public String getScript() {
            return script;
        }

        public Long getValue() {
            return value;
        }
    }
}
