// Stand-in for the WalletConnect client's helpers (com.zero.walletconnect.walletconnect
// .WalletConnectUtil), which no registry here serves.
package com.zero.walletconnect.walletconnect;

import com.mykey.id.walletconnect.Session;

public class WalletConnectUtil {

    /** True for a version 1 wc: URI with a bridge and a 32-byte hex key. */
    public static boolean isWalletConnectProtocol(String uri) {
        return Session.Config.fromWCUri(uri) != null;
    }
}
