/*
 * Exercises sending from a wallet on each chain the app supports. The first test drives the ETH
 * flow through InitiateTransferActivity and CofimTransferActivity with password entry, and checks
 * the toasts for a bad address, too large an amount and a wrong password. The other tests call
 * each chain's signing code directly and submit the result twice: once signed with an unrelated
 * key, which must be refused, and once with the wallet's decrypted key, which must move the funds.
 * The private helpers at the end wait on RequestUtil callbacks, so each request can be used as a
 * blocking call.
 */
package com.hm.lotus.transfer;

import static com.hm.lotus.Screens.next;
import static com.hm.lotus.Screens.row;
import static com.hm.lotus.Screens.text;
import static com.hm.lotus.Screens.click;
import static com.hm.lotus.Screens.waitFor;
import static com.hm.lotus.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.hm.lotus.R;
import com.hm.lotus.Screens;
import com.hm.lotus.Servers;
import com.hm.lotus.app.HMConstant;
import com.hm.lotus.app.api.Api;
import com.hm.lotus.app.api.ApiProxy;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.data.entity.BtcUnspentEntity;
import com.hm.lotus.data.entity.FilecoinTranstionEntity;
import com.hm.lotus.data.entity.SolBlockhashEntity;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.activity.wallet.TransferHistoryActivity;
import com.hm.lotus.mvp.ui.activity.wallet.transfer.CofimTransferActivity;
import com.hm.lotus.mvp.ui.activity.wallet.transfer.InitiateTransferActivity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.hm.lotus.stub.chain.EvmNode;
import com.hm.lotus.stub.chain.SolanaNode;
import com.hm.lotus.stub.chain.TronNode;
import com.hm.lotus.stub.chain.UtxoNode;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.request.RequestUtil;
import com.hm.lotus.wallet.filcoin.UnsignedMessageAPI;
import com.hm.lotus.wallet.manager.BtcWalltManagement;
import com.hm.lotus.wallet.manager.EthWalltManagement;
import com.hm.lotus.wallet.manager.FilWalltManagement;
import com.hm.lotus.wallet.manager.SolWalletManagement;
import com.hm.lotus.wallet.manager.TronWalltManagement;
import com.hm.lotus.wallet.solana.Account;
import com.hm.lotus.wallet.util.MetaUtil;
import com.hm.lotus.wallet.util.RpcResponse;
import com.hm.lotus.wallet.util.RpcSendTransactionConfig;
import com.hm.lotus.wallet.util.WalletUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bitcoinj.core.Base58;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.UTXO;
import org.bitcoinj.script.Script;
import org.bouncycastle.util.encoders.Hex;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.tron.walletserver.TronWalletManager;

/**
 * J25: ETH transfers through the screens, from the wallet tab's scan and from the coin's history,
 * then each other chain's signing path, called as CofimTransferActivity calls it: the node stand-in
 * takes what the wallet signs and refuses what another key signs.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest extends WalletFixture {
    private static final String ETH_KEY = "0x8f2a55949038a9610f50fb23b5883af3b4ecb3c3bb792cbcefbd1542c692be63";
    /**
     * A key that is not the imported wallet's, used to sign transfers that must be refused.
     */
    private static final String OTHER_KEY = "0x1111111111111111111111111111111111111111111111111111111111111111";
    /**
     * Sentinel for the Tron callbacks. The waits compare against this same reference, so any value
     * the callback stores, null included, ends the wait.
     */
    private static final String DONE = "pending";

    @Test
    public void sendEthThroughTheScreens() {
        logIn();
        WalletEntity wallet = current(EthWalltManagement.ImportEthPrivatekeyWallet(null, 1, ETH_KEY, "Main", PASSWORD, false));
        String from = wallet.getWalletddress();
        String to = "0x00000000000000000000000000000000000000a1";
        // 10^18 wei is one ETH, enough for the 0.1 send and its fee.
        EvmNode.fund(1, from, BigInteger.TEN.pow(18));

        // From the wallet tab's scan: the scanned address is the recipient, and once sent the
        // confirm screen closes, back on the screens it came through.
        InitiateTransferActivity scanned = Robolectric.buildActivity(InitiateTransferActivity.class, Screens.scan(to)).setup().get();
        assertEquals(to, text(scanned, R.id.et_wallet_address));
        // The fee text appears only once the gas price has loaded, so the test waits for it before
        // clicking next.
        waitFor(() -> text(scanned, R.id.tv_gas).contains("ETH"));
        ((EditText) scanned.findViewById(R.id.et_transfer_amount)).setText("0.1");
        click(scanned.findViewById(R.id.tv_next));
        CofimTransferActivity sent = next(scanned, CofimTransferActivity.class);
        click(sent.findViewById(R.id.tv_cofim_transfer));
        Screens.enterPassword(PASSWORD);
        waitFor(sent::isFinishing);
        // Opened from a scan, the confirm screen finishes without starting another screen.
        assertNull(shadowOf(sent).getNextStartedActivity());
        // 0.1 ETH is 10^17 wei, credited in full to the recipient.
        assertEquals(new BigInteger("100000000000000000"), EvmNode.chain(1).balance(to));
        // Topped up to 1 ETH again, which home shows as 2300.00.
        EvmNode.fund(1, from, BigInteger.TEN.pow(18).subtract(EvmNode.chain(1).balance(from)));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> "2300.00".equals(text(home, R.id.tv_total_assets)));
        click(row(home.findViewById(R.id.rcy_coin_list), 0));
        TransferHistoryActivity history = next(home, TransferHistoryActivity.class);
        click(history.findViewById(R.id.ll_transfer));
        InitiateTransferActivity send = next(history, InitiateTransferActivity.class);
        // The fee is priced from the node's gas price: 5 gwei times 25200 gas.
        waitFor(() -> text(send, R.id.tv_gas).contains("0.000126ETH"));
        assertTrue(text(send, R.id.tv_gas).contains("0.000126ETH"));

        ((EditText) send.findViewById(R.id.et_wallet_address)).setText("0x12");
        ((EditText) send.findViewById(R.id.et_transfer_amount)).setText("0.25");
        // "0x12" is too short to be an address, so the check stops at the address before it looks
        // at the amount.
        click(send.findViewById(R.id.tv_next));
        assertEquals(send.getString(R.string.please_correct_wallet_address), toast());
        ((EditText) send.findViewById(R.id.et_wallet_address)).setText(to);
        ((EditText) send.findViewById(R.id.et_transfer_amount)).setText("1");
        click(send.findViewById(R.id.tv_next));
        // 1 ETH plus the 0.000126 ETH fee is more than the 1 ETH balance.
        assertEquals(send.getString(R.string.insufficient_balance), toast());
        ((EditText) send.findViewById(R.id.et_transfer_amount)).setText("0.25");
        click(send.findViewById(R.id.tv_next));

        CofimTransferActivity confirm = next(send, CofimTransferActivity.class);
        assertEquals(to, text(confirm, R.id.tv_to_address));
        click(confirm.findViewById(R.id.tv_cofim_transfer));
        Screens.enterPassword("Wrong123");
        // The wrong password only shows a toast. The final balance of 0.35 ETH proves that nothing
        // was sent until the right password was entered.
        assertEquals(confirm.getString(R.string.incorrect_password), toast());
        Screens.enterPassword(PASSWORD);

        // Recorded, the confirm screen brings the history it was opened from back to the front.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        // The started activity is the history screen, not a new send screen.
        assertEquals(TransferHistoryActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // 0.1 ETH from the scan plus 0.25 ETH here is 3.5 × 10^17 wei.
        assertEquals(new BigInteger("350000000000000000"), EvmNode.chain(1).balance(to));
    }

    @Test
    public void evmTokenSignedByTheWalletIsTakenAndByAnotherKeyRefused() throws Exception {
        logIn();
        WalletEntity wallet = current(EthWalltManagement.ImportEthPrivatekeyWallet(null, 1,
                "0x3d2c1b0a99887766554433221100ffeeddccbbaa99887766554433221100ffee", "Tokens", PASSWORD, false));
        String from = wallet.getWalletddress();
        String usdt = "0xdac17f958d2ee523a2206206994597c13d831ec7";
        String to = "0x00000000000000000000000000000000000000b2";
        // 10^17 wei, 0.1 ETH, pays the gas for the token transfer.
        EvmNode.fund(1, from, BigInteger.TEN.pow(17));
        // USDT has 6 decimals: 12.5 is 12500000 of its smallest unit.
        EvmNode.fundToken(1, usdt, 6, from, BigInteger.valueOf(20_000_000));

        // Signed with OTHER_KEY for the wallet's address, the transfer is refused and
        // SendEthTransfer returns null.
        assertNull(EthWalltManagement.SendEthTransfer(1, usdt, PASSWORD, OTHER_KEY, from, 5.0, to, "12.5", "6", "USDT"));
        // The same call with the wallet's stored key, decrypted as the confirm screen decrypts it,
        // returns a result.
        assertNotNull(EthWalltManagement.SendEthTransfer(1, usdt, PASSWORD, PwEncryUtil.decrypt(wallet.getPrivatekey()),
                from, 5.0, to, "12.5", "6", "USDT"));
        // The recipient holds 12.5 USDT in six-decimal units, taken from the sender's 20_000_000.
        assertEquals(BigInteger.valueOf(12_500_000), EvmNode.chain(1).tokenBalance(usdt, to));
    }

    @Test
    public void utxoCoinsSignedByTheWalletAreTakenAndByAnotherKeyRefused() throws Exception {
        logIn();
        // Each type is a UTXO chain. Its network parameters come from the type, so keys and
        // addresses are encoded for that chain.
        for (int type : new int[]{0, 9, 10}) {
            NetworkParameters network = MetaUtil.getNetWork(WalletUtil.getBlock(type, false));
            // This key is both the recipient's and the wrong signer, so the refused send is signed
            // by a real key on the same network.
            ECKey other = new ECKey();
            WalletEntity wallet = current(BtcWalltManagement.ImportBtcPrivatekeyWallet(null, type,
                    new ECKey().getPrivateKeyAsWiF(network), "W" + type, PASSWORD, false));
            String from = wallet.getWalletddress();
            String to = LegacyAddress.fromKey(network, other).toBase58();
            // The funding is then read back as unspent outputs, the same way the send screen reads
            // them.
            UtxoNode.fund(from, 1_000_000);
            List<UTXO> utxos = unspent(from);
            long amount = Long.parseLong(StringUtil.setValue("0.002"));
            // The fee is computed from the amount and the same outputs that are passed to sign.
            long fee = BtcWalltManagement.getFee(amount, utxos);

            // A refused transaction comes back with no data, which publish turns into "".
            assertEquals("", publish(BtcWalltManagement.sign(null, type, from, to, other.getPrivateKeyAsWiF(network), amount, fee, utxos)));
            assertNotEquals("", publish(BtcWalltManagement.sign(null, type, from, to, PwEncryUtil.decrypt(wallet.getPrivatekey()), amount, fee, utxos)));
            // The recipient holds exactly the amount; the fee is not credited to it.
            assertEquals(amount, UtxoNode.balance(to));
        }

        // The fee service answering with no rates, the send screen stops instead of sending with no fee.
        NetworkParameters bitcoin = MetaUtil.getNetWork(WalletUtil.getBlock(0, false));
        String from = current(BtcWalltManagement.ImportBtcPrivatekeyWallet(null, 0,
                new ECKey().getPrivateKeyAsWiF(bitcoin), "Fees", PASSWORD, false)).getWalletddress();
        UtxoNode.fund(from, 1_000_000);
        String feeService = Api.API_SERVER_BTC_FEE;
        // The fee URL is a mutable static field. It is swapped for a path with no rates and
        // restored in the finally block, so later tests in the same run reach the real path.
        Api.API_SERVER_BTC_FEE = feeService.replace("/api/v1/fees/recommended", "/no-fees");
        try {
            // A bare activity to start the send screen from, so next() can find what it started.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            InitiateTransferActivity.start(host, 0, from, "0.01", "", "", "BTC", "", PASSWORD, "", "", "",
                    LegacyAddress.fromKey(bitcoin, new ECKey()).toBase58(), "", "", false);
            InitiateTransferActivity send = next(host, InitiateTransferActivity.class);
            ((EditText) send.findViewById(R.id.et_transfer_amount)).setText("0.002");
            click(send.findViewById(R.id.tv_next));
            // The failed fee lookup ends in the network-error toast.
            waitFor(() -> send.getString(R.string.net_err).equals(toast()));
            // No activity was started, so the confirm screen never opened.
            assertNull(shadowOf(send).getNextStartedActivity());
        } finally {
            Api.API_SERVER_BTC_FEE = feeService;
        }
    }

    @Test
    public void tronCoinAndTokenSignedByTheWalletAreTakenAndByAnotherKeyRefused() {
        logIn();
        WalletEntity wallet = current(TronWalltManagement.ImportTrxPrivatekeyWallet(null, 5,
                "2a79392e16f826cbcf823c7894f41eac65f43e6210ca340aa9521da0f37b873c", "Tron", PASSWORD, false));
        String from = wallet.getWalletddress();
        String key = PwEncryUtil.decrypt(wallet.getPrivatekey());
        String other = Hex.toHexString(new ECKey().getPrivKeyBytes());
        // The recipient address comes from the other key through Tron's own ECKey and Base58Check
        // encoding, so the wrong signer is the recipient's key.
        String to = TronWalletManager.encode58Check(org.tron.common.crypto.ECKey.fromPrivate(Hex.decode(other)).getAddress());
        String usdt = "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t";
        // 50_000_000 sun is 50 TRX, at six decimals.
        TronNode.fund(from, 50_000_000);
        TronNode.fundToken(usdt, 6, from, BigInteger.valueOf(10_000_000));
        // Called before any send, so the Tron client is set up with the test application's
        // context.
        TronWalletManager.initGRPC(RuntimeEnvironment.getApplication());

        String[] hash = {DONE};
        // sendTRX reports through the callback, which stores the hash or null, and the wait polls
        // until that value has changed.
        TronWalletManager.sendTRX(null, from, other, to, new BigDecimal("1.5"), h -> hash[0] = h);
        waitFor(() -> hash[0] != DONE);
        // A null hash means the node refused the transfer signed with the other key.
        assertNull(hash[0]);
        // The sentinel is reset before each send, or the next wait would end at once on the
        // previous result.
        hash[0] = DONE;
        TronWalletManager.sendTRX(null, from, key, to, new BigDecimal("1.5"), h -> hash[0] = h);
        waitFor(() -> hash[0] != DONE);
        assertNotNull(hash[0]);
        // 1.5 TRX at six decimals is 1_500_000 sun.
        assertEquals(1_500_000, TronNode.balance(to));

        hash[0] = DONE;
        TronWalletManager.sendTRX20(null, from, key, to, usdt, new BigDecimal("2"), h -> hash[0] = h);
        waitFor(() -> hash[0] != DONE);
        assertNotNull(hash[0]);
        // 2 tokens at six decimals is 2_000_000 units.
        assertEquals(BigInteger.valueOf(2_000_000), TronNode.tokenBalance(usdt, to));
    }

    @Test
    public void solanaCoinAndTokenSignedByTheWalletAreTakenAndByAnotherKeyRefused() {
        logIn();
        byte[] seed = new byte[32];
        // Fixed seeds give fixed keys and addresses for the wallet and the recipient.
        Arrays.fill(seed, (byte) 7);
        WalletEntity wallet = current(SolWalletManagement.ImportSolPrivatekeyWallet(null, 12, Base58.encode(seed), "Sol", PASSWORD, false));
        String from = wallet.getWalletddress();
        String key = PwEncryUtil.decrypt(wallet.getPrivatekey());
        byte[] otherSeed = new byte[32];
        Arrays.fill(otherSeed, (byte) 9);
        String other = Base58.encode(otherSeed);
        // The recipient's public key comes from the other seed, so the refused transfer is signed
        // by the recipient's own key.
        String to = new Account(otherSeed).getPublicKey().toString();
        // The USDC token as the asset list gives it to the transfer screens.
        String usdc = ApiProxy.getApiService().typelist("Solana", from, "USDC", "").blockingFirst().getData().get(0).getAccount_address();
        SolanaNode.fund(from, 1_000_000_000L);
        SolanaNode.fundToken(usdc, from, 5_000_000);
        // The same StringUtil.setValue conversion the screens use. The node is expected to credit
        // 250_000_000 lamports for 0.25.
        long amount = Long.parseLong(StringUtil.setValue("0.25"));

        // Each send fetches a fresh blockhash. A refusal shows as an RPC error in the answer, not
        // as a missing answer.
        assertNotNull(solSend(SolWalletManagement.sign(from, to, other, amount, blockhash(), "")).getError());
        assertNull(solSend(SolWalletManagement.sign(from, to, key, amount, blockhash(), "")).getError());
        assertEquals(250_000_000L, SolanaNode.balance(to));
        // 2.01 has no exact double, so it is scaled as a decimal.
        assertNull(solSend(SolWalletManagement.SignSplToken(from, to, key, "6", "2.01", blockhash(), usdc)).getError());
        // 2.01 at six decimals is 2_010_000 units.
        assertEquals(2_010_000L, SolanaNode.tokenBalance(usdc, to));
    }

    @Test
    public void filecoinSignedByTheWalletIsTakenAndByAnotherKeyRefused() throws Exception {
        logIn();
        WalletEntity wallet = current(FilWalltManagement.ImportFilPrivatekeyWallet(null, 2,
                "5f3b14ac1ed4d2e48e7ae2a16a4b9b6eecfbe18b377feb9b92bba7668ab34d77", "Fil", PASSWORD, false));
        String from = wallet.getWalletddress();
        String other = Hex.toHexString(new ECKey().getPrivKeyBytes());
        String to = FilWalltManagement.getAddress(ECKey.fromPrivate(Hex.decode(other), false).getPublicKeyAsHex());
        // 10^19 attoFIL is 10 FIL, enough for the 1.5 FIL send and its gas.
        Servers.api.fundFilecoin(from, BigInteger.TEN.pow(19));

        // As InitiateTransferActivity.getFIlNonce estimates the gas and asks for the nonce.
        BaseEntity estimate = node(HMConstant.GasEstimateMessageGas,
                "[{\"Value\":\"1500000000000000000\",\"From\":\"" + from + "\",\"To\":\"" + to + "\"},{\"MaxFee\":\"0\"},[]]");
        UnsignedMessageAPI gas = GsonUtil.fromJson(GsonUtil.toJson(estimate.getData()), UnsignedMessageAPI.class);
        // Gson reads an untyped JSON number as Double, hence the cast before longValue.
        long nonce = ((Double) node(HMConstant.MpoolGetNonce, "[\"" + from + "\"]").getData()).longValue();
        UnsignedMessageAPI message = FilWalltManagement.createUnsignedMessageAPI(from, to, "1.5", nonce,
                gas.getGasFeeCap(), gas.getGasPremium(), gas.getGasLimit());

        // The message with the other key's signature uses the same nonce. It must not get 200, so
        // that nonce is still free when the wallet's signature is pushed.
        assertNotEquals(200, push(message, other).getCode());
        assertEquals(200, push(message, PwEncryUtil.decrypt(wallet.getPrivatekey())).getCode());
        // The coin list reports the recipient's balance in FIL, as "1.5".
        assertEquals("1.5", ApiProxy.getApiService().coinlist("Filecoin", to).blockingFirst().getData().getList().get(0).getBalance());
    }

    /** The unspent outputs as InitiateTransferActivity.getBtcTx reads them. */
    private static List<UTXO> unspent(String address) {
        // A one-element array, because the callback cannot assign a local. It stays null until the
        // answer arrives, which is what the wait polls.
        String[] json = {null};
        RequestUtil.create().unspent(address, data -> json[0] = data);
        waitFor(() -> json[0] != null);
        List<UTXO> utxos = new ArrayList<>();
        for (BtcUnspentEntity.UnspentOutputsDTO o : new Gson().fromJson(json[0], BtcUnspentEntity.class).getUnspent_outputs()) {
            // Each output becomes a UTXO at height 0, not a coinbase output, with its script
            // decoded from hex.
            utxos.add(new UTXO(Sha256Hash.wrap(o.getTx_hash_big_endian()), o.getTx_output_n().intValue(), Coin.valueOf(o.getValue()),
                    0, false, new Script(Hex.decode(o.getScript()))));
        }
        return utxos;
    }

    /** The data of the publish service's answer, as CofimTransferActivity.publishTx reads it. */
    private static String publish(String rawHex) throws Exception {
        // Runs the call synchronously. optString gives "" when the answer has no "data" field.
        return new JSONObject(new RequestUtil().getResponseBodyCall(rawHex).execute().body().string()).optString("data");
    }

    private static String blockhash() {
        String[] json = {null};
        RequestUtil.create().getSolFees(2, data -> json[0] = data);
        waitFor(() -> json[0] != null);
        // Only the blockhash is read from the fee answer and used to sign.
        return new Gson().fromJson(json[0], SolBlockhashEntity.class).getResult().getValue().getBlockhash();
    }

    private static RpcResponse solSend(String transaction) {
        List<Object> params = new ArrayList<>();
        params.add(transaction);
        // A default config is sent as the second parameter alongside the encoded transaction.
        params.add(new RpcSendTransactionConfig());
        String[] json = {null};
        RequestUtil.create().sendTransaction(params, data -> json[0] = data);
        waitFor(() -> json[0] != null);
        return new Gson().fromJson(json[0], RpcResponse.class);
    }

    private static BaseEntity node(String method, String params) {
        BaseEntity[] answer = {null};
        // A separate done flag, because the callback may deliver null and answer alone could not
        // tell that from no answer yet.
        boolean[] done = {false};
        RequestUtil.create().blocknode(method, params, entity -> {
            answer[0] = entity;
            done[0] = true;
        });
        waitFor(() -> done[0]);
        return answer[0];
    }

    /** Signs and pushes as CofimTransferActivity does for Filecoin. */
    private static BaseEntity push(UnsignedMessageAPI message, String key) throws Exception {
        FilecoinTranstionEntity signed = new FilecoinTranstionEntity();
        signed.setMessage(message);
        FilecoinTranstionEntity.SignatureBean signature = new FilecoinTranstionEntity.SignatureBean();
        signature.setType(1);
        signature.setData(FilWalltManagement.transaction_sign_raw(message, key));
        signed.setSignature(signature);
        // The signed message is serialised with toFilJson and pushed through the same blocknode
        // call used for the estimate and the nonce.
        BaseEntity answer = node(HMConstant.MpoolPush, GsonUtil.toFilJson(signed));
        // A missing answer becomes an empty BaseEntity, so callers can read getCode without a null
        // check.
        return answer == null ? new BaseEntity() : answer;
    }
}
