/*
 * Supplies a fixed curve seed string; getSeed always returns the ed25519Curve constant.
 */
package com.hm.lotus.wallet.solana.key;

public class SolanaCurve {
    private final String seed;
    private static final String ed25519Curve = "ed25519 seed";


    public SolanaCurve() {
        this.seed = ed25519Curve;

    }

    public String getSeed() {
        return ed25519Curve;
    }
}
