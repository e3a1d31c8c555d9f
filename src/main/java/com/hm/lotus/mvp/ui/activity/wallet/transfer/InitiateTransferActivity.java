/*
 * Collects a destination address and amount for a transfer, works out the network fee for the
 * numeric coin type, and opens CofimTransferActivity once the amount plus the fee fits the
 * balance. start packs the wallet data into extras, and initData unpacks them and picks the fee
 * source: a worker thread plus handler for gas-priced types, a fee request for type 12, and no fee
 * for type 5. The fee lands in the shared bigDecimal field, set by setGasPrice or the Filecoin
 * estimate, and setSufficient reads it. Because of that, for native gas-priced coins and type 12,
 * Next is refused until a fee has arrived. Types 0, 9, 10 and 2 fetch their fee data only when
 * Next is pressed.
 */
package com.hm.lotus.mvp.ui.activity.wallet.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hm.lotus.R;
import com.hm.lotus.app.HMConstant;
import com.hm.lotus.data.entity.BtcUnspentEntity;
import com.hm.lotus.data.entity.GasFeeEntity;
import com.hm.lotus.data.entity.SolFeeEntity;
import com.hm.lotus.market.web3j.TokenRepository;
import com.hm.lotus.mvp.ui.adapter.GasFeeAdapter;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.repository.EthereumNetworkBase;
import com.hm.lotus.repository.NetworkInfo;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.TextUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.callback.DataCallBack;
import com.hm.lotus.util.request.RequestUtil;
import com.hm.lotus.view.shape.RoundRelativeLayout;
import com.hm.lotus.view.shape.RoundTextView;
import com.hm.lotus.wallet.filcoin.UnsignedMessageAPI;
import com.hm.lotus.wallet.manager.BtcWalltManagement;
import com.hm.lotus.wallet.util.WalletUtil;
import com.jess.arms.di.component.AppComponent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.core.Coin;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.UTXO;
import org.bitcoinj.script.Script;
import org.bouncycastle.util.encoders.Hex;
import org.tron.common.base.BaseDataCallBack;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.http.HttpService;

/**
 * 填写本次交易的转账地址、金额及矿工费用等信息
 */


public class InitiateTransferActivity extends BaseManagerActivity {

    /**
     * Extra keys shared by start and initData; a value must be read under the same key it was
     * written with, or initData gets null.
     */
    private static final String EXTRA_COIN_BALANCE = "wallet_coin_balance";
    private static final String EXTRA_COIN_LOGO = "coin_logo";
    private static final String EXTRA_COIN_NAME = "coin_name";
    private static final String EXTRA_COIN_PRICE = "coin_price";
    private static final String EXTRA_COIN_RATE = "coin_rate";
    private static final String EXTRA_COIN_WEI = "coin_wei";
    private static final String EXTRA_CURRENCY = "wallet_currency";
    private static final String EXTRA_WALLET_ADDRESS = "wallet_address";
    private static final String EXTRA_WALLET_CONTRACT_ADDRESS = "wallet_contract_address";
    private static final String EXTRA_WALLET_KEYSTORE = "wallet_keystore";
    private static final String EXTRA_WALLET_PASSWORD = "wallet_password";
    private static final String EXTRA_WALLET_PRIVATEKEY = "wallet_privatekey";
    private static final String EXTRA_WALLET_TO_ADDRESS = "wallet_to_address";
    private static final String EXTRA_WALLET_TYPE = "wallet_type";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_transfer_amount)
    EditText mEtAmount;
    @BindView(R.id.et_wallet_address)
    TextView mWalletAddress;
    @BindView(R.id.tv_next)
    RoundTextView mTvNext;
    @BindView(R.id.tv_assets)
    TextView mTvAssets;
    @BindView(R.id.tv_gas)
    TextView mTvGas;
    @BindView(R.id.rcy_gas)
    RecyclerView mRcyGas;
    @BindView(R.id.ll_fee1)
    LinearLayout mLlfee1;
    @BindView(R.id.ll_fee2)
    RoundRelativeLayout mRlfee2;


    private int mType;//币种类型
    private String CoinName, balance;//币种名称 //币的余额
    /**
     * Current fee rate. It is set from WalletUtil.getGwei, from a fee option click or from the
     * Solana per-signature value, and it is forwarded to the confirm screen.
     */
    private double Gwei;
    /**
     * Stays null until a fee is known, and setSufficient treats null as a reason to block Next.
     */
    private BigDecimal bigDecimal;//矿工费
    private String password, keystore, privatekey;//密码 //keystore //私钥
    /**
     * Filled from the MpoolGetNonce reply just before the Filecoin confirm screen is opened.
     */
    private long nonce;
    private String coinprice, logo, currency, rate, wei;//单价 //货币符號
    private String WalletAddress, ContractAddress, toAddress;//当前钱包地址 //合约地址 //转账地址
    private NetworkInfo activeNetwork;
    /**
     * Backing data for the three fee options. setGasList rebuilds it in place, and the option
     * click listener reads it by position.
     */
    private List<GasFeeEntity> list = new ArrayList<>();
    private GasFeeAdapter gasFeeAdapter;
    private SolFeeEntity solFeeEntity;
    /**
     * Built from the unspent-output reply in getBtcTx. If a reply has no outputs list, the
     * previous value is passed on, which is null on first use.
     */
    private List<UTXO> unSpentUtxoList;

    /**
     * Passes every argument as an extra for initData. When islast is true the caller is finished
     * right after launch, which requires context to be an Activity because of the cast.
     */
    public static void start(Context context, int type, String walletaddress, String balanceCoin, String contractaddress, String weiCoin, String coinname, String rateCoin, String passwordCoin, String priceCoin, String keystoreCoin, String privatekeyCoin, String toaddress, String logo, String currency, boolean islast) {
        Intent intent = new Intent(context, InitiateTransferActivity.class);
        intent.putExtra(EXTRA_WALLET_TYPE, type);
        intent.putExtra(EXTRA_WALLET_ADDRESS, walletaddress);
        intent.putExtra(EXTRA_WALLET_CONTRACT_ADDRESS, contractaddress);
        intent.putExtra(EXTRA_COIN_BALANCE, balanceCoin);
        intent.putExtra(EXTRA_COIN_WEI, weiCoin);
        intent.putExtra(EXTRA_COIN_NAME, coinname);
        intent.putExtra(EXTRA_COIN_RATE, rateCoin);
        intent.putExtra(EXTRA_WALLET_PASSWORD, passwordCoin);
        intent.putExtra(EXTRA_COIN_PRICE, priceCoin);
        intent.putExtra(EXTRA_WALLET_KEYSTORE, keystoreCoin);
        intent.putExtra(EXTRA_WALLET_PRIVATEKEY, privatekeyCoin);
        intent.putExtra(EXTRA_WALLET_TO_ADDRESS, toaddress);
        intent.putExtra(EXTRA_COIN_LOGO, logo);
        intent.putExtra(EXTRA_CURRENCY, currency);
        context.startActivity(intent);
        if (islast) {
            ((Activity) context).finish();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_initiate_transfer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);

        if (getIntent() != null) {
            // Values are read once here. Keystore, password and private key are not used on this
            // page; they are only carried through to the confirm screen.
            mType = getIntent().getExtras().getInt(EXTRA_WALLET_TYPE);
            ContractAddress = getIntent().getExtras().getString(EXTRA_WALLET_CONTRACT_ADDRESS);
            WalletAddress = getIntent().getExtras().getString(EXTRA_WALLET_ADDRESS);
            balance = getIntent().getExtras().getString(EXTRA_COIN_BALANCE);
            wei = getIntent().getExtras().getString(EXTRA_COIN_WEI);
            CoinName = getIntent().getExtras().getString(EXTRA_COIN_NAME);
            rate = getIntent().getExtras().getString(EXTRA_COIN_RATE);
            password = getIntent().getExtras().getString(EXTRA_WALLET_PASSWORD);
            coinprice = getIntent().getExtras().getString(EXTRA_COIN_PRICE);
            keystore = getIntent().getExtras().getString(EXTRA_WALLET_KEYSTORE);
            privatekey = getIntent().getExtras().getString(EXTRA_WALLET_PRIVATEKEY);
            toAddress = getIntent().getExtras().getString(EXTRA_WALLET_TO_ADDRESS);
            logo = getIntent().getExtras().getString(EXTRA_COIN_LOGO);
            currency = getIntent().getExtras().getString(EXTRA_CURRENCY);
        }
        mTvTitle.setText(CoinName + getString(R.string.transfer));
        // The balance is shown exactly as received; setSufficient later strips commas from the
        // same string before comparing.
        mTvAssets.setText(getText(R.string.current_assets) + " " + balance + CoinName);
        // These types get a three-column grid of fee options instead of the fixed fee row, and the
        // rate is fetched off the main thread.
        if (mType == 1 || mType == 3 || mType == 4 || mType == 6 || mType == 7 || mType == 8 || mType == 13 || mType == 14 || mType == 15) {
            mRcyGas.setLayoutManager(new GridLayoutManager(this, 3));
            gasFeeAdapter = new GasFeeAdapter();
            mRcyGas.setAdapter(gasFeeAdapter);
            mLlfee1.setVisibility(View.GONE);
            mRlfee2.setVisibility(View.VISIBLE);
            new Thread() {
                @Override
                public void run() {//子线程获取Gas价格，交给handler在主线程刷新
                    // getGwei runs on this worker thread. Its result is handed to the main thread,
                    // because only the main thread may touch the views.
                    Gwei = WalletUtil.getGwei(mType);

                    // Copied to a local so that a null set by onDestroy between the check and the
                    // send cannot throw. After destroy the result is simply dropped.
                    Handler h = handler;
                    if (h != null) {
                        Message msg = h.obtainMessage();
                        msg.what = 1;
                        // Boxed as a Double; handleMessage casts it back.
                        msg.obj = Gwei;
                        h.sendMessage(msg);
                    }

                }
            }.start();
        } else if (mType == 5) {
            // Type 5 shows no fee at all, and on Next it passes an empty fee string and 0.0 to the
            // confirm screen.
            mTvGas.setVisibility(View.GONE);
            mLlfee1.setVisibility(View.GONE);
            mRlfee2.setVisibility(View.GONE);
        } else if (mType == 12) {//Solana
            mTvGas.setVisibility(View.VISIBLE);
            mLlfee1.setVisibility(View.GONE);
            mRlfee2.setVisibility(View.GONE);
            // The fee per signature is truncated to int and used as the rate, so bigDecimal is
            // filled only once this reply arrives.
            RequestUtil.create().getSolFees(1, new DataCallBack() {
                @Override
                public void getData(String data) {
                    solFeeEntity = new Gson().fromJson(data, SolFeeEntity.class);
                    if (solFeeEntity != null) {
                        setGasPrice(solFeeEntity.getResult().getValue().getFeeCalculator().getLamportsPerSignature().intValue());
                    }
                }
            });
        } else {
            // All remaining types show the fixed fee row and hide the gas text.
            mTvGas.setVisibility(View.GONE);
            mLlfee1.setVisibility(View.VISIBLE);
            mRlfee2.setVisibility(View.GONE);
        }

        // A prefilled destination replaces the empty field; the user can still paste over it.
        if (!TextUtils.isEmpty(toAddress)) {
            mWalletAddress.setText(toAddress);
        }
    }

    /**
     * Created on the main thread during construction, so messages are handled there. Only what ==
     * 1 is handled: it sets the recommended rate, builds the options and wires up selection.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                setGasPrice((Double) msg.obj);
                // The options are derived from the fetched value, not from any user selection.
                setGasList(mType, (Double) msg.obj);
                gasFeeAdapter.setData(list);
                // The listener is registered again each time a message arrives. A tap marks that
                // item and recomputes the fee from the item's rate.
                gasFeeAdapter.setRecyclerItemClickListner((view, position) -> {
                    gasFeeAdapter.update(position);
                    setGasPrice(list.get(position).getGwei());
                });
            }
        }

    };

    /**
     * Builds the slow, recommended and quick options. Type 1 lowers slow by one, so gwei 30 gives
     * 29, 30, 30. Type 6 raises quick by half, rounded half-up to two places, so gwei 5 gives 5,
     * 5, 7.5. Other types give the same rate three times.
     */
    public void setGasList(int type, double gwei) {
        list.clear();
        list.add(new GasFeeEntity(type == 1 ? gwei - 1 : gwei, getString(R.string.slow)));
        list.add(new GasFeeEntity(gwei, getString(R.string.recommend)));
        if (type == 6) {
            list.add(new GasFeeEntity(new BigDecimal(gwei + gwei * 0.5).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), getString(R.string.quick)));
        } else {
            list.add(new GasFeeEntity(gwei, getString(R.string.quick)));
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_paste, R.id.tv_next})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_paste:
                // Replaces the field with the clipboard text as is; whitespace and line breaks are
                // stripped only when Next validates it.
                mWalletAddress.setText(SystemUtil.getClipboardString(this));
                break;
            case R.id.tv_next: {
                // A non-empty result from checkWalletAddress is the error text to show, and an
                // empty one means the address passed for this type. The check runs a second time
                // to get the text.
                if (!StringUtil.isEmpty(StringUtil.checkWalletAddress(this, TextUtil.replaceEnterAndSpace(mWalletAddress.getText().toString()), mType))) {
                    showMessage(StringUtil.checkWalletAddress(this, TextUtil.replaceEnterAndSpace(mWalletAddress.getText().toString()), mType));
                    return;
                }
                // Same pattern for the amount, checked against the balance string.
                if (!StringUtil.isEmpty(StringUtil.checkWalletAmount(this, mEtAmount.getText().toString(), balance))) {
                    showMessage(StringUtil.checkWalletAmount(this, mEtAmount.getText().toString(), balance));
                    return;
                }
                // Dispatches by coin type; a type without a case does nothing after validation.
                switch (mType) {
                    case 0:
                    case 9:
                    case 10:
                        // These types leave the fee calculation to getBtcTx, which also opens the
                        // confirm screen.
                        getBtcTx(WalletAddress);
                        break;
                    case 1:
                    case 3:
                    case 4:
                    case 6:
                    case 7:
                    case 8:
                    case 13:
                    case 14:
                    case 15: {//主币直接校验余额，代币需先查询主币余额是否足够支付矿工费
                        // The coin counts as native when its name equals the native symbol. In
                        // that case the amount plus the fee must fit within its own balance.
                        if (TextUtils.equals(CoinName, WalletUtil.getBlock(mType, true))) {
                            if (!setSufficient()) {
                                CofimTransferActivity.start(this, mType, WalletAddress, balance, ContractAddress, wei, CoinName, password, mEtAmount.getText().toString(), coinprice, mWalletAddress.getText().toString(), mTvGas.getText().toString(), keystore, privatekey, Gwei, logo, currency, false);
                            }
                            break;
                        }
                        // For a token, the fee is paid in the native coin. The native balance is
                        // fetched from the chain's RPC URL and compared with the fee alone; the
                        // token amount was already checked against the token balance above.
                        activeNetwork = EthereumNetworkBase.getNetworkByChain(WalletUtil.getChainId(mType));
                        Web3j web3j = Web3j.build(new HttpService(activeNetwork.rpcServerUrl));
                        TokenRepository.getBalance(web3j, WalletAddress, new BaseDataCallBack<String>() {
                            @Override
                            public void getData(String BaseResultC) {
                                // Both sides are parsed as double; the fee must not exceed the
                                // native balance the repository returns.
                                if (Double.parseDouble(bigDecimal.toString()) > Double.parseDouble(BaseResultC)) {
                                    showMessage(getString(R.string.balance_is_not_enough, WalletUtil.getBlock(mType, true)));
                                } else {
                                    CofimTransferActivity.start(InitiateTransferActivity.this, mType, WalletAddress, balance, ContractAddress, wei, CoinName, password, mEtAmount.getText().toString(), coinprice, mWalletAddress.getText().toString(), mTvGas.getText().toString(), keystore, privatekey, Gwei, logo, currency, false);
                                }
                            }
                        });
                        break;
                    }
                    case 2: {//Filecoin
                        //估算Gas值
                        getFIlNonce(WalletAddress, mWalletAddress.getText().toString().trim(), mEtAmount.getText().toString());
                        break;
                    }
                    case 5:
                        CofimTransferActivity.start(this, mType, WalletAddress, balance, ContractAddress, wei, CoinName, password, mEtAmount.getText().toString(), coinprice, mWalletAddress.getText().toString(), "", keystore, privatekey, 0.0, logo, currency, false);
                        break;
                    case 12:
                        // The Solana fee comes from initData. A null fee, or an amount plus fee
                        // above the balance, stops here.
                        if (setSufficient()) {
                            return;
                        }
                        CofimTransferActivity.start(this, mType, WalletAddress, balance, ContractAddress, wei, CoinName, password, mEtAmount.getText().toString(), coinprice, mWalletAddress.getText().toString(), mTvGas.getText().toString(), keystore, privatekey, Gwei, logo, currency, false);
                        break;
                    default:
                }
                break;
            }
        }
    }

    /**
     * Stores the rate and turns it into a fee in the native unit via StringUtil.setGas, then shows
     * the fee and its dollar value based on coinprice. The text set here is what the confirm
     * screen receives as the fee string.
     */
    public void setGasPrice(double gwei) {
        Gwei = gwei;
        Log.e("1------", gwei + "");
        bigDecimal = StringUtil.setGas(gwei, mType, CoinName);
        Log.e("2------", bigDecimal.toString());
        mTvGas.setText(getText(R.string.minerfee) + " " + bigDecimal.toString() + WalletUtil.getBlock(mType, true) + " ≈ $" + StringUtil.setGasPrice(bigDecimal, coinprice).toString());
    }

    /**
     * Fetches unspent outputs for the address, converts them to bitcoinj UTXOs, and asks
     * BtcWalltManagement for the fee on a worker thread. The result of getFee is read as a code:
     * -1 shows the not-enough-balance message, 0 shows a network error, and any other value is
     * forwarded as the fee along with the UTXO list.
     */
    public void getBtcTx(String address) {
        showLoading();

        RequestUtil.create().unspent(address, new DataCallBack() {
            @Override
            public void getData(String data) {
                BtcUnspentEntity btcUnspentEntity = new Gson().fromJson(data, BtcUnspentEntity.class);

                if (btcUnspentEntity.getUnspent_outputs() != null) {

                    List<BtcUnspentEntity.UnspentOutputsDTO> unsupentList = btcUnspentEntity.getUnspent_outputs();

                    unSpentUtxoList = new ArrayList<>();

                    for (int i = 0; i < unsupentList.size(); i++) {

                        // Each output keeps its hash, index, value and hex-decoded script; the
                        // height is given as 0 and coinbase as false.
                        UTXO utxo = new UTXO(Sha256Hash.wrap(unsupentList.get(i).getTx_hash_big_endian()), unsupentList.get(i).getTx_output_n().intValue(), Coin.valueOf(unsupentList.get(i).getValue()), 0, false, new Script(Hex.decode(unsupentList.get(i).getScript())));
                        unSpentUtxoList.add(utxo);
                    }

                }
                // The fee is computed off the main thread. runOnUiThread brings the result back
                // for the toast, the navigation and hiding the loader.
                new Thread(() -> {
                    BtcWalltManagement.getInstance();
                    // The amount text is converted with StringUtil.setValue and then parsed as a
                    // long, so the converted text must be a whole number or parseLong throws.
                    long fee = BtcWalltManagement.getFee(Long.parseLong(StringUtil.setValue(mEtAmount.getText().toString())), unSpentUtxoList);
                    runOnUiThread(() -> {
                        if (fee == -1) {
                            showMessage(getString(R.string.balance_is_not_enough, CoinName));
                        } else if (fee == 0) {
                            showMessage(getString(R.string.net_err));
                        } else {
                            CofimTransferActivity.start(InitiateTransferActivity.this, mType, WalletAddress, balance, ContractAddress, wei, CoinName, password, mEtAmount.getText().toString(), coinprice, mWalletAddress.getText().toString(), mTvGas.getText().toString(), keystore, privatekey, 0, logo, currency, fee, unSpentUtxoList, false);
                        }

                        // The loader is hidden on all three outcomes.
                        hideLoading();
                    });
                }).start();
            }
        });

    }


    /**
     * The Filecoin flow makes two requests through RequestUtil.blocknode: a gas estimate, then a
     * nonce lookup. The loader stays up across both and is hidden on every exit.
     */
    public void getFIlNonce(String from, String to, String value) {
        showLoading();

        BigDecimal attoAmount = new BigDecimal(value).multiply(new BigDecimal(Math.pow(10, 18))); // 换算成 aFil amount

        // The parameters are the message (an integer Value string, From and To), then a spec with
        // MaxFee "0", then an empty array. For example, a value of 0.5 gives Value
        // 500000000000000000.
        String msg = "[{\"Value\":\"" + attoAmount.toBigInteger() + "\",\"From\":\"" + from + "\",\"To\":\"" + to + "\"},{" +
                "\"MaxFee\":\"0\"},[]]";


        RequestUtil.create().blocknode(HMConstant.GasEstimateMessageGas, msg, new com.hm.lotus.util.callback.BaseDataCallBack() {
            @Override
            public void getData(BaseEntity BaseResultC) {
                // A missing reply, or any code other than 200, ends the flow without a message.
                if (BaseResultC == null || BaseResultC.getCode() != 200) {
                    hideLoading();
                    return;
                }
                if (BaseResultC != null && BaseResultC.getData() != null && BaseResultC.getCode() == 200) {
                    UnsignedMessageAPI unsignedMessageAPI = GsonUtil.fromJson(GsonUtil.toJson(BaseResultC.getData()), UnsignedMessageAPI.class);
                    String GasFeeCap = unsignedMessageAPI.getGasFeeCap();
                    String GasPremium = unsignedMessageAPI.getGasPremium();
                    long GasLimit = unsignedMessageAPI.getGasLimit();
                    // The fee is computed from GasLimit and GasPremium and stored in bigDecimal,
                    // so setSufficient checks the amount plus this fee against the balance.
                    bigDecimal = StringUtil.setFilGas(GasLimit, GasPremium);

                    if (setSufficient()) {
                        hideLoading();
                        return;
                    }
                    //要再估算nonce值
                    RequestUtil.create().blocknode(HMConstant.MpoolGetNonce, "[\"" + from + "\"]", new com.hm.lotus.util.callback.BaseDataCallBack() {
                        @Override
                        public void getData(BaseEntity BaseResultC) {
                            hideLoading();
                            if (BaseResultC != null && BaseResultC.getData() != null && BaseResultC.getCode() == 200) {
                                // The nonce arrives as a Double in the untyped data and is
                                // truncated to a long.
                                nonce = ((Double) BaseResultC.getData()).longValue();
                            } else {
                                return;
                            }
                            // The nonce and the three gas values from the estimate are forwarded
                            // together with the fee text.
                            CofimTransferActivity.start(InitiateTransferActivity.this, mType, WalletAddress, balance, ContractAddress, wei, CoinName, password, mEtAmount.getText().toString(), coinprice, mWalletAddress.getText().toString(), mTvGas.getText().toString(), keystore, privatekey, 0, logo, currency, nonce, GasFeeCap, GasPremium, GasLimit, false);
                        }
                    });


                } else {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Returns true when the transfer must not proceed: either no fee is known yet, or the amount
     * plus the fee exceeds the balance once commas are removed. For example, amount 1.2, fee 0.01
     * and balance "1,200.5" compare 1.21 with 1200.5 and return false. A true result from the
     * comparison also shows a toast, while a null fee returns true silently.
     */
    public boolean setSufficient() {
        if (bigDecimal == null) {
            return true;
        }
        if (new BigDecimal(mEtAmount.getText().toString()).add(bigDecimal).compareTo(new BigDecimal(balance.replace(",", "").trim())) > 0) {
            showMessage(getString(R.string.balance_is_not_enough, CoinName));
            return true;
        }
        return false;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    public void showMessage(String message) {
        ToastUtil.create().showImgToast(message);
    }

    public void showLoading() {
        ViewUtil.create().show(this);
    }

    public void hideLoading() {
        ViewUtil.create().dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed and the handler is set to null, so a late gas result from
        // the worker thread is dropped instead of reaching destroyed views. RequestUtil's
        // disDispose is then called on the way out.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        RequestUtil.create().disDispose();
    }
}
