/*
 * Describes one cloud backup: the file and its hash, a type and an auto flag as ints, a long time
 * value, and a nested CountBean of per-category counts; it only stores values and computes
 * nothing.
 */
package com.hm.lotus.data.entity;

public class CloudBackupEntity {

    private String file;
    /**
     * No allowed values are defined here; an unset type reads as 0.
     */
    private int type;
    private String file_hash;
    /**
     * An int flag rather than a boolean, so any integer is accepted; unset reads as 0.
     */
    private int is_auto;
    /**
     * Null until setCount is called, so callers must check it before reading any category count.
     */
    private CountBean count;
    /**
     * A long, unlike the other numeric fields; unset reads as 0.
     */
    private long pix_time;

    public long getPix_time() {
        return pix_time;
    }

    public void setPix_time(long pix_time) {
        this.pix_time = pix_time;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFile_hash() {
        return file_hash;
    }

    public void setFile_hash(String file_hash) {
        this.file_hash = file_hash;
    }

    public int getIs_auto() {
        return is_auto;
    }

    public void setIs_auto(int is_auto) {
        this.is_auto = is_auto;
    }

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    /**
     * Per-category counts plus a count total; the setters are independent, so count is not
     * recomputed when a category changes, e.g. digit_account 2 and password 1 leave count at 0
     * unless it is set too.
     */
    public static class CountBean {

        private int digit_account;
        private int password;
        private int voucher;
        private int bank_card;
        private int user_defined;
        private int count;

        public int getDigit_account() {
            return digit_account;
        }

        public void setDigit_account(int digit_account) {
            this.digit_account = digit_account;
        }

        public int getPassword() {
            return password;
        }

        public void setPassword(int password) {
            this.password = password;
        }

        public int getVoucher() {
            return voucher;
        }

        public void setVoucher(int voucher) {
            this.voucher = voucher;
        }

        public int getBank_card() {
            return bank_card;
        }

        public void setBank_card(int bank_card) {
            this.bank_card = bank_card;
        }

        public int getUser_defined() {
            return user_defined;
        }

        public void setUser_defined(int user_defined) {
            this.user_defined = user_defined;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
