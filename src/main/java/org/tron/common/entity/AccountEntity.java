package org.tron.common.entity;

import java.util.List;

/**
 * A Tron account as the node's getaccount answers it. Amounts are in sun (1 TRX = 10^6 sun) and
 * times in milliseconds; fields the node leaves out stay null.
 */
public class AccountEntity {

    private Long balance;
    /**
     * Balances frozen for bandwidth.
     */
    private List<FrozenBean> frozen;
    private AccountResourceBean account_resource;

    public Long getBalance() {
        return balance;
    }

    public List<FrozenBean> getFrozen() {
        return frozen;
    }

    public AccountResourceBean getAccount_resource() {
        return account_resource;
    }

    public static class FrozenBean {
        private Long frozen_balance;
        private Long expire_time;

        public Long getFrozen_balance() {
            return frozen_balance;
        }

        public Long getExpire_time() {
            return expire_time;
        }
    }

    public static class AccountResourceBean {
        /**
         * The balance frozen for energy.
         */
        private FrozenBean frozen_balance_for_energy;

        public FrozenBean getFrozen_balance_for_energy() {
            return frozen_balance_for_energy;
        }
    }
}
