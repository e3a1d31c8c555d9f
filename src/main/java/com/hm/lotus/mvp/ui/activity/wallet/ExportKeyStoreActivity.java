/*
 * Shows a wallet's keystore text for export. start passes the stored value as an Intent extra,
 * initData runs it through PwEncryUtil.decrypt and displays the result, and the copy button puts
 * that displayed text on the clipboard. The description is built from several string resources,
 * with one span styled as a link in color_02 and no underline. After a copy the button shows a
 * copied label with a lighter gradient, and nothing resets it.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.view.shape.RoundTextView;
import com.jess.arms.di.component.AppComponent;

public class ExportKeyStoreActivity extends BaseManagerActivity {
    /**
     * Extra key shared by start and initData, which must use the same string.
     */
    private static final String EXTRA_WALLET_KEYSTORE = "wallet_ketstore";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.tv_keystore)
    TextView mTvKeyStore;
    @BindView(R.id.tv_copy)
    RoundTextView mTvCopy;

    /**
     * Value as received from the Intent, before decrypt; null if the extra is absent.
     */
    private String mKeyStore;

    /**
     * Starts this activity.
     *
     * @param context       the context to start this {@link Activity} from
     * @param finishCurrent true to finish the calling {@link Activity}
     */
    public static void start(Context context,String keyStore, boolean finishCurrent) {
        Intent intent = new Intent(context, ExportKeyStoreActivity.class);
        intent.putExtra(EXTRA_WALLET_KEYSTORE,keyStore);
        context.startActivity(intent);
        // The cast needs an Activity context whenever finishCurrent is true.
        if (finishCurrent) {
            ((Activity) context).finish();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_export_keystore;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.export_keystore));
        // The description does not depend on the keystore, so it is built before the extra is
        // read.
        setWalletDescribe();
        this.mKeyStore = getIntent().getStringExtra(EXTRA_WALLET_KEYSTORE);
        mTvKeyStore.setText(PwEncryUtil.decrypt(mKeyStore));
    }

    public void setWalletDescribe(){
        // Returning true consumes long presses on the description.
        mTvDescribe.setOnLongClickListener(v -> true);
        // A transparent highlight hides the background LinkMovementMethod draws over a pressed
        // span.
        mTvDescribe.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Parts are added in this order: describe_01, keystore_file, describe_02, the styled
        // describe_03, then describe_04.
        mTvDescribe.setText(R.string.wallet_describe_01);
        mTvDescribe.append(getString(R.string.keystore_file));
        mTvDescribe.append(getString(R.string.wallet_describe_02));
        mTvDescribe.append(buildWalletSpannableString(getString(R.string.wallet_describe_03)));
        mTvDescribe.append(getString(R.string.wallet_describe_04));
        // 设置可以触发的超链接
        mTvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 构建带链接样式的文字
     * @param tips 要显示的文字
     * @return 带链接样式的文字
     */
    private SpannableString buildWalletSpannableString(String tips) {
        SpannableString spannableString = new SpannableString(tips);
        // The span covers the whole tips string, from 0 to its length; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside it.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look with color_02 and no underline.
                ds.setColor(getResources().getColor(R.color.color_02));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @OnClick({R.id.iv_back,R.id.tv_copy})
    public  void onclick(View view){
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                // Copies the decrypted text as shown in mTvKeyStore, not the stored mKeyStore
                // value.
                SystemUtil.copyText(this,mTvKeyStore.getText().toString());
                mTvCopy.setText(R.string.copied);
                // The _40 color variants mark the button as used; they stay until the screen
                // closes.
                mTvCopy.getDelegate().setBackgroundColorStart(getResources().getColor(R.color.color_d6_40));
                mTvCopy.getDelegate().setBackgroundColorEnd(getResources().getColor(R.color.color_b4_40));

                break;
            default:
                break;
        }
    }
}
