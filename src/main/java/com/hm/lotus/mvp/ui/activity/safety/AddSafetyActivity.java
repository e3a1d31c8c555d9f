/*
 * Screen for adding one secure record whose form depends on the type passed in the launching
 * intent. initData inflates the fixed fields for that type into mLlContent. The user can also
 * append any number of custom title/content rows and custom title/password rows. On save, onclick
 * copies every non-empty field into a SecInfoEntityAddEntity, serializes it to JSON, and encrypts
 * the result with PwEncryUtil. It then stores the record through SecInfoManager and posts a
 * SecInfoEvent carrying the type. The dynamic views and several EditText fields are shared state
 * that is rebound each time rows are added or read back.
 */
package com.hm.lotus.mvp.ui.activity.safety;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.CustomEntity;
import com.hm.lotus.data.entity.CustomPwdEntity;
import com.hm.lotus.data.entity.SecInfoEntityAddEntity;
import com.hm.lotus.data.event.SecInfoEvent;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.PasswordGeneratorDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.AnimationUtil;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.TextUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.VerifyUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddSafetyActivity extends BaseManagerActivity {


    /**
     * Intent extra key for the record type; initData reads it with a default of 0.
     */
    private static final String ADD_SAFETY_TYPE = "add_safety_type";

    /**
     * Intent extra key for a password to prefill; initData uses it only in type 2.
     */
    private static final String ADD_SAFETY_PWD = "add_safety_pwd";

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ll_cust_content)
    LinearLayout mLlCustContent;
    @BindView(R.id.ll_cust_pwd)
    LinearLayout mLlCustPwd;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.et_account)
    EditText title;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    private View view;
    private EditText custcontent;
    private EditText custtitle;
    private EditText custpwdtitle;
    private EditText custpwd;
    private EditText currency;
    private EditText wallet_address;
    private EditText keystore;
    private EditText mnemonic;
    private EditText name;
    private EditText pwd;
    private EditText cardnumber;
    private EditText content;
    /**
     * These fields are set only by the layout of the matching type, so each is null under the
     * other types.
     */
    private EditText id, accountname, issuer;
    private EditText private_key;
    private TextView mTvCustTitle;
    private TextView mTvCustContent;
    private TextView mTvCustPwd;
    private TextView mTvPwd;
    private TextView mTvCustPwdTitle;
    private TextView mTvContent;
    private TextView mTvCardNumber;
    private TextView mTvName;
    private TextView mTvId, mTvIssuer;
    private TextView mTvAccountName;
    private TextView mTvCurrency;
    private TextView mTvWalletAddress;
    private TextView mTvMnemonic;
    private TextView mTvKeystore;
    private TextView mTvPrivatekey;
    /**
     * JSON of the entity, set on save only when the entity passes VerifyUtil.isNotEmptyBean; it is
     * then encrypted and stored.
     */
    private String data;
    private LinearLayout mLlPwd;
    private LinearLayout mLlCustPassword;
    /**
     * Record type from the intent; initData and the save branch both switch on it, so the two
     * switches must list the same cases.
     */
    private int mType;
    private String password;
    private ImageView mIvGenerate;
    private PasswordGeneratorDialog passwordGeneratorDialog;

    /**
     * When isFinish is true, context must be an Activity because it is cast to finish the caller
     * after the new screen starts.
     */
    public static void start(Context context, int type, boolean isFinish) {
        Intent intent = new Intent(context, AddSafetyActivity.class);
        intent.putExtra(ADD_SAFETY_TYPE, type);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }


    /**
     * Same as the other start, but also passes pwd; only type 2 puts that value into its password
     * field.
     */
    public static void start(Context context, int type, String pwd, boolean isFinish) {
        Intent intent = new Intent(context, AddSafetyActivity.class);
        intent.putExtra(ADD_SAFETY_TYPE, type);
        intent.putExtra(ADD_SAFETY_PWD, pwd);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        setStatusBar(false, false);
        mTvFinish.setText(getString(R.string.save));

        // The switch below has no default branch, so view is inflated only for types 1 to 5 and
        // mLlContent.addView needs one of them.
        mType = getIntent().getIntExtra(ADD_SAFETY_TYPE, 0);
        password = getIntent().getStringExtra(ADD_SAFETY_PWD);
        // The account title row gets its colour handling for every type, since it sits in the
        // activity layout rather than in a per-type layout.
        TextUtil.setEditColor(this, title, mTvAccount);
        switch (mType) {
            case 1:
                mTvTitle.setText(getString(R.string.safety_digital_account));
                view = LayoutInflater.from(this).inflate(R.layout.layout_add_digital_account, null);
                currency = view.findViewById(R.id.et_currency);
                mTvCurrency = view.findViewById(R.id.tv_currency);
                wallet_address = view.findViewById(R.id.et_wallet_address);
                mTvWalletAddress = view.findViewById(R.id.tv_wallet_address);
                keystore = view.findViewById(R.id.et_keystore);
                mTvKeystore = view.findViewById(R.id.tv_keystore);
                private_key = view.findViewById(R.id.et_private_key);
                mTvPrivatekey = view.findViewById(R.id.tv_private_key);
                mnemonic = view.findViewById(R.id.et_mnemonic);
                mTvMnemonic = view.findViewById(R.id.tv_mnemonic);
                pwd = view.findViewById(R.id.et_pwd);
                mTvPwd = view.findViewById(R.id.tv_pwd);
                TextUtil.setEditColor(this, currency, mTvCurrency);
                TextUtil.setEditColor(this, wallet_address, mTvWalletAddress);
                TextUtil.setEditColor(this, keystore, mTvKeystore);
                TextUtil.setEditColor(this, private_key, mTvPrivatekey);
                TextUtil.setEditColor(this, mnemonic, mTvMnemonic);
                TextUtil.setEditColor(this, pwd, mTvPwd);
                break;
            case 2:
                mTvTitle.setText(getString(R.string.safety_password));
                view = LayoutInflater.from(this).inflate(R.layout.layout_add_pwd, null);
                pwd = view.findViewById(R.id.et_pwd);
                accountname = view.findViewById(R.id.et_account_name);
                mTvAccountName = view.findViewById(R.id.tv_account_name);
                mLlPwd = view.findViewById(R.id.ll_pwd);
                mTvPwd = view.findViewById(R.id.tv_pwd);
                mIvGenerate = view.findViewById(R.id.iv_generate_pw);
                // The generate icon is wired only in type 2, the only layout whose password field
                // setPwd writes into.
                mIvGenerate.setOnClickListener(v -> {

                    setPwd();

                });

                // Prefills the password only when a non-empty value came in through
                // ADD_SAFETY_PWD.
                if (!(TextUtils.isEmpty(password))) {
                    pwd.setText(password);
                }
                TextUtil.setEditColor(this, accountname, mTvAccountName);
                // Type 2 uses setViewColor with the password container mLlPwd instead of
                // setEditColor, because the password row has its own wrapper layout.
                TextUtil.setViewColor(this, pwd, mLlPwd, mTvPwd);
                break;
            case 3:
                mTvTitle.setText(getString(R.string.safety_certificate));
                view = LayoutInflater.from(this).inflate(R.layout.layout_add_certificate, null);
                name = view.findViewById(R.id.et_name);
                mTvName = view.findViewById(R.id.tv_name);
                id = view.findViewById(R.id.et_id);
                mTvId = view.findViewById(R.id.tv_id);
                TextUtil.setEditColor(this, name, mTvName);
                TextUtil.setEditColor(this, id, mTvId);
                break;
            case 4:
                mTvTitle.setText(getString(R.string.safety_bank_card));
                view = LayoutInflater.from(this).inflate(R.layout.layout_add_bank, null);
                name = view.findViewById(R.id.et_name);
                mTvName = view.findViewById(R.id.tv_name);
                cardnumber = view.findViewById(R.id.et_card_number);
                mTvCardNumber = view.findViewById(R.id.tv_card_number);
                issuer = view.findViewById(R.id.et_issuer);
                mTvIssuer = view.findViewById(R.id.tv_issuer);
                TextUtil.setEditColor(this, name, mTvName);
                TextUtil.setEditColor(this, cardnumber, mTvCardNumber);
                TextUtil.setEditColor(this, issuer, mTvIssuer);
                break;
            case 5:
                mTvTitle.setText(getString(R.string.safety_customize));
                view = LayoutInflater.from(this).inflate(R.layout.layout_add_customize, null);
                content = view.findViewById(R.id.et_content);
                mTvContent = view.findViewById(R.id.tv_content);
                TextUtil.setEditColor(this, content, mTvContent);
                break;
        }

        // Adds whichever per-type layout the switch inflated into the fixed content area.
        mLlContent.addView(view);
    }


    /**
     * Opens the password generator for the type 2 password field. The icon turns from 0 to 90
     * degrees when the dialog opens, and back to 0 when the dialog reports a touch outside. A
     * chosen value replaces the field text and moves the cursor to its end. For example, a
     * 12-character result gives setSelection(12).
     */
    public void setPwd() {

        AnimationUtil.rotate(this, mIvGenerate, 0f, 90f);
        passwordGeneratorDialog = new PasswordGeneratorDialog(this) {
            @Override
            protected void onTouchOutside() {
                AnimationUtil.rotate(AddSafetyActivity.this, mIvGenerate, 90f, 0f);
            }
        };
        passwordGeneratorDialog.show();
        passwordGeneratorDialog.setOnContentClickCallback(data -> {
            pwd.setText(data);
            pwd.setSelection(data.length());
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_finish, R.id.rl_cust_content, R.id.rl_cust_pwd})
    public void onclick(View view) {
        // Returns early when ClickUtil.isFastClick flags this view id, so a quick double tap on
        // save does not run the save branch twice.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish:
                // A new entity is built on every save; each setter below runs only for a non-empty
                // field, so blank inputs stay unset rather than stored as empty strings.
                final SecInfoEntityAddEntity secInfoEntity = new SecInfoEntityAddEntity();

                switch (mType) {
                    // Each case reads only the EditTexts that its own initData case bound; a case
                    // for another type would find those fields null.
                    case 1:
                        if (!TextUtils.isEmpty(currency.getText().toString())) {
                            secInfoEntity.setCurrency(currency.getText().toString());
                        }

                        if (!TextUtils.isEmpty(keystore.getText().toString())) {
                            secInfoEntity.setKeystore(keystore.getText().toString());
                        }
                        if (!TextUtils.isEmpty(private_key.getText().toString())) {
                            secInfoEntity.setPrivatekey(private_key.getText().toString());
                        }
                        if (!TextUtils.isEmpty(mnemonic.getText().toString())) {
                            secInfoEntity.setMnemonic(mnemonic.getText().toString());
                        }
                        if (!TextUtils.isEmpty(wallet_address.getText().toString())) {
                            secInfoEntity.setAddress(wallet_address.getText().toString());
                        }
                        if (!TextUtils.isEmpty(pwd.getText().toString())) {
                            secInfoEntity.setPassword(pwd.getText().toString());
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(pwd.getText().toString())) {
                            secInfoEntity.setPassword(pwd.getText().toString());
                        }

                        if (!TextUtils.isEmpty(accountname.getText().toString())) {
                            secInfoEntity.setAccountname(accountname.getText().toString());
                        }

                        break;
                    case 3:
                        if (!TextUtils.isEmpty(name.getText().toString())) {
                            secInfoEntity.setName(name.getText().toString());
                        }
                        if (!TextUtils.isEmpty(id.getText().toString())) {
                            secInfoEntity.setIdcard(id.getText().toString());
                        }
                        break;
                    // In the bank card layout, the name field fills the cardholder, not the name
                    // used by type 3.
                    case 4:
                        if (!TextUtils.isEmpty(name.getText().toString())) {
                            secInfoEntity.setCardholder(name.getText().toString());
                        }
                        if (!TextUtils.isEmpty(cardnumber.getText().toString())) {
                            secInfoEntity.setCrdnumber(cardnumber.getText().toString());
                        }
                        if (!TextUtils.isEmpty(issuer.getText().toString())) {
                            secInfoEntity.setIssuer(issuer.getText().toString());
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(content.getText().toString())) {
                            secInfoEntity.setContent(content.getText().toString());
                        }
                        break;

                }

                // Custom rows are read from the dynamic containers whatever the type, so any type
                // can carry extra title/content and title/password pairs.
                List<CustomEntity> customEntityList = GetViewContentData();
                List<CustomPwdEntity> customPwdEntityList = GetViewPwdData();
                // Lists are attached only when at least one row exists. A row left blank still
                // counts, since the readers add one entity per row.
                if (customEntityList.size() > 0) {
                    secInfoEntity.setCustomEntityList(customEntityList);
                }

                if (customPwdEntityList.size() > 0) {
                    secInfoEntity.setCustomPwdEntityList(customPwdEntityList);
                }

                if (VerifyUtil.isNotEmptyBean(secInfoEntity)) {
                    data = GsonUtil.toJson(secInfoEntity);
                }

                // The record is saved when the title is non-empty or the entity has content. A
                // title alone is enough, and in that case data keeps whatever value it already
                // held.
                if (!TextUtils.isEmpty(title.getText().toString()) || VerifyUtil.isNotEmptyBean(secInfoEntity)) {
                    SecInfoManager.saveSecInfo(Preferences.getToken(), mType, title.getText().toString(), 0, PwEncryUtil.encrypt(data), false, new Date());
                    SecInfoEvent secInfoEvent = new SecInfoEvent();
                    secInfoEvent.setType(mType);
                    // Subscribers receive the saved type through the event. The screen closes
                    // afterwards whether or not anything was saved.
                    EventBus.getDefault().post(secInfoEvent);
                }
                finish();
                break;
            case R.id.rl_cust_content:
                addViewContentItem();
                break;
            case R.id.rl_cust_pwd:
                addViewPwdItem();
                break;
        }
    }


    /**
     * Appends one custom title/content row and then rebinds all rows. Without that call, the new
     * row would have no delete or colour handling.
     */
    public void addViewContentItem() {

        // Reuses the shared view field, which now points at the new row rather than the per-type
        // layout.
        view = LayoutInflater.from(this).inflate(R.layout.item_add_safety_cust_content, null);
        mLlCustContent.addView(view);
        addViewContentData();


    }

    /**
     * Walks every child of mLlCustContent, not only the newest, and sets its listeners and colours
     * again. Older rows are rebound each time a row is added, with no extra effect because
     * setOnClickListener replaces the old listener.
     */
    private void addViewContentData() {
        int count = mLlCustContent.getChildCount();
        for (int i = 0; i < count; i++) {
            View vv = mLlCustContent.getChildAt(i);
            custtitle = vv.findViewById(R.id.et_cust_title);
            mTvCustTitle = vv.findViewById(R.id.tv_cust_title);
            custcontent = vv.findViewById(R.id.et_cust_content);
            mTvCustContent = vv.findViewById(R.id.tv_cust_content);
            SwipeMenuLayout smlContent = vv.findViewById(R.id.sm_cust_content);
            ImageView ivDelete = vv.findViewById(R.id.iv_delete);
            TextView tvDeleteContent = vv.findViewById(R.id.tv_delete_content);
            // The delete icon only opens the swipe menu. The row is removed by tapping the
            // revealed delete text.
            ivDelete.setOnClickListener(v -> {
                smlContent.smoothExpand();
            });
            tvDeleteContent.setOnClickListener(v -> {
                // Captures the row view itself, so the row removed is the one tapped even if other
                // rows were removed before it.
                mLlCustContent.removeView(vv);

            });

            TextUtil.setEditColor(this, custtitle, mTvCustTitle);
            TextUtil.setEditColor(this, custcontent, mTvCustContent);
        }
    }

    /**
     * Builds one CustomEntity per row in on-screen order, trimming text that is not empty. For
     * example, a title of "  pin " becomes "pin", and a title of only spaces passes the isEmpty
     * check and becomes "". The shared custtitle and custcontent fields are left pointing at the
     * last row.
     */
    public List<CustomEntity> GetViewContentData() {
        List<CustomEntity> list = new ArrayList<>();
        int count = mLlCustContent.getChildCount();
        for (int i = 0; i < count; i++) {
            View tempView = mLlCustContent.getChildAt(i);
            CustomEntity customEntity = new CustomEntity();
            custtitle = tempView.findViewById(R.id.et_cust_title);
            custcontent = tempView.findViewById(R.id.et_cust_content);
            if (custtitle != null) {
                if (!TextUtils.isEmpty(custtitle.getText().toString())) {
                    customEntity.setTitle(custtitle.getText().toString().trim());
                }
            }
            if (custcontent != null) {
                if (!TextUtils.isEmpty(custcontent.getText().toString())) {
                    customEntity.setContent(custcontent.getText().toString().trim());
                }

            }
            list.add(customEntity);
        }

        return list;
    }

    /**
     * Appends one custom title/password row, then rebinds all password rows in the same way as the
     * content rows.
     */
    public void addViewPwdItem() {
        view = LayoutInflater.from(this).inflate(R.layout.item_add_safety_cust_pwd, null);
        mLlCustPwd.addView(view);
        addViewPwdData();

    }

    /**
     * Rebinds every password row: swipe-to-delete, a generator dialog for that row, and colour
     * handling. mLlCustPassword and mTvCustPwd are overwritten on each pass and end on the last
     * row.
     */
    public void addViewPwdData() {
        int count = mLlCustPwd.getChildCount();
        for (int i = 0; i < count; i++) {
            View vv = mLlCustPwd.getChildAt(i);
            custpwdtitle = vv.findViewById(R.id.et_cust_pwd_title);
            mTvCustPwdTitle = vv.findViewById(R.id.tv_cust_pwd_title);
            mLlCustPassword = vv.findViewById(R.id.ll_cust_pwd);
            SwipeMenuLayout smlPwd = vv.findViewById(R.id.sm_cust_pwd);
            ImageView ivDelete = vv.findViewById(R.id.iv_delete);
            TextView tvDelete = vv.findViewById(R.id.tv_delete_pwd);

            ivDelete.setOnClickListener(v -> {

                smlPwd.smoothExpand();
            });
            tvDelete.setOnClickListener(v -> {
                mLlCustPwd.removeView(vv);
            });
            ImageView ivCustPwd = vv.findViewById(R.id.iv_cust_pwd);
            // This local shadows the field of the same name, so each generator lambda captures its
            // own row's field.
            EditText custpwd = vv.findViewById(R.id.et_cust_pwd);
            mTvCustPwd = vv.findViewById(R.id.tv_cust_pwd);
            ivCustPwd.setOnClickListener(v -> {
                AnimationUtil.rotate(this, ivCustPwd, 0f, 90f);
                // Each open replaces the shared passwordGeneratorDialog, so the field always holds
                // the most recently opened dialog from either generator.
                passwordGeneratorDialog = new PasswordGeneratorDialog(this) {
                    @Override
                    protected void onTouchOutside() {
                        AnimationUtil.rotate(AddSafetyActivity.this, ivCustPwd, 90f, 0f);
                    }
                };
                passwordGeneratorDialog.show();
                // The result goes into this row's password field only, with the cursor placed at
                // its end.
                passwordGeneratorDialog.setOnContentClickCallback(data -> {
                    custpwd.setText(data);
                    custpwd.setSelection(data.length());
                });
            });

            TextUtil.setEditColor(this, custpwdtitle, mTvCustPwdTitle);
            TextUtil.setViewColor(this, custpwd, mLlCustPassword, mTvCustPwd);
        }
    }

    /**
     * Mirrors GetViewContentData for password rows: one CustomPwdEntity per row, with trimmed
     * title and password set only when non-empty. Rows are read in on-screen order after any
     * deletions.
     */
    public List<CustomPwdEntity> GetViewPwdData() {
        List<CustomPwdEntity> list = new ArrayList<>();
        int count = mLlCustPwd.getChildCount();
        for (int i = 0; i < count; i++) {
            View tempView = mLlCustPwd.getChildAt(i);
            CustomPwdEntity customPwdEntity = new CustomPwdEntity();
            this.custpwdtitle = tempView.findViewById(R.id.et_cust_pwd_title);
            this.custpwd = tempView.findViewById(R.id.et_cust_pwd);

            if (custpwdtitle != null) {
                if (!TextUtils.isEmpty(custpwdtitle.getText().toString())) {
                    customPwdEntity.setTitle(custpwdtitle.getText().toString().trim());
                }
            }
            if (custpwd != null) {
                if (!TextUtils.isEmpty(custpwd.getText().toString())) {
                    customPwdEntity.setPwd(custpwd.getText().toString().trim());
                }
            }

            list.add(customPwdEntity);
        }

        return list;

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    /**
     * Layout that holds the bound views and into which initData adds the per-type form.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_safety;
    }

    /**
     * Shows the message as an image toast through ToastUtil.
     */
    public void showMessage(String message) {
        ToastUtil.create().showImgToast(message);
    }
}
