package com.hm.lotus.wallet.util;

import com.google.common.collect.ImmutableList;

import org.bitcoinj.crypto.ChildNumber;

/**
 * BIP44 derivation paths in their text form, e.g. m/44'/60'/0'/0/0.
 */
public class BIP44Util {

    /**
     * Turns a path into its child numbers; a step ending in ' (or H) is hardened. The leading "m"
     * names the master key and adds no step.
     */
    public static ImmutableList<ChildNumber> generatePath(String path) {
        ImmutableList.Builder<ChildNumber> list = ImmutableList.builder();
        for (String step : path.split("/")) {
            step = step.trim();
            if (step.isEmpty() || step.equalsIgnoreCase("m")) {
                continue;
            }
            boolean hardened = step.endsWith("'") || step.endsWith("H") || step.endsWith("h");
            int index = Integer.parseInt(hardened ? step.substring(0, step.length() - 1) : step);
            list.add(new ChildNumber(index, hardened));
        }
        return list.build();
    }
}
