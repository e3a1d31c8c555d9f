/*
 * Binds the views of the private-key import screen to the activity's fields and sends clicks from
 * five of those views to one onclick method on the activity, which has to tell them apart by the
 * view it receives. The constructor looks up each view by id under a root view, and it fails at
 * once if a view is missing or has the wrong type. It keeps the five clickable views in its own
 * fields so that unbind can detach their listeners later. unbind may run only once; it sets every
 * bound activity field to null and removes the listeners.
 */
package com.hm.lotus.mvp.ui.activity.wallet.importwallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundTextView;

public class ImportByPrivateKeyActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; setting it to null there also acts as the guard against a second unbind.
     */
    private ImportByPrivateKeyActivity target;

    /**
     * These fields hold the clickable views only so that unbind can remove their listeners; back
     * and my_code have no matching field on the activity.
     */
    private View import_wallet;
    private View generate_pw;
    private View address_type;
    private View back;
    private View my_code;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set, or every required lookup throws.
     */
    public ImportByPrivateKeyActivity_ViewBinding(ImportByPrivateKeyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImportByPrivateKeyActivity_ViewBinding(final ImportByPrivateKeyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from the layout or the view is not of the given class, so a mismatch between
        // layout and fields fails here at construction rather than later.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtPrivatekey = Utils.findRequiredViewAsType(source, R.id.et_privatekey, "field 'mEtPrivatekey'", EditText.class);
        target.mEtWalletName = Utils.findRequiredViewAsType(source, R.id.et_wallet_name, "field 'mEtWalletName'", EditText.class);
        target.mEtWalletPw = Utils.findRequiredViewAsType(source, R.id.et_wallet_password, "field 'mEtWalletPw'", EditText.class);
        target.mEtWalletCofimPw = Utils.findRequiredViewAsType(source, R.id.et_cofim_wallet_password, "field 'mEtWalletCofimPw'", EditText.class);
        target.mCharacters = Utils.findRequiredViewAsType(source, R.id.iv_characters, "field 'mCharacters'", ImageView.class);
        target.mIvUpletter = Utils.findRequiredViewAsType(source, R.id.iv_upletter, "field 'mIvUpletter'", ImageView.class);
        target.mIvLowLetter = Utils.findRequiredViewAsType(source, R.id.iv_lowletter, "field 'mIvLowLetter'", ImageView.class);
        target.mIvDigit = Utils.findRequiredViewAsType(source, R.id.iv_digit, "field 'mIvDigit'", ImageView.class);
        // The view is fetched untyped first, so the same instance is cast into the field and also
        // kept as the click source in import_wallet.
        View view = Utils.findRequiredView(source, R.id.tv_import_wallet, "field 'mTvImportWallet' and method 'onclick'");
        target.mTvImportWallet = Utils.castView(view, R.id.tv_import_wallet, "field 'mTvImportWallet'", RoundTextView.class);
        import_wallet = view;
        // DebouncingOnClickListener drops any click that arrives before the main thread has run
        // its re-enable post, and all such listeners share that state. A fast double tap on import
        // therefore reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.mTvCharacters = Utils.findRequiredViewAsType(source, R.id.tv_characters, "field 'mTvCharacters'", TextView.class);
        target.mTvupletter = Utils.findRequiredViewAsType(source, R.id.tv_upletter, "field 'mTvupletter'", TextView.class);
        target.mTvlowletter = Utils.findRequiredViewAsType(source, R.id.tv_lowletter, "field 'mTvlowletter'", TextView.class);
        target.mTvDigit = Utils.findRequiredViewAsType(source, R.id.tv_digit, "field 'mTvDigit'", TextView.class);
        target.mIvError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'mIvError'", ImageView.class);
        target.mCheckProtocol = Utils.findRequiredViewAsType(source, R.id.ck_protocol, "field 'mCheckProtocol'", CheckBox.class);
        target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.iv_generate_pw, "field 'mIvGenerate' and method 'onclick'");
        target.mIvGenerate = Utils.castView(view1, R.id.iv_generate_pw, "field 'mIvGenerate'", ImageView.class);
        generate_pw = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_address_type, "field 'mTvAddressType' and method 'onclick'");
        target.mTvAddressType = Utils.castView(view2, R.id.tv_address_type, "field 'mTvAddressType'", TextView.class);
        address_type = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.isAddSm = Utils.findRequiredViewAsType(source, R.id.sv_add_sm, "field 'isAddSm'", SwitchView.class);
        // Reuses the local variable view; the back and code views are wired only for clicks and
        // are never assigned to the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
        back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_code, "method 'onclick'");
        my_code = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImportByPrivateKeyActivity target = this.target;
        // A second call throws instead of silently dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity must not touch these fields; any use ends in a
        // NullPointerException.
        target.mTvTitle = null;
        target.mEtPrivatekey = null;
        target.mEtWalletName = null;
        target.mEtWalletPw = null;
        target.mEtWalletCofimPw = null;
        target.mCharacters = null;
        target.mIvUpletter = null;
        target.mIvLowLetter = null;
        target.mIvDigit = null;
        target.mTvImportWallet = null;
        target.mTvCharacters = null;
        target.mTvupletter = null;
        target.mTvlowletter = null;
        target.mTvDigit = null;
        target.mIvError = null;
        target.mCheckProtocol = null;
        target.mTvProtocol = null;
        target.mIvGenerate = null;
        target.mTvAddressType = null;
        target.isAddSm = null;

        // Removing the listeners drops the anonymous listener objects, which hold the activity,
        // from views that may outlive it.
        import_wallet.setOnClickListener(null);
        import_wallet = null;
        generate_pw.setOnClickListener(null);
        generate_pw = null;
        address_type.setOnClickListener(null);
        address_type = null;
        back.setOnClickListener(null);
        back = null;
        my_code.setOnClickListener(null);
        my_code = null;
    }
}
