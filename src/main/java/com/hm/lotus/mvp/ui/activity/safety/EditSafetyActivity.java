/*
 * Edits one stored secure record of one of five kinds (types 1 to 5: digital account, password,
 * certificate, bank card, custom text), passed in through the launching intent. initData reads the
 * record's info either as plain JSON or, if that parse throws, as decrypted JSON, then inflates
 * the form for the record's type and fills it. It also rebuilds any saved custom content and
 * custom password rows. The EditText fields are bound only for the current type, and onclick's
 * save branch reads them by the same type number, so both switches must stay in step. Saving
 * rebuilds the entity from the screen, encrypts its JSON and updates it through SecInfoManager.
 * Deleting goes through a confirmation dialog. Both post a SecInfoEvent on the default EventBus.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.data.entity.CustomEntity;
import com.hm.lotus.data.entity.CustomPwdEntity;
import com.hm.lotus.data.entity.SecInfoEntityAddEntity;
import com.hm.lotus.data.event.SecInfoEvent;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.CurrencyDialog;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改安全
 */
public class EditSafetyActivity extends BaseManagerActivity {

    /**
     * Intent extra key shared by start, which writes the record, and initData, which reads it back
     * as a Serializable.
     */
    private static final String EXTRA_NAME_SECINFOENTITY = "secinfo_entity";
    @BindView(R.id.et_account)
    EditText title;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.rl_delete_wallet)
    RelativeLayout mRlDeleteWallet;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.ll_cust_content)
    LinearLayout mLlCustContent;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Replaced on every setCustPwd call, so it only ever refers to the most recently opened
     * generator.
     */
    private PasswordGeneratorDialog passwordGeneratorDialog;
    private View view;
    private CurrencyDialog currencyDialog;
    private SecInfoEntity secInfoEntity;
    private SecInfoEntityAddEntity secInfoEntityAddEntity;
    /**
     * Encrypted JSON payload built on save; it is only reassigned when the rebuilt entity is
     * non-empty, otherwise it keeps its previous value.
     */
    private String data;

    private EditText name;
    private EditText cardnumber;
    private EditText issuer;
    private EditText id;
    private EditText currency;
    private EditText wallet_address;
    private EditText keystore;
    private EditText private_key;
    private EditText mnemonic;
    private EditText pwd;
    private EditText accountname;
    private EditText content;
    private View viewContent;
    /**
     * Working cursors reused by the row loops; after any loop over mLlCustContent they point at
     * the last row visited.
     */
    private EditText custtitle;
    private EditText custcontent;
    private View viewPwd;
    @BindView(R.id.ll_cust_pwd)
    LinearLayout mLlCustPwd;
    private EditText custpwd;
    private EditText custpwdtitle;


    private ImageView mIvGenerate;

    private TextView mTvName;
    private TextView mTvCardNumber;
    private TextView mTvId;
    private TextView mTvIssuer;
    private TextView mTvContent;
    private TextView mTvCustTitle;
    private TextView mTvCustContent;
    private TextView mTvCustPwd;
    private TextView mTvCustPwdTitle;
    private TextView mTvCurrency;
    private TextView mTvWalletAddress;
    private TextView mTvKeystore;
    private TextView mTvPrivatekey;
    private TextView mTvMnemonic;
    private TextView mTvPwd;
    private TextView mTvAcountName;
    private LinearLayout mLlCustPassword;
    private LinearLayout mLlPwd;

    /**
     * When isFinish is true the context is cast to Activity and finished after the new screen
     * starts, so callers must then pass an Activity.
     */
    public static void start(Context context, SecInfoEntity secInfoEntity, boolean isFinish) {
        Intent intent = new Intent(context, EditSafetyActivity.class);
        intent.putExtra(EXTRA_NAME_SECINFOENTITY, secInfoEntity);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Reuses the add-record layout; initData turns it into an edit screen by relabelling the
        // finish button as save and showing the delete row.
        return R.layout.activity_add_safety;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvFinish.setText(getString(R.string.save));
        mRlDeleteWallet.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            // Reads the record back through the same key that start used to put it in.
            secInfoEntity = (SecInfoEntity) getIntent().getSerializableExtra(EXTRA_NAME_SECINFOENTITY);
            try {
                // Stored info is tried as plain JSON first; if parsing throws, it is decrypted
                // with PwEncryUtil and parsed again, so both plain and encrypted records open.
                secInfoEntityAddEntity = GsonUtil.fromJson(secInfoEntity.getInfo(), SecInfoEntityAddEntity.class);
            } catch (Exception e) {
                secInfoEntityAddEntity = GsonUtil.fromJson(PwEncryUtil.decrypt(secInfoEntity.getInfo()),
                        SecInfoEntityAddEntity.class);
            }
        }
        TextUtil.setEditColor(this, title, mTvAccount);
        // Fills the shared title field, which every type shows above its own form.
        TextUtil.setText(title, secInfoEntity.getTitle());
        // Each case inflates its own form and binds only that form's fields; the fields of other
        // types stay null, and any type outside 1 to 5 leaves view unset.
        switch (secInfoEntity.getType()) {
            case 1:
                mTvTitle.setText(getString(R.string.safety_digital_account));
                // Inflated without a parent and attached only at the end of initData, after the
                // custom rows have been added.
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
                TextUtil.setEditColor(this, wallet_address,mTvWalletAddress);
                TextUtil.setEditColor(this, keystore, mTvKeystore);
                TextUtil.setEditColor(this, private_key, mTvPrivatekey);
                TextUtil.setEditColor(this, mnemonic, mTvMnemonic);
                TextUtil.setEditColor(this, pwd, mTvPwd);
                // Each fill method runs only when parsing produced an entity, and only after its
                // case has bound the fields it writes.
                if (secInfoEntityAddEntity != null) {
                    setDigitalAccount();
                }
                break;
            case 2:
                mTvTitle.setText(getString(R.string.safety_password));
                view = LayoutInflater.from(this).inflate(R.layout.layout_add_pwd, null);
                pwd = view.findViewById(R.id.et_pwd);
                accountname = view.findViewById(R.id.et_account_name);
                mTvAcountName = view.findViewById(R.id.tv_account_name);
                mLlPwd = view.findViewById(R.id.ll_pwd);
                mTvPwd = view.findViewById(R.id.tv_pwd);
                mIvGenerate = view.findViewById(R.id.iv_generate_pw);
                // The generator icon writes its result straight into this form's password field.
                mIvGenerate.setOnClickListener(v -> setCustPwd(mIvGenerate, pwd));
                TextUtil.setEditColor(this, accountname, mTvAcountName);
                // The password sits inside a LinearLayout, so setViewColor also receives that
                // wrapper, unlike the plain fields that use setEditColor.
                TextUtil.setViewColor(this, pwd, mLlPwd, mTvPwd);
                if (secInfoEntityAddEntity != null) {
                    setPwd();
                }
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
                if (secInfoEntityAddEntity != null) {
                    setCertificate();
                }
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
                if (secInfoEntityAddEntity != null) {
                    setBank();
                }
                break;
            case 5:
                mTvTitle.setText(getString(R.string.safety_customize));
                view = LayoutInflater.from(this).inflate(R.layout.layout_add_customize, null);
                content = view.findViewById(R.id.et_content);
                mTvContent = view.findViewById(R.id.tv_content);
                TextUtil.setEditColor(this, content, mTvContent);
                if (secInfoEntityAddEntity != null) {
                    setCustom();
                }
                break;
        }
        // Adds one row per saved custom content entry. addViewContentItem leaves custtitle and
        // custcontent on the last child, which is the row just added. For example, with two
        // entries, the second call loops over rows 0 and 1 and ends on row 1, so that row gets
        // entry 1's text.
        if (secInfoEntityAddEntity != null && secInfoEntityAddEntity.getCustomEntityList() != null) {
            for (int i = 0; i < secInfoEntityAddEntity.getCustomEntityList().size(); i++) {
                addViewContentItem();
                // Empty title or content is skipped, so that field of the new row stays blank.
                if (!TextUtils.isEmpty(secInfoEntityAddEntity.getCustomEntityList().get(i).getTitle())) {
                    custtitle.setText(secInfoEntityAddEntity.getCustomEntityList().get(i).getTitle());
                }
                if (!TextUtils.isEmpty(secInfoEntityAddEntity.getCustomEntityList().get(i).getContent())) {
                    custcontent.setText(secInfoEntityAddEntity.getCustomEntityList().get(i).getContent());
                }
            }
        }
        if (secInfoEntityAddEntity != null && secInfoEntityAddEntity.getCustomPwdEntityList() != null) {
            for (int i = 0; i < secInfoEntityAddEntity.getCustomPwdEntityList().size(); i++) {
                // Inflating with the container as parent but attachToRoot false gives the row the
                // container's layout params before it is added explicitly.
                viewPwd = LayoutInflater.from(this).inflate(R.layout.item_add_safety_cust_pwd, mLlCustPwd, false);
                mLlCustPwd.addView(viewPwd);
                // After the i-th row is added, every row 0 to i is visited again and given the
                // text of list entry j. This matches rows to entries by position, so it relies on
                // mLlCustPwd holding only rows added by this loop.
                for (int j = 0; j < mLlCustPwd.getChildCount(); j++) {
                    View index = mLlCustPwd.getChildAt(j);
                    custpwdtitle = index.findViewById(R.id.et_cust_pwd_title);
                    mTvCustPwdTitle = index.findViewById(R.id.tv_cust_pwd_title);
                    mLlCustPassword = index.findViewById(R.id.ll_cust_pwd);
                    SwipeMenuLayout swipeMenuLayout = index.findViewById(R.id.sm_cust_pwd);
                    ImageView iv_delete = index.findViewById(R.id.iv_delete);
                    TextView delete_pwd = index.findViewById(R.id.tv_delete_pwd);
                    ImageView iv_cust_pwd = index.findViewById(R.id.iv_cust_pwd);
                    EditText et_cust_pwd = index.findViewById(R.id.et_cust_pwd);
                    mTvCustPwd = index.findViewById(R.id.tv_cust_pwd);
                    if (!TextUtils.isEmpty(secInfoEntityAddEntity.getCustomPwdEntityList().get(j).getTitle())) {
                        custpwdtitle.setText(secInfoEntityAddEntity.getCustomPwdEntityList().get(j).getTitle());
                    }
                    if (!TextUtils.isEmpty(secInfoEntityAddEntity.getCustomPwdEntityList().get(j).getPwd())) {
                        et_cust_pwd.setText(secInfoEntityAddEntity.getCustomPwdEntityList().get(j).getPwd());
                    }
                    // The delete icon only opens the swipe menu; the revealed delete text removes
                    // the row, so GetViewPwdData no longer sees it on save.
                    iv_delete.setOnClickListener(v -> swipeMenuLayout.smoothExpand());
                    delete_pwd.setOnClickListener(v -> mLlCustPwd.removeView(index));
                    // Each row's generator fills that row's own password field, captured here as
                    // effectively final locals.
                    iv_cust_pwd.setOnClickListener(v -> setCustPwd(iv_cust_pwd, et_cust_pwd));
                    TextUtil.setEditColor(this, custpwdtitle, mTvCustPwdTitle);
                    TextUtil.setViewColor(this, et_cust_pwd, mLlCustPassword, mTvCustPwd);
                }
            }
        }
        // The type-specific form goes into mLlContent only after the custom rows are built.
        mLlContent.addView(view);
    }

    /**
     * Rotates the generator icon from 0 to 90 degrees while the dialog is open; the overridden
     * onTouchOutside turns it back to 0 when the dialog is dismissed by an outside touch.
     */
    public void setCustPwd(ImageView iv_cust_pwd, EditText et_cust_pwd) {
        AnimationUtil.rotate(this, iv_cust_pwd, 0F, 90F);
        passwordGeneratorDialog = new PasswordGeneratorDialog(this) {
            @Override
            protected void onTouchOutside() {
                AnimationUtil.rotate(EditSafetyActivity.this, iv_cust_pwd, 90F, 0F);
            }
        };
        passwordGeneratorDialog.show();
        // The callback is registered after show. It replaces the field's text and puts the cursor
        // after the last character; for example, a 12-character result leaves the selection at 12.
        passwordGeneratorDialog.setOnContentClickCallback(content -> {
            et_cust_pwd.setText(content);
            et_cust_pwd.setSelection(content.length());
        });
    }

    /**
     * Fills the type 1 form from the parsed entity; it needs the case 1 bindings, or these fields
     * are null.
     */
    public void setDigitalAccount() {
        TextUtil.setText(currency, secInfoEntityAddEntity.getCurrency());
        TextUtil.setText(wallet_address, secInfoEntityAddEntity.getAddress());
        TextUtil.setText(keystore, secInfoEntityAddEntity.getKeystore());
        TextUtil.setText(private_key, secInfoEntityAddEntity.getPrivatekey());
        TextUtil.setText(mnemonic, secInfoEntityAddEntity.getMnemonic());
        TextUtil.setText(pwd, secInfoEntityAddEntity.getPassword());
    }

    /**
     * Password form: only the account name and password are restored; the pwd field here is the
     * one bound in case 2.
     */
    public void setPwd() {
        TextUtil.setText(accountname, secInfoEntityAddEntity.getAccountname());
        TextUtil.setText(pwd, secInfoEntityAddEntity.getPassword());
    }

    /**
     * Certificate form: the name field shows the holder name and the id field shows the ID card
     * number.
     */
    public void setCertificate() {
        TextUtil.setText(name, secInfoEntityAddEntity.getName());
        TextUtil.setText(id, secInfoEntityAddEntity.getIdcard());
    }

    /**
     * Bank form reuses the name field for the cardholder, matching how save writes it back with
     * setCardholder.
     */
    public void setBank() {
        TextUtil.setText(name, secInfoEntityAddEntity.getCardholder());
        TextUtil.setText(cardnumber, secInfoEntityAddEntity.getCrdnumber());
        TextUtil.setText(issuer, secInfoEntityAddEntity.getIssuer());
    }

    /**
     * Custom form holds a single free-text content field.
     */
    public void setCustom() {
        TextUtil.setText(content, secInfoEntityAddEntity.getContent());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * One handler for back, save, delete and the two add-row buttons.
     */
    @OnClick({R.id.iv_back, R.id.tv_finish, R.id.rl_delete_wallet, R.id.rl_cust_content, R.id.rl_cust_pwd})
    public void onclick(View view) {
        // Returns at once when ClickUtil reports a fast repeat click for this view id.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                // Back does not leave directly; it asks through the dialog first, and id 1 there
                // means finish.
                setDialog(1, getString(R.string.abandon_all));
                break;
            case R.id.rl_delete_wallet:
                setDialog(2, getString(R.string.want_to_delete));
                break;
            case R.id.tv_finish:
                // Starts from a fresh entity rather than the loaded one, so any field left empty
                // on screen is dropped from the saved record.
                SecInfoEntityAddEntity SecInfoEntityAddEntity = new SecInfoEntityAddEntity();
                // Must use the same type numbers as initData, because only that type's fields are
                // non-null here.
                switch (secInfoEntity.getType()) {
                    case 1:
                        if (!TextUtils.isEmpty(currency.getText().toString())) {
                            SecInfoEntityAddEntity.setCurrency(currency.getText().toString());
                        }
                        if (!TextUtils.isEmpty(keystore.getText().toString())) {
                            SecInfoEntityAddEntity.setKeystore(keystore.getText().toString());
                        }
                        if (!TextUtils.isEmpty(private_key.getText().toString())) {
                            SecInfoEntityAddEntity.setPrivatekey(private_key.getText().toString());
                        }
                        if (!TextUtils.isEmpty(mnemonic.getText().toString())) {
                            SecInfoEntityAddEntity.setMnemonic(mnemonic.getText().toString());
                        }
                        if (!TextUtils.isEmpty(wallet_address.getText().toString())) {
                            SecInfoEntityAddEntity.setAddress(wallet_address.getText().toString());
                        }
                        if (!TextUtils.isEmpty(pwd.getText().toString())) {
                            SecInfoEntityAddEntity.setPassword(pwd.getText().toString());
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(pwd.getText().toString())) {
                            SecInfoEntityAddEntity.setPassword(pwd.getText().toString());
                        }
                        if (!TextUtils.isEmpty(accountname.getText().toString())) {
                            SecInfoEntityAddEntity.setAccountname(accountname.getText().toString());
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(name.getText().toString())) {
                            SecInfoEntityAddEntity.setName(name.getText().toString());
                        }
                        if (!TextUtils.isEmpty(id.getText().toString())) {
                            SecInfoEntityAddEntity.setIdcard(id.getText().toString());
                        }
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(name.getText().toString())) {
                            SecInfoEntityAddEntity.setCardholder(name.getText().toString());
                        }
                        if (!TextUtils.isEmpty(cardnumber.getText().toString())) {
                            SecInfoEntityAddEntity.setCrdnumber(cardnumber.getText().toString());
                        }
                        if (!TextUtils.isEmpty(issuer.getText().toString())) {
                            SecInfoEntityAddEntity.setIssuer(issuer.getText().toString());
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(content.getText().toString())) {
                            SecInfoEntityAddEntity.setContent(content.getText().toString());
                        }
                        break;
                }
                // Both helpers return one entity per row still present, so removed rows are gone
                // and blank rows are kept.
                List<CustomEntity> list = GetViewContentData();
                final List<CustomPwdEntity> list1 = GetViewPwdData();
                // The custom lists are attached only when at least one row exists, so an entity
                // with no rows keeps its lists unset.
                if (list.size() > 0) {
                    SecInfoEntityAddEntity.setCustomEntityList(list);
                }
                if (list1.size() > 0) {
                    SecInfoEntityAddEntity.setCustomPwdEntityList(list1);
                }
                // JSON is produced only for a non-empty entity; otherwise data keeps whatever it
                // held before.
                if (VerifyUtil.isNotEmptyBean(SecInfoEntityAddEntity)) {
                    data = GsonUtil.toJson(SecInfoEntityAddEntity);
                }
                // The record is updated when either the title or the entity has content. The
                // payload is the encrypted JSON, and the event carries both the record id and its
                // type.
                if (!TextUtils.isEmpty(title.getText().toString()) || VerifyUtil.isNotEmptyBean(SecInfoEntityAddEntity)) {
                    SecInfoManager.UpdateSecInfo(Preferences.getToken(), secInfoEntity.getId(), title.getText().toString(), PwEncryUtil.encrypt(data));
                    SecInfoEvent secInfoEvent = new SecInfoEvent();
                    secInfoEvent.setId(secInfoEntity.getId());
                    secInfoEvent.setType(secInfoEntity.getType());
                    EventBus.getDefault().post(secInfoEvent);
                }

                // The screen closes after save whether or not an update was made.
                finish();
                break;
            case R.id.rl_cust_content:
                // Adds one blank row and rebinds listeners on all rows.
                addViewContentItem();
                break;
            case R.id.rl_cust_pwd:
                addViewPwdItem();

                break;

        }
    }

    /**
     * Builds one CustomEntity per row in display order. Title and content are trimmed and set only
     * when the raw text is non-empty. For example, a row with title "  A " and empty content
     * yields title "A" and no content.
     */
    public List<CustomEntity> GetViewContentData() {
        List<CustomEntity> numlist = new ArrayList<>();
        for (int i = 0; i < mLlCustContent.getChildCount(); i++) {
            View index = mLlCustContent.getChildAt(i);
            CustomEntity numDetailEntity = new CustomEntity();
            custtitle = index.findViewById(R.id.et_cust_title);
            custcontent = index.findViewById(R.id.et_cust_content);
            // Null checks cover children that lack these ids.
            if (custtitle != null && !TextUtils.isEmpty(custtitle.getText().toString())) {
                numDetailEntity.setTitle(custtitle.getText().toString().trim());
            }
            if (custcontent != null && !TextUtils.isEmpty(custcontent.getText().toString())) {
                numDetailEntity.setContent(custcontent.getText().toString().trim());
            }
            numlist.add(numDetailEntity);
        }
        return numlist;
    }

    /**
     * Same walk as GetViewContentData but over the password rows, reading each row's title and
     * password fields.
     */
    public List<CustomPwdEntity> GetViewPwdData() {
        List<CustomPwdEntity> list = new ArrayList<>();
        for (int i = 0; i < mLlCustPwd.getChildCount(); i++) {
            View index = mLlCustPwd.getChildAt(i);
            CustomPwdEntity customPwdEntity = new CustomPwdEntity();
            custpwdtitle = index.findViewById(R.id.et_cust_pwd_title);
            custpwd = index.findViewById(R.id.et_cust_pwd);
            if (custpwdtitle != null && !TextUtils.isEmpty(custpwdtitle.getText().toString())) {
                customPwdEntity.setTitle(custpwdtitle.getText().toString().trim());
            }
            if (custpwd != null && !TextUtils.isEmpty(custpwd.getText().toString())) {
                customPwdEntity.setPwd(custpwd.getText().toString().trim());
            }
            list.add(customPwdEntity);
        }
        return list;
    }

    /**
     * Shows the message through ToastUtil's image toast.
     */
    public void showMessage(String message) {
        ToastUtil.create().showImgToast(message);
    }

    /**
     * Shows a confirmation dialog titled with the given text. Only a callback value of 1 acts: id
     * 1 finishes the screen, and any other id deletes the record.
     */
    public void setDialog(int id, String dialog) {
        currencyDialog = new CurrencyDialog(this);
        currencyDialog.show();
        currencyDialog.setTitleText(dialog);
        currencyDialog.setContentVisible();
        currencyDialog.setTextColor(R.color.color_99, R.color.color_51);
        currencyDialog.setOnClickCallback(value -> {
            if (value == 1) {
                if (id == 1) {
                    finish();
                } else if (secInfoEntity != null) {
                    // Deletes the record through SecInfoManager, then posts an event with only the
                    // type set, then opens HomeActivity with its finish flag set to true.
                    SecInfoManager.deleteSecInfo(Preferences.getToken(), secInfoEntity.getId());
                    SecInfoEvent secInfoEvent = new SecInfoEvent();
                    secInfoEvent.setType(secInfoEntity.getType());
                    EventBus.getDefault().post(secInfoEvent);
                    HomeActivity.start(EditSafetyActivity.this, true);
                }
            }
        });
    }

    /**
     * Inflated without a parent, then all password rows are rebound so the new row gets its
     * listeners and colors.
     */
    public void addViewPwdItem() {
        viewPwd = LayoutInflater.from(this).inflate(R.layout.item_add_safety_cust_pwd, null);
        mLlCustPwd.addView(viewPwd);
        addViewPwdData();
    }

    /**
     * Same pattern for content rows; after addViewContentData the custtitle and custcontent fields
     * point at this new row, which initData relies on.
     */
    public void addViewContentItem() {
        viewContent = LayoutInflater.from(this).inflate(R.layout.item_add_safety_cust_content, null);
        mLlCustContent.addView(viewContent);
        addViewContentData();
    }

    /**
     * Visits every content row, not just the new one, setting its delete listeners and field
     * colors again; the cursor fields end on the last row.
     */
    private void addViewContentData() {
        for (int i = 0; i < mLlCustContent.getChildCount(); i++) {
            View index = mLlCustContent.getChildAt(i);
            custtitle = index.findViewById(R.id.et_cust_title);
            mTvCustTitle = index.findViewById(R.id.tv_cust_title);
            custcontent = index.findViewById(R.id.et_cust_content);
            mTvCustContent = index.findViewById(R.id.tv_cust_content);
            SwipeMenuLayout swipeMenuLayout = index.findViewById(R.id.sm_cust_content);
            ImageView iv_delete = index.findViewById(R.id.iv_delete);
            TextView delete_content = index.findViewById(R.id.tv_delete_content);
            iv_delete.setOnClickListener(v -> swipeMenuLayout.smoothExpand());
            // Removing a row from the container is enough to drop it from the next
            // GetViewContentData result.
            delete_content.setOnClickListener(v -> mLlCustContent.removeView(index));
            TextUtil.setEditColor(this, custtitle, mTvCustTitle);
            TextUtil.setEditColor(this, custcontent, mTvCustContent);
        }
    }

    /**
     * Visits every password row, setting its swipe delete, generator button and color handling
     * again.
     */
    public void addViewPwdData() {
        for (int i = 0; i < mLlCustPwd.getChildCount(); i++) {
            View index = mLlCustPwd.getChildAt(i);
            custpwdtitle = index.findViewById(R.id.et_cust_pwd_title);
            mTvCustPwdTitle = index.findViewById(R.id.tv_cust_pwd_title);
            mLlCustPassword = index.findViewById(R.id.ll_cust_pwd);
            SwipeMenuLayout swipeMenuLayout = index.findViewById(R.id.sm_cust_pwd);
            ImageView iv_delete = index.findViewById(R.id.iv_delete);
            TextView delete_pwd = index.findViewById(R.id.tv_delete_pwd);
            iv_delete.setOnClickListener(v -> swipeMenuLayout.smoothExpand());
            delete_pwd.setOnClickListener(v -> mLlCustPwd.removeView(index));
            ImageView iv_cust_pwd = index.findViewById(R.id.iv_cust_pwd);
            EditText et_cust_pwd = index.findViewById(R.id.et_cust_pwd);
            mTvCustPwd = index.findViewById(R.id.tv_cust_pwd);
            // Each row's lambda captures its own icon and field, so generated passwords land in
            // the row whose icon was tapped.
            iv_cust_pwd.setOnClickListener(v -> setCustPwd(iv_cust_pwd, et_cust_pwd));
            TextUtil.setEditColor(this, custpwdtitle, mTvCustPwdTitle);
            TextUtil.setViewColor(this, et_cust_pwd, mLlCustPassword, mTvCustPwd);
        }
    }
}
