// Stand-in for the WalletConnect client's callback (com.zero.walletconnect.walletconnect
// .WalletConnectCallBack), which no registry here serves: the dApp's calls, one method per kind,
// heard on the main thread.
package com.zero.walletconnect.walletconnect;

import com.mykey.id.walletconnect.Session;

public interface WalletConnectCallBack {
    void onSessionRequest(Session.MethodCall.SessionRequest sessionRequest);

    void onSessionUpdate(Session.MethodCall.SessionUpdate sessionUpdate);

    void onSendTransaction(Session.MethodCall.SendTransaction sendTransaction);

    void onSignMessage(Session.MethodCall.SignMessage signMessage);

    void onCustom(Session.MethodCall.Custom custom);

    void onResponse(Session.MethodCall.Response response);
}
