/*
 * Shows one stored secret record read-only: a digital wallet, password, certificate, bank card or
 * custom entry. It also lets the user reveal or copy fields, or open the editor. initData reads
 * the record from the launching Intent and calls setData, which parses the record's info, fills
 * the shared header, inflates the layout for the record's type and fills it through a per-type
 * setter, then adds the custom title/content and custom password rows. Keystore, private key,
 * mnemonic and password values are not written into text views; clicks open setSafetyDialog, which
 * shows the value with a copy action. A SecInfoEvent clears the containers, reloads the record
 * from SecInfoManager and runs setData again.
 */
package com.hm.lotus.mvp.ui.activity.safety;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.app.application.HMApplication;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.data.entity.SecInfoEntityAddEntity;
import com.hm.lotus.data.event.SecInfoEvent;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.CurrencyDialog;
import com.hm.lotus.mvp.ui.dialog.WalletPkeyCodeDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.DateUtil;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.TextUtil;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  安全类型详情
 **/
public class SafetyDetailActivity extends BaseManagerActivity {
    /**
     * Intent extra key: start() stores the serializable record under it and initData reads it
     * back.
     */
    private static final String EXTRA_NAME_SECINFOENTITY = "secinfo_entity";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_digital_account)
    RelativeLayout mRlDigital;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_updatetime)
    TextView mTvUpdateTime;
    @BindView(R.id.tv_createtime)
    TextView mTvCreateTime;
    @BindView(R.id.ll_cust)
    LinearLayout mLlCust;
    @BindView(R.id.ll_cust_content)
    LinearLayout mLlCustContent;  // 自定义的下面的 title -- content
    @BindView(R.id.ll_cust_pwd)
    LinearLayout mLlCustPwd;


    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    /**
     * Type-specific layout inflated by setData and attached to mLlContent at the end of setData;
     * it is replaced on every reload.
     */
    private View view;
    private View viewPwd;
    private View viewContent;
    /**
     * Views from the type-specific layout. Only the ones looked up for the current type are bound,
     * so each setter may touch only its own type's views.
     */
    private TextView name,id, content, issuer, cardnumber, pwd, wallet_address, keystore, private_key, mnemonic, currency;
    private TextView mTvAcountName;


    private LinearLayout mLlId, mLlCardNumber, mLlKeyStore, mLlPrivateKey, mLlMnemonic,mLlPwd;
    private RelativeLayout mRlName, mRlContent;


    private RelativeLayout mRlIssuer, mRlPwd, mRlAccountName, mRlCurrency, mRlAddress;
    /**
     * The eye view comes from the password, certificate or bank layout, depending on type. Its
     * click either opens the password dialog or toggles masking.
     */
    private ImageView mIvEyes,mIvCode;
    private SecInfoEntity secInfoEntity;
    /**
     * Parsed form of secInfoEntity.getInfo(). The click lambdas read this field when clicked, so
     * after a reload they use the new record.
     */
    private SecInfoEntityAddEntity secInfoEntityAddEntity;
    private WalletPkeyCodeDialog walletPkeyCodeDialog;
    private CurrencyDialog currencyDialog;
    /**
     * With isFinish true the caller is finished after launching, which needs context to be an
     * Activity or the cast throws ClassCastException.
     */
    public static void start(Context context, SecInfoEntity secInfoEntity, boolean isFinish) {
        Intent intent = new Intent(context, SafetyDetailActivity.class);
        intent.putExtra(EXTRA_NAME_SECINFOENTITY, secInfoEntity);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_safety_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        // The header action reads "edit"; in onclick it opens EditSafetyActivity for this record.
        mTvFinish.setText(getString(R.string.edit));
        if (getIntent() != null) {
            secInfoEntity = (SecInfoEntity) getIntent().getSerializableExtra(EXTRA_NAME_SECINFOENTITY);
        }

        // setData dereferences secInfoEntity without a check, so the record extra must be present.
        setData();

    }

    public void setData() {
        // info is tried as plain JSON first. If parsing throws, it is decrypted with PwEncryUtil
        // and parsed again; an exception from that second attempt is not caught here.
        try {
            secInfoEntityAddEntity = GsonUtil.fromJson(secInfoEntity.getInfo(), SecInfoEntityAddEntity.class);
        } catch (Exception e) {
            secInfoEntityAddEntity = GsonUtil.fromJson(PwEncryUtil.decrypt(secInfoEntity.getInfo()), SecInfoEntityAddEntity.class);
        }

        // The account row appears only for a non-empty title, so a null or "" title hides it.
        if (!TextUtils.isEmpty(secInfoEntity.getTitle())) {
            mRlDigital.setVisibility(View.VISIBLE);
            mTvAccount.setText(secInfoEntity.getTitle());
        } else {
            mRlDigital.setVisibility(View.GONE);
        }

        // Both times are set before the null check below, so they show even when info parses to
        // null.
        mTvUpdateTime.setText(DateUtil.getStringDate(secInfoEntity.getUpdateTime()));
        mTvCreateTime.setText(DateUtil.getStringDate(secInfoEntity.getCreateTime()));
        // A null parse stops here: no page title, type layout or custom rows are added.
        if (secInfoEntityAddEntity == null)
            return;
        // Type codes 1 to 5 choose the layout. Each case binds that layout's views into fields
        // before calling its setter, which relies on those fields.
        switch (secInfoEntity.getType()) {
            case 1: // 数字钱包
                mTvTitle.setText(getString(R.string.safety_digital_account));
                // Inflated with no parent because it is attached to mLlContent only after the
                // custom rows are built.
                view = LayoutInflater.from(SafetyDetailActivity.this).inflate(R.layout.layout_safety_digital_account_detail, null);
                currency = view.findViewById(R.id.tv_currency);
                wallet_address = view.findViewById(R.id.tv_address);
                keystore = view.findViewById(R.id.tv_keystore);
                private_key = view.findViewById(R.id.tv_private_key);
                mnemonic = view.findViewById(R.id.tv_mnemonic);
                mRlCurrency = view.findViewById(R.id.rl_currency);
                mRlAddress= view.findViewById(R.id.rl_address);
                mLlKeyStore= view.findViewById(R.id.ll_keystore);
                mLlPrivateKey= view.findViewById(R.id.ll_private_key);
                mLlMnemonic= view.findViewById(R.id.ll_mnemonic);
                mIvCode= view.findViewById(R.id.iv_code);
                // pwd is reused: type 1 binds it from the wallet layout and type 2 from the
                // password layout.
                pwd= view.findViewById(R.id.tv_pwd);
                mLlPwd= view.findViewById(R.id.ll_pwd);
                setDigitalAccount();
                break;
            case 2:  // 密码
                mTvTitle.setText(getString(R.string.safety_password));
                view = LayoutInflater.from(SafetyDetailActivity.this).inflate(R.layout.layout_safety_pwd_detail, null);
                mTvAcountName = view.findViewById(R.id.tv_account_name);
                pwd = view.findViewById(R.id.tv_pwd);
                mIvEyes = view.findViewById(R.id.iv_eyes);
                mRlPwd = view.findViewById(R.id.rl_pwd);
                mRlAccountName=view.findViewById(R.id.rl_account_name);
                setPwd();
                break;
            case 3: // 证书
                mTvTitle.setText(getString(R.string.safety_certificate));
                view = LayoutInflater.from(SafetyDetailActivity.this).inflate(R.layout.layout_add_certificate_detail, null);
                name = view.findViewById(R.id.tv_name);
                id = view.findViewById(R.id.tv_id);
                mIvEyes = view.findViewById(R.id.iv_eyes);
                mRlName=view.findViewById(R.id.rl_name);
                mLlId= view.findViewById(R.id.ll_id);
                setCertificate();
                break;
            case 4: // 银行卡
                mTvTitle.setText(getString(R.string.safety_bank_card));
                view = LayoutInflater.from(SafetyDetailActivity.this).inflate(R.layout.layout_add_bank_detail, null);
                name = view.findViewById(R.id.tv_name);
                mRlName=view.findViewById(R.id.rl_name);
                cardnumber = view.findViewById(R.id.tv_card_number);
                mLlCardNumber= view.findViewById(R.id.ll_card_number);
                issuer = view.findViewById(R.id.tv_issuer);
                mRlIssuer = view.findViewById(R.id.rl_issuer);
                mIvEyes = view.findViewById(R.id.iv_eyes);
                setBank();
                break;
            case 5: //自定义

                mTvTitle.setText(getString(R.string.safety_customize));
                view = LayoutInflater.from(SafetyDetailActivity.this).inflate(R.layout.layout_add_customize_detail, null);
                content = view.findViewById(R.id.tv_content);
                mRlContent = view.findViewById(R.id.rl_content);
                setCustom();
                break;

        }
        // The custom section is hidden only when both lists are null. An empty but non-null list
        // shows the section with no rows.
        if (secInfoEntityAddEntity.getCustomEntityList() == null && secInfoEntityAddEntity.getCustomPwdEntityList() == null) {
            mLlCust.setVisibility(View.GONE);
        } else {
            mLlCust.setVisibility(View.VISIBLE);
            if (secInfoEntityAddEntity.getCustomEntityList() != null) {
                for (int i = 0; i < secInfoEntityAddEntity.getCustomEntityList().size(); i++) {
                    // Inflating with the parent but attachToRoot false gives the row layout params
                    // from mLlCustContent; addView then attaches it.
                    viewContent = LayoutInflater.from(SafetyDetailActivity.this).inflate(R.layout.layout_safety_cust_content_detail, mLlCustContent, false);
                    mLlCustContent.addView(viewContent);
                    TextView mTvContent = viewContent.findViewById(R.id.tv_cust_title);
                    TextView mTvCustContent = viewContent.findViewById(R.id.tv_cust_content);
                    RelativeLayout mRlTitle = viewContent.findViewById(R.id.rl_cust_title);
                    RelativeLayout mRlCustContent = viewContent.findViewById(R.id.rl_cust_content);
                    // The divider is hidden when either the title or the content is empty, so it
                    // appears only between two shown parts.
                    View viewLine = viewContent.findViewById(R.id.view_line);
                    if (!TextUtils.isEmpty(secInfoEntityAddEntity.getCustomEntityList().get(i).getTitle())) {
                        mRlTitle.setVisibility(View.VISIBLE);
                        mTvContent.setText(secInfoEntityAddEntity.getCustomEntityList().get(i).getTitle());
                    } else {
                        mRlTitle.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(secInfoEntityAddEntity.getCustomEntityList().get(i).getContent())) {
                        mRlCustContent.setVisibility(View.VISIBLE);
                        mTvCustContent.setText(secInfoEntityAddEntity.getCustomEntityList().get(i).getContent());
                    } else {
                        mRlCustContent.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                    }

                }
            }
            if (secInfoEntityAddEntity.getCustomPwdEntityList() != null) {
                for (int i = 0; i < secInfoEntityAddEntity.getCustomPwdEntityList().size(); i++) {
                    viewPwd = LayoutInflater.from(SafetyDetailActivity.this).inflate(R.layout.layout_safety_cust_pwd_detail, mLlCustPwd, false);
                    mLlCustPwd.addView(viewPwd);
                    RelativeLayout rlCustTile = viewPwd.findViewById(R.id.rl_cust_pwd_title);
                    RelativeLayout rlCustPwd = viewPwd.findViewById(R.id.rl_cust_pwd);
                    TextView tvCustTittle = viewPwd.findViewById(R.id.tv_cust_title);
                    TextView tvCustPwd = viewPwd.findViewById(R.id.tv_cust_pwd);
                    ImageView ivCustEyes = viewPwd.findViewById(R.id.iv_cust_eyes);
                    View viewLine = viewPwd.findViewById(R.id.view_line);

                    if (!TextUtils.isEmpty(secInfoEntityAddEntity.getCustomPwdEntityList().get(i).getTitle())) {
                        rlCustTile.setVisibility(View.VISIBLE);
                        tvCustTittle.setText(secInfoEntityAddEntity.getCustomPwdEntityList().get(i).getTitle());
                    } else {
                        rlCustTile.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(secInfoEntityAddEntity.getCustomPwdEntityList().get(i).getPwd())) {
                        rlCustPwd.setVisibility(View.VISIBLE);
                        // The row shows only the masked placeholder. The real password appears
                        // only in the dialog opened by the eye.
                        tvCustPwd.setText(R.string.black_spot);
                    } else {
                        rlCustPwd.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                    }

                    // A final copy of i for the lambda. The list entry is read at click time using
                    // this index.
                    final int index = i;
                    ivCustEyes.setOnClickListener(v -> {
                        setSafetyDialog(getString(R.string.safety_password), secInfoEntityAddEntity.getCustomPwdEntityList().get(index).getPwd());
                    });
                }
            }

        }
        // On reload SecInfoEvent removes the previous view first, so layouts do not pile up.
        mLlContent.addView(view);
    }
    /**
     * Each wallet row shows only for a non-empty value. Currency and address are displayed;
     * keystore, private key, mnemonic and password rows only open copy dialogs. Listeners are set
     * even on hidden rows.
     */
    public void setDigitalAccount(){
        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getCurrency())) {
            mRlCurrency.setVisibility(View.VISIBLE);
            currency.setText(secInfoEntityAddEntity.getCurrency());
        } else {
            mRlCurrency.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getAddress())) {
            mRlAddress.setVisibility(View.VISIBLE);
            wallet_address.setText(secInfoEntityAddEntity.getAddress());
        } else {
            mRlAddress.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getKeystore())) {
            mLlKeyStore.setVisibility(View.VISIBLE);
        } else {
            mLlKeyStore.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getPrivatekey())) {
            mLlPrivateKey.setVisibility(View.VISIBLE);
        } else {
            mLlPrivateKey.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getMnemonic())) {
            mLlMnemonic.setVisibility(View.VISIBLE);
        } else {
            mLlMnemonic.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getPassword())) {
            mLlPwd.setVisibility(View.VISIBLE);
        } else {
            mLlPwd.setVisibility(View.GONE);
        }

        // Opens a QR code dialog built from the address; the description is set after show().
        mIvCode.setOnClickListener(v -> {
            walletPkeyCodeDialog = new WalletPkeyCodeDialog(SafetyDetailActivity.this, secInfoEntityAddEntity.getAddress());
            walletPkeyCodeDialog.show();
            walletPkeyCodeDialog.setDesc(getResources().getString(R.string.Wallet_address_QR_code));
        });
        mLlKeyStore.setOnClickListener(v -> {
            setSafetyDialog(getString(R.string.keystore), secInfoEntityAddEntity.getKeystore());
        });

        mLlPrivateKey.setOnClickListener(v -> {
            setSafetyDialog(getString(R.string.private_key), secInfoEntityAddEntity.getPrivatekey());
        });

        mLlMnemonic.setOnClickListener(v -> {
            setSafetyDialog(getString(R.string.mnemonic), secInfoEntityAddEntity.getMnemonic());
        });
        mLlPwd.setOnClickListener(view -> {
            setSafetyDialog(getString(R.string.safety_password), secInfoEntityAddEntity.getPassword());
        });
    }
    /**
     * Builds a new dialog on each call, replacing the reference in currencyDialog, and sets its
     * texts after show(). The callback copies contentText to the clipboard only when position is
     * 1. For example, a tap on the mnemonic row opens a dialog titled with the mnemonic label, and
     * the button reporting position 1 copies the mnemonic.
     */
    public void setSafetyDialog(String title, String contentText) {
        currencyDialog = new CurrencyDialog(SafetyDetailActivity.this);
        currencyDialog.show();
        currencyDialog.setTitleText(title);
        currencyDialog.setContentText(contentText);
        currencyDialog.setTitleColor(R.color.color_33);
        currencyDialog.setContentTextColor(R.color.color_33);
        currencyDialog.setText(getString(R.string.wallet_copy));
        currencyDialog.setOnClickCallback(position -> {
            if (position == 1) {
                SystemUtil.copyText(SafetyDetailActivity.this, contentText);
            }
        });
    }
    /**
     * Shows the account name in full and the password as the black_spot placeholder. The eye opens
     * the real password in a copy dialog.
     */
    public void setPwd(){
        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getAccountname())) {
            mRlAccountName.setVisibility(View.VISIBLE);
            mTvAcountName.setText(secInfoEntityAddEntity.getAccountname());
        } else {
            mRlAccountName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getPassword())) {
            mRlPwd.setVisibility(View.VISIBLE);
            pwd.setText(R.string.black_spot);
        } else {
            mRlPwd.setVisibility(View.GONE);
        }
        mIvEyes.setOnClickListener(v -> {
            setSafetyDialog(getString(R.string.safety_password), secInfoEntityAddEntity.getPassword());
        });
    }

    public void setCertificate(){
        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getName())) {
            mRlName.setVisibility(View.VISIBLE);
            name.setText(secInfoEntityAddEntity.getName());
        } else {
            mRlName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getIdcard())) {
            mLlId.setVisibility(View.VISIBLE);
            // IDs longer than 12 characters start with the eye shown. Shorter ones are
            // shown in full and the eye is hidden. The first state follows the current
            // hidden flag.
            if (secInfoEntityAddEntity.getIdcard().length() > 12) {
                // For example, an 18-character ID takes this branch and shows the eye, while a
                // 10-character ID is set in full with the eye gone.
                mIvEyes.setVisibility(View.VISIBLE);
                // The hidden flag lives on HMApplication, not this screen, so its last value
                // carries over between openings.
                if (HMApplication.getInstance().isAssetsIsHidden()) {
                    // When hidden, the text is VerifyUtil.getString(idcard, 5, 4); the bank card
                    // uses 4, 4 instead.
                    id.setText(VerifyUtil.getString(secInfoEntityAddEntity.getIdcard(), 5, 4));
                } else {
                    TextUtil.showSafetyIdCard(false, id, mIvEyes, secInfoEntityAddEntity.getIdcard());
                }
            } else {
                mIvEyes.setVisibility(View.GONE);
                id.setText(secInfoEntityAddEntity.getIdcard());
            }
        } else {
            mLlId.setVisibility(View.GONE);
        }
        // Flips the app-wide hidden flag and redraws the ID through showSafetyIdCard with the new
        // value. The flag is shared with the bank card view and any other reader of
        // isAssetsIsHidden.
        mIvEyes.setOnClickListener(v -> {
            HMApplication.getInstance().setAssetsIsHidden(!HMApplication.getInstance().isAssetsIsHidden());
            TextUtil.showSafetyIdCard(HMApplication.getInstance().isAssetsIsHidden(), id, mIvEyes, secInfoEntityAddEntity.getIdcard());
        });
    }
    /**
     * Works like setCertificate, with the cardholder in the name row and an extra issuer row.
     */
    public void setBank(){
        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getCardholder())) {
            mRlName.setVisibility(View.VISIBLE);
            name.setText(secInfoEntityAddEntity.getCardholder());
        } else {
            mRlName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getCrdnumber())) {
            mLlCardNumber.setVisibility(View.VISIBLE);
            // For example, a 16-digit card number shows the eye and follows the hidden flag, while
            // a 12-digit one is set in full with the eye gone.
            if (secInfoEntityAddEntity.getCrdnumber().length() > 12) {
                mIvEyes.setVisibility(View.VISIBLE);
                if (HMApplication.getInstance().isAssetsIsHidden()) {
                    cardnumber.setText(VerifyUtil.getString(secInfoEntityAddEntity.getCrdnumber(), 4, 4));
                } else {
                    TextUtil.showSafetyIdCard(false, cardnumber, mIvEyes, secInfoEntityAddEntity.getCrdnumber());
                }
            } else {
                mIvEyes.setVisibility(View.GONE);
                cardnumber.setText(secInfoEntityAddEntity.getCrdnumber());
            }
        } else {
            mLlCardNumber.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getIssuer())) {
            mRlIssuer.setVisibility(View.VISIBLE);
            issuer.setText(secInfoEntityAddEntity.getIssuer());
        } else {
            mRlIssuer.setVisibility(View.GONE);
        }
        // Toggles the same global flag as the certificate view, then redraws the card number with
        // the new state.
        mIvEyes.setOnClickListener(v -> {
            HMApplication.getInstance().setAssetsIsHidden(!HMApplication.getInstance().isAssetsIsHidden());
            TextUtil.showSafetyIdCard(HMApplication.getInstance().isAssetsIsHidden(), cardnumber, mIvEyes, secInfoEntityAddEntity.getCrdnumber());
        });
    }

    /**
     * Custom records show only their content text, and the row is hidden when the content is
     * empty.
     */
    public void setCustom(){
        if (!TextUtils.isEmpty(secInfoEntityAddEntity.getContent())) {
            mRlContent.setVisibility(View.VISIBLE);
            content.setText(secInfoEntityAddEntity.getContent());
        } else {
            mRlContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.iv_back, R.id.tv_finish})
    public void onclick(View view) {
        // Repeated taps on the same id are dropped here, in addition to the debouncing listener
        // installed by the binding class.
        if (ClickUtil.isFastClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish:
                // Opens the editor for the current record; false leaves this activity running
                // beneath it.
                EditSafetyActivity.start(SafetyDetailActivity.this, secInfoEntity, false);
                break;
        }
    }

    /**
     * Delivered on the main thread, which the view changes below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SecInfoEvent(SecInfoEvent secInfoEvent) {
        if (secInfoEvent != null) {
            // All three containers are cleared because setData only adds views; without this, each
            // reload would duplicate the layout and custom rows.
            mLlContent.removeAllViews();
            mLlCustContent.removeAllViews();
            mLlCustPwd.removeAllViews();
            // Reloads the record by the event's id under the stored token, then renders it again
            // from scratch.
            secInfoEntity = SecInfoManager.getSecInfo(Preferences.getToken(), secInfoEvent.getId());
            setData();
        }
    }

}
