/*
 * Collects a transaction's account entries, one per public key, and returns them in order. add and
 * addAll merge duplicates by the key's string form. getList copies the merged entries and sorts
 * them so signers come first, then writable ones.
 */
package com.hm.lotus.wallet.solana.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;

public class AccountKeysList {
    private HashMap<String, AccountMeta> accounts;
    /**
     * Puts signers before non-signers and, within each group, writable before read-only; entries
     * equal on both flags compare as 0.
     */
    private static final Comparator<AccountMeta> metaComparator = new Comparator<AccountMeta>() {
        public int compare(AccountMeta o1, AccountMeta o2) {
            int signedCompare = 0;
            if (o1.isSigner() == o2.isSigner()) {
                signedCompare = 0;
            } else if (o1.isSigner()) {
                signedCompare = -1;
            } else {
                signedCompare = 1;
            }

            if (signedCompare != 0) {
                return signedCompare;
            } else {
                int writableCompare = 0;
                if (o1.isWritable() == o2.isWritable()) {
                    writableCompare = 0;
                } else if (o1.isWritable()) {
                    writableCompare = -1;
                } else {
                    writableCompare = 1;
                }

                return writableCompare != 0 ? writableCompare : Integer.compare(signedCompare, writableCompare);
            }
        }
    };

    public void add(AccountMeta account) {
        String key = account.getPublicKey().toString();
        // A repeat key replaces the stored entry only when the stored one is read-only and the new
        // one is writable; otherwise the first entry stays.
        if (!accounts.containsKey(key)) {
            accounts.put(key, account);
        } else if (!accounts.get(key).isWritable() && account.isWritable()) {
            accounts.put(key, account);
        }

    }

    public void addAll(Collection<AccountMeta> accountList) {
        for (AccountMeta account : accountList) {
            this.add(account);
        }

    }

    public ArrayList<AccountMeta> getList() {
        // HashMap values come out in no defined order, so entries tied on both flags have no fixed
        // order in the result.
        ArrayList<AccountMeta> result = new ArrayList(this.accounts.values());
        result.sort(metaComparator);
        return result;
    }

    public AccountKeysList() {
        this.accounts = new HashMap();
    }
}
