/*
 * Drives the hardware-wallet screen by reading the stored main and spare hardware IDs from
 * Preferences. Those IDs decide which labels show and which dialog a bind or unbind tap opens.
 * processNFC finishes an unbind by talking to an NFC tag on a worker thread, updating local state
 * and then asking the presenter to unbind. The presenter reports back through the contract
 * callbacks, which dismiss the shared progress dialog. EventBus events refresh the labels after a
 * bind and open the unbind dialog. HMConstant.unbind is set true when that dialog opens and false
 * after the last ID is gone.
 */
package com.hm.lotus.mvp.ui.fragment;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrera.nfc.demo.NfcProtocolImp;
import com.hm.lotus.R;
import com.hm.lotus.app.HMConstant;
import com.hm.lotus.data.event.BindHardWareEvent;
import com.hm.lotus.data.event.UnbindVerifyEvent;
import com.hm.lotus.di.component.DaggerHardwareComponent;
import com.hm.lotus.mvp.contract.HotCopherContract;
import com.hm.lotus.mvp.presenter.HotCopherPresenter;
import com.hm.lotus.mvp.ui.activity.setting.FeedbackActivity;
import com.hm.lotus.mvp.ui.activity.setting.HelpCenterActivity;
import com.hm.lotus.mvp.ui.activity.user.HotCopherActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment;
import com.hm.lotus.mvp.ui.dialog.BindHardwareDialog;
import com.hm.lotus.mvp.ui.dialog.BuyHardwareDialog;
import com.hm.lotus.mvp.ui.dialog.CurrencyDialog;
import com.hm.lotus.mvp.ui.dialog.SerialNumberDialog;
import com.hm.lotus.mvp.ui.dialog.UnbindHadrdWareDialog;
import com.hm.lotus.mvp.ui.dialog.UnbindVerifyDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.DensityUtil;
import com.hm.lotus.util.NormalProgressDialog;
import com.hm.lotus.util.StringUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.util.nfc.NfcUtil;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 硬件钱包
 */
public class HardwareFragment extends BaseManagerFragment<HotCopherPresenter> implements HotCopherContract.View {

    @BindView(R.id.tv_bar)
    TextView mTvBar;
    @BindView(R.id.tv_bind1)
    TextView mTvBind1;
    @BindView(R.id.tv_bind2)
    TextView mTvBind2;
    @BindView(R.id.tv_bind_phone)
    TextView mBindPhone;
    @BindView(R.id.tv_bind_hard)
    TextView mTvBindHard;
    
    /**
     * May be null on devices without NFC. Both the bind and the unbind tap pass it to
     * NfcUtil.CheckNfc before going further.
     */
    private NfcAdapter mNFCAdapter;
    private SerialNumberDialog serialNumberDialog;
    private NormalProgressDialog progressDialog;
    private BindHardwareDialog bindHardwareDialog;
    private CurrencyDialog currencyDialog;
    private UnbindVerifyDialog unbindVerifyDialog;
    private BuyHardwareDialog buyHardwareDialog;
    private UnbindHadrdWareDialog unbindHadrdWareDialog;
    /**
     * Bound to the looper of the thread that creates the fragment. processNFC's worker posts its
     * failure handling through it to get back to that thread.
     */
    private Handler handler = new Handler();

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHardwareComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hardware, container, false);
        return view;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarHeight(mTvBar);
        mNFCAdapter = NfcAdapter.getDefaultAdapter(mContext);
        //绑定控件显示
        setBindHardStatus();
        //初始化进度条
        progressDialog = getProgressDialog();
    }

    @OnClick({R.id.fl_bind_hardware, R.id.fl_unbind_hardware, R.id.tv_buy_now, R.id.rl_user_guidance, R.id.ll_call_us})
    public void onViewClicked(View view) {
        // Repeated taps on the same view within ClickUtil's window are dropped before any dialog
        // or activity opens.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_bind_hardware:
                //绑定硬件钱包
                if (NfcUtil.CheckNfc(mContext, mNFCAdapter)) {
                    // Pairing is needed unless both IDs are stored. For example, with a main ID
                    // but no spare ID this branch runs. With both present, the bind dialog shows
                    // the two IDs instead.
                    if (TextUtils.isEmpty(Preferences.getMainId()) || TextUtils.isEmpty(Preferences.getSpareId())){
                        // When the serial flag is already set, the serial-number dialog is
                        // skipped. Otherwise only callback value 1 from that dialog goes on to
                        // HotCopherActivity.
                        if (Preferences.getSerial()){
                            HotCopherActivity.start(mContext,2,false);
                        }else {
                            serialNumberDialog = new SerialNumberDialog(mContext);
                            serialNumberDialog.show();
                            serialNumberDialog.setOnClickCallback(which -> {
                                if (which == 1) {
                                    HotCopherActivity.start(mContext,2,false);
                                }
                            });
                        }
                    }else {
                        bindHardwareDialog = new BindHardwareDialog(mContext, Preferences.getMainId(), Preferences.getSpareId());
                        bindHardwareDialog.show();
                    }

                }
                break;
            case R.id.fl_unbind_hardware:
                //解绑
                if (NfcUtil.CheckNfc(mContext, mNFCAdapter)) {
                    // Unlike binding, this refuses only when both IDs are empty, so a single
                    // stored ID is enough to start unbinding.
                    if (TextUtils.isEmpty(Preferences.getMainId()) && TextUtils.isEmpty(Preferences.getSpareId())) {
                        ToastUtil.create().showToast(mContext.getString(R.string.no_binding));
                    } else {
                        //解绑弹窗
                        currencyDialog = new CurrencyDialog(mContext);
                        currencyDialog.show();
                        currencyDialog.setTitleText(getString(R.string.safety_reminder));
                        currencyDialog.setContentText(getString(R.string.sure_to_unbind));
                        currencyDialog.setTextColor(R.color.color_99, R.color.color_51);
                        // Only value 1 leads to the verification dialog; the NFC exchange itself
                        // happens in processNFC.
                        currencyDialog.setOnClickCallback(which -> {
                            if (which == 1) {
                                unbindVerifyDialog = new UnbindVerifyDialog(getActivity());
                                unbindVerifyDialog.show();
                            }
                        });
                    }
                }
                break;
            case R.id.tv_buy_now:
                //购买硬件钱包
                buyHardwareDialog = new BuyHardwareDialog(getActivity());
                buyHardwareDialog.show();
                break;
            case R.id.rl_user_guidance:
                //使用帮助
                HelpCenterActivity.start(mContext, false);
                break;
            case R.id.ll_call_us:
                //联系我们
                FeedbackActivity.start(mContext,0,false);
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Overload used inside this fragment that passes loadtype straight to the bottom toast. This
     * code passes 2 for the NFC failure messages and 3 for a completed unbind.
     */
    public void showMessage(int loadtype, String message) {
        ToastUtil.create().showBottomToast(loadtype,message);
    }

    //绑定成功
    @Override
    public void BindSuccess(int state) {
    }
    //绑定失败
    @Override
    public void BindFailed(String msg) {
        // Only releases the progress dialog; no failure message is shown here.
        progressDialog.dismiss();
    }
    //解绑成功
    @Override
    public void UnbindSuccess(String msg) {
        // The unbind dialog is closed and the flag reset only once neither ID remains. With one of
        // two IDs still stored, the dialog stays up for the next unbind. unbindHadrdWareDialog is
        // created in UnbindVerifyEvent, which must have arrived before this point.
        showMessage(3,mContext.getString(R.string.unbind_complete));
        progressDialog.dismiss();
        if (TextUtils.isEmpty(Preferences.getMainId()) && TextUtils.isEmpty(Preferences.getSpareId())){
            unbindHadrdWareDialog.dismiss();
            HMConstant.unbind = false;
        }
    }
    @Override
    public void onNetError() {
        progressDialog.dismiss();
    }
    //绑定控件显示
    public void setBindHardStatus() {
        // There are three layouts. Neither ID gives only the phone hint; exactly one gives the
        // bind-hardware prompt plus that ID's label; both give both labels. The first label's top
        // margin is 124dp when it shows alone and 100dp when both show.
        if (TextUtils.isEmpty(Preferences.getMainId()) || TextUtils.isEmpty(Preferences.getSpareId())) {
            if (TextUtils.isEmpty(Preferences.getMainId()) && TextUtils.isEmpty(Preferences.getSpareId())) {
                mBindPhone.setVisibility(View.VISIBLE);
                mTvBind1.setVisibility(View.GONE);
                mTvBind2.setVisibility(View.GONE);
                mTvBindHard.setVisibility(View.GONE);
            } else {
                mTvBindHard.setVisibility(View.VISIBLE);
                mBindPhone.setVisibility(View.GONE);
                if (TextUtils.isEmpty(Preferences.getMainId())) {
                    mTvBind1.setVisibility(View.GONE);
                } else {
                    setMargins(124);
                    mTvBind1.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(Preferences.getSpareId())) {
                    mTvBind2.setVisibility(View.GONE);
                } else {
                    mTvBind2.setVisibility(View.VISIBLE);
                }
            }

        } else {
            mTvBindHard.setVisibility(View.GONE);
            mBindPhone.setVisibility(View.GONE);
            mTvBind1.setVisibility(View.VISIBLE);
            mTvBind2.setVisibility(View.VISIBLE);
            setMargins(100);
        }
        // Both labels are set on every call, hidden or not, so they match the stored IDs when they
        // next become visible.
        mTvBind1.setText(VerifyUtil.getString(Preferences.getMainId(),4,4));
        mTvBind2.setText(VerifyUtil.getString(Preferences.getSpareId(),4,4));
    }

    /**
     * 绑定硬件成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BindHardWareEvent(BindHardWareEvent event){
        // Delivered on the main thread, so views can be updated directly.
        if (event != null){
            setBindHardStatus();
        }
    }

    /**
     * 显示解绑硬件弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnbindVerifyEvent(UnbindVerifyEvent event){
        if (event != null){
            unbindHadrdWareDialog = new UnbindHadrdWareDialog(mContext);
            // Not cancelable, so back cannot close it. It is dismissed in UnbindSuccess once both
            // IDs are gone, where HMConstant.unbind also goes back to false.
            unbindHadrdWareDialog.setCancelable(false);
            unbindHadrdWareDialog.show();
            HMConstant.unbind = true;
        }
    }

    //获取进度框
    public NormalProgressDialog getProgressDialog() {
        // Each call builds a new dialog, stores it in the field and also returns it.
        progressDialog = new NormalProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.processing));
        //不能强制取消
        progressDialog.setCancelable(false);
        return progressDialog;
    }
    /**
     * Called with a discovered tag. Shows the progress dialog on the calling thread, then runs the
     * NFC exchange on a new thread. On success the dialog stays up until a presenter callback
     * dismisses it. For a wallet that cannot be unbound, or any exception, it is dismissed here
     * with a toast.
     */
    public void processNFC(Tag tag) {
        //显示进度条
        progressDialog.show();
        //解绑流程
        Runnable runnable = ()->{
            // Looper.prepare is required before Looper.loop on this new thread; loop then runs
            // the post, which quits the looper when it is done.
            Looper.prepare();
            // The work is posted to this thread's own looper, so it runs once the loop below
            // starts.
            new Handler(Looper.myLooper()).post(()->{
                try {
                    //判断钱包是否是同一个 或者钱包是否绑定其它手机
                    String currentHardId = NfcProtocolImp.INSTANCE.hello(tag);
                    // hello reads the wallet's hardware ID from the tag, and checkCanUnBindHW
                    // decides whether that wallet may be unbound here. Any other result ends in
                    // the not-bound toast.
                    if (NfcUtil.checkCanUnBindHW(currentHardId)) {
                        //解绑
                        NfcProtocolImp.INSTANCE.unBindFlow(tag, StringUtil.md5(Preferences.getToken()));
                        //记录硬件ID并清空AES密钥
                        String tagId = NfcUtil.getTagid(currentHardId);
                        // The tag ID was taken before the hardware ID is stored. Both values are
                        // sent together in the presenter's unbound call below.
                        NfcUtil.setHardId(currentHardId);
                        Preferences.setCipherAESKey("");
                        //UI线程写UI
                        getActivity().runOnUiThread(()->{
                            setBindHardStatus();
                            if (null != mPresenter)
                                //解绑服务器数据 发送HardInfoId
                                mPresenter.unbound(currentHardId, tagId);
                        });
                    } else {
                        //提示该钱包未绑定
                        handler.post(()->{
                            progressDialog.dismiss();
                            showMessage(2, mContext.getString(R.string.that_not_bound));
                        });
                    }
                } catch (Exception e) {
                    //提示重新解绑
                    handler.post(()->{
                        progressDialog.dismiss();
                        showMessage(2, mContext.getString(R.string.please_unbind_again));
                    });
                } finally {
                    // Runs whether the work succeeds, finds an unbound wallet or throws, so loop
                    // returns and the worker thread ends in every case.
                    Looper.myLooper().quit();
                }
            });
            Looper.loop();
        };
        new Thread(runnable).start();
    }
    /**
     * Changes only the first label's top margin, converting mr from dp to pixels and keeping the
     * other three margins as they were.
     */
    public void setMargins(int mr) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mTvBind1.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin,DensityUtil.dp2px(mContext,mr),marginLayoutParams.rightMargin,marginLayoutParams.bottomMargin);
        mTvBind1.setLayoutParams(marginLayoutParams);
    }
}
