/*
 * Confirms a prepared coin transfer and then sends it. A start overload packs the sender,
 * recipient, amount, encrypted keys and fee parameters into the intent, and initData reads them
 * back into fields and fills the summary views. The confirm button opens a password dialog. A
 * matching password shows a loading view and starts a thread with its own Looper that runs
 * sendTranstion, which picks a signing and broadcasting route by mType. A route that gets a
 * transaction hash hands it to TranstionResult, which either shows a failure toast or asks the
 * presenter to record the transfer, and onDestroy quits every worker Looper still registered.
 */
package com.hm.lotus.mvp.ui.activity.wallet.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hm.lotus.R;
import com.hm.lotus.app.HMConstant;
import com.hm.lotus.data.entity.FilecoinTranstionEntity;
import com.hm.lotus.data.entity.SolBlockhashEntity;
import com.hm.lotus.di.component.DaggerCofimTransferComponent;
import com.hm.lotus.mvp.contract.CofimTransferContract;
import com.hm.lotus.mvp.presenter.CofimTransferPresenter;
import com.hm.lotus.mvp.ui.activity.wallet.TransferHistoryActivity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.WalletPwdDialog;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.GlideUtil;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.callback.BaseDataCallBack;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.request.RequestUtil;
import com.hm.lotus.wallet.filcoin.UnsignedMessageAPI;
import com.hm.lotus.wallet.manager.BtcWalltManagement;
import com.hm.lotus.wallet.manager.EthWalltManagement;
import com.hm.lotus.wallet.manager.FilWalltManagement;
import com.hm.lotus.wallet.manager.SolWalletManagement;
import com.hm.lotus.wallet.util.RpcResponse;
import com.hm.lotus.wallet.util.RpcSendTransactionConfig;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.bitcoinj.core.UTXO;
import org.json.JSONObject;
import org.tron.walletserver.TronWalletManager;

/**
 * 进行转账确认界面
 */
public class CofimTransferActivity extends BaseManagerActivity<CofimTransferPresenter> implements CofimTransferContract.View {

    /**
     * The start overloads and initData share these keys. A key that the chosen overload does not
     * write reads back as its type's default: 0 for longs and null for strings and the UTXO list.
     * EXTRA_FEE and EXTRA_UTXO are written only by the overload that takes a UTXO list.
     */
    private static final String EXTRA_WALLET_TYPE = "wallet_type";
    private static final String EXTRA_WALLET_CONTRACT_ADDRESS = "wallet_contract_address";
    private static final String EXTRA_WALLET_ADDRESS = "wallet_address";
    private static final String EXTRA_WALLET_COIN_BALANCE = "wallet_coin_balance";
    private static final String EXTRA_COIN_WEI = "coin_wei";
    private static final String EXTRA_COIN_NAME = "coin_name";
    private static final String EXTRA_WALLET_PASSWORD = "wallet_password";
    private static final String EXTRA_AMOUNT = "coin_amount";
    private static final String EXTRA_COIN_PRICE = "coin_price";
    private static final String EXTRA_TO_ADDRESS = "to_address";
    private static final String EXTRA_GAS = "coin_gas";
    private static final String EXTRA_WALLET_KEYSTORE = "wallet_keystore";
    private static final String EXTRA_WALLET_PRIVATEKEY = "wallet_privatekey";
    private static final String EXTRA_GAS_PROGRESS = "gas_progress";
    private static final String EXTRA_COIN_LOGO = "coin_logo";
    private static final String EXTRA_CURRENCY = "wallet_currency";
    private static final String EXTRA_NONCE = "wallet_nonce";
    private static final String EXTRA_GASFEECAP = "wallet_gasfeecap";
    private static final String EXTRA_GASPREMIUM = "wallet_gaspremium";
    private static final String EXTRA_FEE = "wallet_fee";
    private static final String EXTRA_UTXO = "wallet_utxo";
    private static final String EXTRA_GAS_LIMIT = "gas_limit";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_coin_number)
    TextView mTvCoinNumber;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_from_address)
    TextView mTvFromAddress;
    @BindView(R.id.tv_to_address)
    TextView mTvtoAddress;
    @BindView(R.id.iv_coin_logo)
    ImageView mIvCoinLogo;
    @BindView(R.id.tv_gas)
    TextView mTvGas;

    /**
     * A new dialog is built on every confirm tap, so this field holds only the latest one.
     */
    private WalletPwdDialog walletPwdDialog;

    private String toAddress;
    private String amount;
    private String password;
    private String coinprice;
    private String fromaddress;
    private String balance;
    private String CoinName;
    private String ContractAddress;
    private String keystore;
    private String privatekey;
    private String gas;
    private String wei;
    private String logo;
    private String currency;
    private double gasProgress;
    private String gasfeecap;
    private String gaspremium;
    private long fee;
    private long nonce;
    private long gaslimit;
    /**
     * Selects the branch in sendTranstion; a value matching no case sends nothing.
     */
    private int mType;
    /**
     * Non-null only when the activity was started by the overload that carries a UTXO list.
     */
    private List<UTXO> unSpentUtxoList;
    private UnsignedMessageAPI unsignedMessageAPI;
    /**
     * Written on the worker thread and inside network callbacks, then passed on to
     * TranstionResult.
     */
    private String transactionHash;
    /**
     * Each worker thread adds its Looper here under this list's lock, so onDestroy can end threads
     * that are still looping.
     */
    private final List<Looper> workerLoopers = new ArrayList<>();


    /**
     * Overload that carries nonce, gasfeecap, gaspremium and gasLimit, which the case 2 route uses
     * to build its message. It writes no fee or UTXO extras.
     */
    public static void start(Context context, int type, String walletAddress, String walletCoinBalance, String walletContractAddress, String coinWei,
                             String coinName, String walletPassword, String amount, String coinPrice,
                             String toAddress, String coinGas, String walletKeystore, String privatekey,
                             int gasProgress, String logo, String coinCurrency, long nonce,
                             String gasfeecap, String gaspremium, long gasLimit, boolean isFinish) {
        Intent intent = new Intent(context, CofimTransferActivity.class);
        intent.putExtra(EXTRA_WALLET_TYPE, type);
        intent.putExtra(EXTRA_WALLET_ADDRESS, walletAddress);
        intent.putExtra(EXTRA_WALLET_CONTRACT_ADDRESS, walletContractAddress);
        intent.putExtra(EXTRA_WALLET_COIN_BALANCE, walletCoinBalance);
        intent.putExtra(EXTRA_COIN_WEI, coinWei);
        intent.putExtra(EXTRA_COIN_NAME, coinName);
        intent.putExtra(EXTRA_WALLET_PASSWORD, walletPassword);
        intent.putExtra(EXTRA_AMOUNT, amount);
        intent.putExtra(EXTRA_COIN_PRICE, coinPrice);
        intent.putExtra(EXTRA_TO_ADDRESS, toAddress);
        intent.putExtra(EXTRA_GAS, coinGas);
        intent.putExtra(EXTRA_WALLET_KEYSTORE, walletKeystore);
        intent.putExtra(EXTRA_WALLET_PRIVATEKEY, privatekey);
        intent.putExtra(EXTRA_GAS_PROGRESS, gasProgress);
        intent.putExtra(EXTRA_COIN_LOGO, logo);
        intent.putExtra(EXTRA_CURRENCY, coinCurrency);
        intent.putExtra(EXTRA_NONCE, nonce);
        intent.putExtra(EXTRA_GASFEECAP, gasfeecap);
        intent.putExtra(EXTRA_GASPREMIUM, gaspremium);
        intent.putExtra(EXTRA_GAS_LIMIT, gasLimit);
        context.startActivity(intent);
        // Casts context to Activity, so passing true with a non-Activity context throws
        // ClassCastException.
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    /**
     * Overload without nonce, fee, gas-limit or UTXO extras, so those fields read back as 0 or
     * null.
     */
    public static void start(Context context, int type, String walletAddress, String walletCoinBalance, String walletContractAddress, String coinWei,
                             String coinName, String walletPassword, String amount, String coinPrice,
                             String toAddress, String coinGas, String walletKeystore, String privatekey,
                             double gasProgress, String logo, String coinCurrency, boolean isFinish) {
        Intent intent = new Intent(context, CofimTransferActivity.class);
        intent.putExtra(EXTRA_WALLET_TYPE, type);
        intent.putExtra(EXTRA_WALLET_ADDRESS, walletAddress);
        intent.putExtra(EXTRA_WALLET_CONTRACT_ADDRESS, walletContractAddress);
        intent.putExtra(EXTRA_WALLET_COIN_BALANCE, walletCoinBalance);
        intent.putExtra(EXTRA_COIN_WEI, coinWei);
        intent.putExtra(EXTRA_COIN_NAME, coinName);
        intent.putExtra(EXTRA_WALLET_PASSWORD, walletPassword);
        intent.putExtra(EXTRA_AMOUNT, amount);
        intent.putExtra(EXTRA_COIN_PRICE, coinPrice);
        intent.putExtra(EXTRA_TO_ADDRESS, toAddress);
        intent.putExtra(EXTRA_GAS, coinGas);
        intent.putExtra(EXTRA_WALLET_KEYSTORE, walletKeystore);
        intent.putExtra(EXTRA_WALLET_PRIVATEKEY, privatekey);
        intent.putExtra(EXTRA_GAS_PROGRESS, gasProgress);
        intent.putExtra(EXTRA_COIN_LOGO, logo);
        intent.putExtra(EXTRA_CURRENCY, coinCurrency);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    /**
     * Overload for the routes that need a fee and unspent outputs (cases 0, 9 and 10). The list is
     * stored as Serializable, so both the list and its elements must serialize.
     */
    public static void start(Context context, int type, String walletAddress, String walletCoinBalance, String walletContractAddress, String coinWei,
                             String coinName, String walletPassword, String amount, String coinPrice,
                             String toAddress, String coinGas, String walletKeystore, String privatekey,
                             int gasProgress, String logo, String coinCurrency, long fee, List<UTXO> unSpentUtxo, boolean isFinish) {
        Intent intent = new Intent(context, CofimTransferActivity.class);
        intent.putExtra(EXTRA_WALLET_TYPE, type);
        intent.putExtra(EXTRA_WALLET_ADDRESS, walletAddress);
        intent.putExtra(EXTRA_WALLET_CONTRACT_ADDRESS, walletContractAddress);
        intent.putExtra(EXTRA_WALLET_COIN_BALANCE, walletCoinBalance);
        intent.putExtra(EXTRA_COIN_WEI, coinWei);
        intent.putExtra(EXTRA_COIN_NAME, coinName);
        intent.putExtra(EXTRA_WALLET_PASSWORD, walletPassword);
        intent.putExtra(EXTRA_AMOUNT, amount);
        intent.putExtra(EXTRA_COIN_PRICE, coinPrice);
        intent.putExtra(EXTRA_TO_ADDRESS, toAddress);
        intent.putExtra(EXTRA_GAS, coinGas);
        intent.putExtra(EXTRA_WALLET_KEYSTORE, walletKeystore);
        intent.putExtra(EXTRA_WALLET_PRIVATEKEY, privatekey);
        intent.putExtra(EXTRA_GAS_PROGRESS, gasProgress);
        intent.putExtra(EXTRA_COIN_LOGO, logo);
        intent.putExtra(EXTRA_CURRENCY, coinCurrency);
        intent.putExtra(EXTRA_FEE, fee);
        // The cast compiles for any List, but putting a non-serializable list into the intent
        // fails at runtime.
        intent.putExtra(EXTRA_UTXO, (Serializable) unSpentUtxo);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds a component bound to this view and injects mPresenter before it is used in
        // TranstionResult.
        DaggerCofimTransferComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cofim_transfer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        // Assumes the activity was launched through a start overload. An intent without extras
        // makes getExtras() return null, and the reads below then throw.
        if (getIntent() != null) {
            mType = getIntent().getExtras().getInt(EXTRA_WALLET_TYPE);
            ContractAddress = getIntent().getExtras().getString(EXTRA_WALLET_CONTRACT_ADDRESS);
            fromaddress = getIntent().getExtras().getString(EXTRA_WALLET_ADDRESS);
            balance = getIntent().getExtras().getString(EXTRA_WALLET_COIN_BALANCE);
            wei = getIntent().getExtras().getString(EXTRA_COIN_WEI);
            CoinName = getIntent().getExtras().getString(EXTRA_COIN_NAME);
            password = getIntent().getExtras().getString(EXTRA_WALLET_PASSWORD);
            amount = getIntent().getExtras().getString(EXTRA_AMOUNT);
            coinprice = getIntent().getExtras().getString(EXTRA_COIN_PRICE);
            toAddress = getIntent().getExtras().getString(EXTRA_TO_ADDRESS);
            gas = getIntent().getExtras().getString(EXTRA_GAS);
            keystore = getIntent().getExtras().getString(EXTRA_WALLET_KEYSTORE);
            privatekey = getIntent().getExtras().getString(EXTRA_WALLET_PRIVATEKEY);
            gasProgress = getIntent().getExtras().getDouble(EXTRA_GAS_PROGRESS);
            logo = getIntent().getExtras().getString(EXTRA_COIN_LOGO);
            currency = getIntent().getExtras().getString(EXTRA_CURRENCY);
            nonce = getIntent().getExtras().getLong(EXTRA_NONCE);
            fee = getIntent().getExtras().getLong(EXTRA_FEE);
            gasfeecap = getIntent().getExtras().getString(EXTRA_GASFEECAP);
            gaspremium = getIntent().getExtras().getString(EXTRA_GASPREMIUM);
            gaslimit = getIntent().getExtras().getLong(EXTRA_GAS_LIMIT);
            // Unchecked cast. The result is null when the extra was not written.
            unSpentUtxoList = (List<UTXO>) getIntent().getSerializableExtra(EXTRA_UTXO);
        }
        mTvTitle.setText(CoinName + getString(R.string.transfer));
        GlideUtil.create().loadNormalArtworkPic(this, logo, mIvCoinLogo);
        mTvCoinNumber.setText("-" + amount + " " + CoinName);
        // The fiat figure is amount multiplied by coinprice through StringUtil.multiply; for
        // example, amount 2 at price 1.5 gives a product of 3, shown after "≈$".
        mTvPrice.setText("≈$" + StringUtil.multiply(amount, coinprice));
        mTvFromAddress.setText(fromaddress);
        mTvtoAddress.setText(toAddress);
        mTvGas.setText(gas);
    }


    @OnClick({R.id.iv_back, R.id.tv_cofim_transfer})
    public void onclick(View view) {
        // Repeated taps on the same view id in quick succession are dropped before any dialog or
        // send starts.
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cofim_transfer:
                walletPwdDialog = new WalletPwdDialog(this);
                walletPwdDialog.show();
                walletPwdDialog.setOnContentClickCallback(text -> {
                            // The typed text is encrypted with PwEncryUtil and compared with the
                            // stored encrypted password. An empty result from checkTwoPassword
                            // means they match, and any other text means a mismatch.
                            String s = StringUtil.checkTwoPassword(this, password, PwEncryUtil.encrypt(text));
                            if (StringUtil.isEmpty(s)) {
                                walletPwdDialog.dismiss();
                                // Posting to the main Looper puts showLoading on the UI thread
                                // before the worker starts.
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(() -> {
                                    showLoading();
                                    // Signing and network calls run off the UI thread.
                                    // Looper.prepare gives this thread a message queue, so
                                    // Handlers created on it work, and Looper.loop keeps the
                                    // thread alive until onDestroy quits it.
                                    new Thread(() -> {
                                        Looper.prepare();
                                        // Locked because onDestroy walks and clears this list on
                                        // the main thread.
                                        synchronized (workerLoopers) {
                                            workerLoopers.add(Looper.myLooper());
                                        }
                                        sendTranstion();
                                        Looper.loop();
                                    }).start();

                                });
                            } else {
                                showMessage(getString(R.string.incorrect_password));
                            }
                        }
                );
                break;
            default:
                break;
        }
    }


    /**
     * Signs and submits the transfer on the worker thread. The routes differ in how they finish:
     * some call TranstionResult directly, some go through publishTx, and some go through an RPC or
     * node callback.
     */
    public void sendTranstion() {
        // Only exceptions thrown while this method runs are caught here. Code in callbacks that
        // run after it returns is outside this try.
        try {
            switch (mType) {
                case 1:
                case 3:
                case 4:
                case 6:
                case 7:
                case 8:
                case 13:
                case 14:
                case 15:
                    // Decrypts the password and key, then sends through EthWalltManagement with
                    // the trimmed recipient. The returned hash goes to TranstionResult, where a
                    // null hash becomes a failure toast.
                    transactionHash = EthWalltManagement.getInstance().SendEthTransfer(mType, ContractAddress, PwEncryUtil.decrypt(password), PwEncryUtil.decrypt(privatekey),
                            fromaddress, gasProgress, toAddress.trim(), amount, wei, CoinName);
                    TranstionResult(transactionHash);
                    break;
                case 0:
                case 9:
                case 10:
                    // The amount is passed through StringUtil.setValue and parsed as a long, so it
                    // must end up an integer string; otherwise a NumberFormatException is caught
                    // below as a failure. The signed result is then broadcast by publishTx.
                    transactionHash = BtcWalltManagement.getInstance().sign(CofimTransferActivity.this, mType, fromaddress, toAddress.trim(), PwEncryUtil.decrypt(privatekey), Long.parseLong(StringUtil.setValue(amount)), fee, unSpentUtxoList);
                    publishTx(transactionHash);
                    break;
                case 5:
                    // The gRPC setup runs before either send call.
                    TronWalletManager.initGRPC(CofimTransferActivity.this);
                    // Only an exactly empty ContractAddress takes the sendTRX path; a null or any
                    // non-empty value goes to sendTRX20.
                    if (TextUtils.equals(ContractAddress, "")) {
                        TronWalletManager.sendTRX(this, fromaddress, PwEncryUtil.decrypt(privatekey), toAddress.trim(), new BigDecimal(amount), hash -> {
                            transactionHash = hash;
                            TranstionResult(transactionHash);
                        });
                    } else {
                        TronWalletManager.sendTRX20(this, fromaddress, PwEncryUtil.decrypt(privatekey), toAddress.trim(), ContractAddress, new BigDecimal(amount), hash -> {
                            transactionHash = hash;
                            TranstionResult(transactionHash);
                        });
                    }
                    break;
                case 12:
                    // The response is parsed as SolBlockhashEntity, and its blockhash is used for
                    // signing.
                    RequestUtil.create().getSolFees(2, result -> {
                        Gson gson = new Gson();
                        SolBlockhashEntity solBlockhash = gson.fromJson(result, SolBlockhashEntity.class);
                        // Contract addresses shorter than 20 characters, including an empty one,
                        // use plain sign with the amount parsed as a long. Longer ones use
                        // SignSplToken with wei. A null ContractAddress throws here, inside the
                        // callback.
                        if (ContractAddress.length() < 20) {
                            transactionHash = SolWalletManagement.sign(fromaddress, toAddress.trim(), PwEncryUtil.decrypt(privatekey), Long.parseLong(StringUtil.setValue(amount)),
                                    solBlockhash.getResult().getValue().getBlockhash(), ContractAddress);
                        } else {
                            transactionHash = SolWalletManagement.SignSplToken(fromaddress, toAddress.trim(), PwEncryUtil.decrypt(privatekey), wei, amount, solBlockhash.getResult().getValue().getBlockhash(), ContractAddress);
                        }
                        // Parameters are positional: the signed transaction first, then a default
                        // RpcSendTransactionConfig.
                        List<Object> params = new ArrayList<>();
                        params.add(transactionHash);
                        RpcSendTransactionConfig rpcSendTransactionConfig = new RpcSendTransactionConfig();
                        params.add(rpcSendTransactionConfig);
                        RequestUtil.create().sendTransaction((List) params, sendTransactionResult -> {
                            RpcResponse rpcResponse = gson.fromJson(sendTransactionResult, RpcResponse.class);
                            // Any non-null error in the RPC response counts as a failure.
                            // Otherwise the result is turned into a string and recorded as the
                            // hash.
                            if (rpcResponse.getError() != null) {
                                hideLoading();
                                showMessage(getString(R.string.transaction_failed));
                            } else {
                                TranstionResult(rpcResponse.getResult().toString());
                            }
                        });
                    });
                    break;
                case 2:
                    // Builds the unsigned message from the nonce, fee-cap, premium and gas-limit
                    // extras and signs it with the decrypted key. The signature, not a hash, ends
                    // up in transactionHash.
                    unsignedMessageAPI = FilWalltManagement.getInstance().createUnsignedMessageAPI(fromaddress, toAddress.trim(), amount, nonce, gasfeecap, gaspremium, gaslimit);
                    transactionHash = FilWalltManagement.getInstance().transaction_sign_raw(unsignedMessageAPI, PwEncryUtil.decrypt(privatekey));
                    FilecoinTranstionEntity filecoinTranstionEntity = new FilecoinTranstionEntity();
                    filecoinTranstionEntity.setMessage(unsignedMessageAPI);
                    FilecoinTranstionEntity.SignatureBean signatureBean = new FilecoinTranstionEntity.SignatureBean();
                    signatureBean.setType(1);
                    signatureBean.setData(transactionHash);
                    filecoinTranstionEntity.setSignature(signatureBean);
                    // Pushes the message and signature as JSON under HMConstant.MpoolPush. Success
                    // needs a non-null entity, non-null data and code 200, and the data string is
                    // then recorded.
                    RequestUtil.create().blocknode(HMConstant.MpoolPush,GsonUtil.toFilJson(filecoinTranstionEntity), new BaseDataCallBack() {
                        @Override
                        public void getData(BaseEntity baseentity) {
                            if (baseentity != null && baseentity.getData() != null && baseentity.getCode() == 200) {
                                TranstionResult(baseentity.getData().toString());
                            } else {
                                hideLoading();
                                showMessage(getString(R.string.transaction_failed));
                            }

                        }
                    });
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            hideLoading();
            showMessage(getString(R.string.transaction_failed));
        }
    }


    /**
     * Ends a send attempt. A null result hides the loading view and shows a failure toast.
     * Otherwise the presenter records from, trimmed to, the hash, amount, the current time in
     * milliseconds as a string, the coin name, "0", contract, currency and from again. The loading
     * view is left showing on that path, and if mPresenter is null nothing is recorded.
     */
    public void TranstionResult(String transtionResult) {
        if (transtionResult == null) {
            hideLoading();
            showMessage(getString(R.string.transaction_failed));
            return;
        }
        if (mPresenter != null) {
            mPresenter.recordset(fromaddress, toAddress.trim(), transtionResult, amount, System.currentTimeMillis() + "", CoinName, "0", ContractAddress, currency, fromaddress);
        }
    }

    /**
     * Broadcasts a signed transaction with an async Retrofit call. The response counts as success
     * only when its JSON body has a non-empty "data" field, and even then the signed string passed
     * in is what gets recorded, not that data.
     */
    public void publishTx(String transtionResult) {
        RequestUtil requestUtil = new RequestUtil();
        retrofit2.Call<ResponseBody> responseBodyCall = requestUtil.getResponseBodyCall(transtionResult);
        responseBodyCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // For a non-success HTTP response Retrofit's body() is null, so this throws
                    // and the catch reports a failure.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String data = jsonObject.optString("data");
                    if (!TextUtils.isEmpty(data)) {
                        TranstionResult(transtionResult);
                    } else {
                        TranstionResult(null);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    TranstionResult(null);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable throwable) {
                throwable.printStackTrace();
                TranstionResult(null);
            }
        });
    }

    @Override
    public void onDestroy() {
        // quitSafely lets messages that are already due finish, then returns from Looper.loop so
        // each worker thread ends. The list is cleared under the same lock the workers use to
        // register.
        synchronized (workerLoopers) {
            for (Looper looper : workerLoopers) {
                looper.quitSafely();
            }
            workerLoopers.clear();
        }
        super.onDestroy();
    }


    @Override
    public void onNetError() {

    }

    @Override
    public void showLoading() {
        ViewUtil.create().show(this);
    }

    @Override
    public void hideLoading() {
        ViewUtil.create().dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.create().showToast(message);
    }

    /**
     * Brings the coin's transfer history back to the front; a send begun at the wallet tab's scan
     * has no history below, so it just closes.
     */
    @Override
    public void onSuccess() {
        if (AppManager.getAppManager().activityClassIsLive(TransferHistoryActivity.class)) {
            TransferHistoryActivity.start(this, true);
        } else {
            finish();
        }
    }
}
