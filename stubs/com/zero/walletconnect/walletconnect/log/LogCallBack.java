// Stand-in for the WalletConnect client's log hook (com.zero.walletconnect.walletconnect.log
// .LogCallBack), which no registry here serves: where WalletConnectManager writes its log lines.
package com.zero.walletconnect.walletconnect.log;

public interface LogCallBack {
    void e(String tag, String message);

    void i(String tag, String message);
}
