/*
 * Confirms and sends a Web3Transaction from the given wallet. initView shows the amount, addresses
 * and fee, and disables Next when amount plus fee exceeds the balance in tatal. Next opens a
 * WalletPwdDialog. A correct password starts a worker thread that signs and sends through
 * EthWalltManagement, then hands the returned hash to onContentClickCallback. Closing reports
 * SELECT_CANCEL through onClickCallback.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.market.Web3Transaction;
import com.hm.lotus.mvp.ui.base.BaseDialog;
import com.hm.lotus.repository.NetworkInfo;
import com.hm.lotus.util.BalanceUtil;
import com.hm.lotus.util.NormalProgressDialog;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.view.shape.RoundTextView;
import com.hm.lotus.wallet.manager.EthWalltManagement;
import com.hm.lotus.wallet.util.WalletUtil;

import java.math.BigDecimal;
import java.math.BigInteger;

public  class MarketPayDialog  extends BaseDialog  implements View.OnClickListener

{
    /**
     * Code reported through onClickCallback when the close icon is tapped.
     */
    public static  final  int  SELECT_CANCEL = 1;
    private Context context;

    private ImageView mIvClose;
    private TextView mTvPrice;
    private TextView mTvFromAddress;
    private TextView mTvToAddress;
    private TextView mTvGasPrice;
    private TextView mTvGasCal;
    private RoundTextView mTvNext;
    private Web3Transaction web3Transaction;
    private WalletEntity walletEntity;
    private BigInteger gasprice;
    /**
     * Available balance as decimal text. initView parses it with Double.parseDouble, so
     * non-numeric text throws there.
     */
    private String tatal;
    private WalletPwdDialog walletPwdDialog;
    private NetworkInfo activeNetwork;
    private NormalProgressDialog progressDialog;
    private String hashData;
    /**
     * Fee in gwei: gas price times the gas limit, or times the fixed 25200 for wallet types other
     * than 1.
     */
    private BigDecimal gasTotal;
    private String gas;
    private String newBalanceStr;

    public MarketPayDialog(Context context, Web3Transaction mweb, WalletEntity walletEntity, BigInteger gasprice, String tatal, NetworkInfo activeNetwork) {
        super(context);
        this.context= context;
        this.web3Transaction=mweb;
        this.walletEntity= walletEntity;
        this.gasprice= gasprice;
        this.tatal= tatal;
        this.activeNetwork= activeNetwork;
    }

    @Override
    protected void initView() {
        super.initView();
        // The progress dialog is created before any click, so it already exists when the worker
        // thread dismisses it.
        progressDialog = getProgressDialog();
        mIvClose = findViewById(R.id.iv_close);
        mTvPrice = findViewById(R.id.tv_price);
        mTvFromAddress = findViewById(R.id.tv_from_address);
        mTvToAddress = findViewById(R.id.tv_to_address);
        mTvGasPrice = findViewById(R.id.tv_gas_price);
        mTvGasCal = findViewById(R.id.tv_gas_calculate);
        mTvNext = findViewById(R.id.tv_next);

        mIvClose.setOnClickListener(this);
        mTvNext.setOnClickListener(this);


        // web3Transaction.value is treated as an amount with 18 decimal places. For example,
        // 1500000000000000000 is 1.5 before the helper applies its display limit.
        newBalanceStr = BalanceUtil.getScaledValueWithLimit(new BigDecimal(web3Transaction.value), 18L);

        mTvPrice.setText(getContext().getString(R.string.total_cost,   newBalanceStr, walletEntity.getCurrencyname())); //当前币实际支付额度

        mTvFromAddress.setText(walletEntity.getWalletddress());

        mTvToAddress.setText(web3Transaction.recipient.toString());


        // Type 1 wallets use the transaction's own gas limit for the fee. For example, 5 gwei ×
        // 21000 gives 105000 gwei.
        if (walletEntity.getType() == 1){
             gasTotal = BalanceUtil.weiToGweiBI(gasprice).multiply(new BigDecimal(web3Transaction.gasLimit));
            // setScale(2, 4) uses rounding mode 4, which is half-up, so a price of 5.125 gwei is
            // shown as 5.13.
            mTvGasCal.setText(getContext().getString(R.string.miner_fee, String.valueOf(web3Transaction.gasLimit), String.valueOf(BalanceUtil.weiToGweiBI(gasprice).setScale(2, 4))));
        }else {
             // The fixed 25200 affects only this display and the balance check. The send always
             // passes web3Transaction.gasLimit.
             gasTotal = BalanceUtil.weiToGweiBI(gasprice).multiply(new BigDecimal("25200"));
            mTvGasCal.setText(getContext().getString(R.string.miner_fee, String.valueOf("25200"), String.valueOf(BalanceUtil.weiToGweiBI(gasprice).setScale(2, 4))));
        }

        //当前币实际 限定额度
          gas = BalanceUtil.getScaledValueFixed(gasTotal, 9L, 5);


        // gasTotal is in gwei, so 9 decimal places convert it to the chain's coin: 126000 gwei
        // becomes 0.000126, shown with 5 fractional digits. WalletUtil.getBlock supplies the coin
        // label for the wallet type.
        mTvGasPrice.setText(getContext().getString(R.string.total_cost, gas, WalletUtil.getBlock(walletEntity.getType(),true)));

        // The check uses the display strings. For example, amount 1.5 plus fee 0.00013 against a
        // balance of "1.5" gives 1.50013 > 1.5, so Next is disabled, relabelled and recoloured.
        if (Double.parseDouble(newBalanceStr)+Double.parseDouble(gas)> Double.parseDouble(tatal)){
            mTvNext.setEnabled(false);
            mTvNext.setText(context.getString(R.string.insufficient_balance));
            mTvNext.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.color_42c));

        }





    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if(window != null) {
            window.setGravity(Gravity.BOTTOM);
            //此处可以设置dialog显示的位置为居中 底部等
            window.setWindowAnimations(R.style.PictureDialog);
        }
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The dialog is dismissed before SELECT_CANCEL is reported, so the callback runs with the
        // dialog already closed.
        if (id == R.id.iv_close) {
            dismiss();
            if (onClickCallback !=null){
                onClickCallback.onClickType(SELECT_CANCEL);
            }

        }else if (id == R.id.tv_next) {
             // A new password dialog is built on every tap of Next.
             walletPwdDialog = new WalletPwdDialog(context);
            walletPwdDialog.show();
            walletPwdDialog.setOnContentClickCallback(password -> {
                // The typed password is encrypted and compared with the stored one. A non-empty
                // result means they differ, so a toast is shown and the password dialog stays open
                // for another try.
                String s = StringUtil.checkTwoPassword(context, walletEntity.getPassword(), PwEncryUtil.encrypt(password));
                if (!StringUtil.isEmpty(s)) { //判断密码是否正确
                    ToastUtil.create().showToast(context.getString(R.string.incorrect_password));
                } else {
                    walletPwdDialog.dismiss();
                    progressDialog.show();
                    // The send runs on a separate thread started from the main looper, so the
                    // blocking wallet call stays off the UI thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        new Thread(() -> {
                            // A Looper is prepared so that Handler-based code can run on this
                            // worker thread; it is quit once the send has finished.
                            Looper.prepare();
                            try {
                                // The amount sent is the page's value in full, not newBalanceStr,
                                // which is rounded for display.
                                hashData = EthWalltManagement.SendMarketEthTransfer(activeNetwork, password, PwEncryUtil.decrypt(walletEntity.getKeystore()), walletEntity.getWalletddress(), web3Transaction.recipient.toString(), BalanceUtil.subunitToBase(web3Transaction.value, 18).toPlainString(), web3Transaction.gasLimit, gasprice, web3Transaction.payload);

                                // The progress dialog is closed before the result is checked, on
                                // both the success and the failure path.
                                progressDialog.dismiss();
                                // A null hash means the send produced no transaction. This dialog
                                // then stays open and only a failure toast is shown.
                                if (hashData != null) {
                                    dismiss();
                                    if (onContentClickCallback != null) {
                                        onContentClickCallback.onContetClick(hashData);
                                    }
                                } else {
                                    // Toasts are posted to the main looper because this code runs
                                    // on the worker thread.
                                    new Handler(Looper.getMainLooper()).post(() -> ToastUtil.create().showToast(context.getString(R.string.transaction_failed)));
                                }
                            } catch (Exception e) {
                                // Exceptions are logged and a failure message is shown; this
                                // dialog stays open so the user can retry.
                                progressDialog.dismiss();
                                e.printStackTrace();
                                new Handler(Looper.getMainLooper()).post(() -> ToastUtil.create().showToast(context.getString(R.string.transaction_failed)));
                            }
                            // quitSafely is requested before loop(), so loop() only drains
                            // messages already queued and then returns, letting the thread finish.
                            Looper.myLooper().quitSafely();
                            Looper.loop();
                        }).start();

                    });

                }
            });
        }

    }


    /**
     * Each call builds a new progress dialog and overwrites the field. It is not cancelable, so
     * the user cannot dismiss it while a send is running.
     */
    public NormalProgressDialog getProgressDialog() {
        progressDialog = new NormalProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
        return progressDialog;
    }


    @Override
    protected int getContentView() {
        return R.layout.dialog_market_pay;
    }

    @Override
    protected float getDialogWith() {
        return 1f;
    }
}
