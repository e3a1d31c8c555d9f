/*
 * Shows a wallet's private key. start puts the stored key string in the intent, and initData
 * decrypts it with PwEncryUtil into a TextView. The copy and QR-code actions both read that
 * TextView's text rather than the intent value. The description is built from several string
 * resources, with one styled clickable segment. Clicks on back, copy and QR pass a per-view-id
 * ClickUtil.isFastClick check before the switch.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.WalletPkeyCodeDialog;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.hm.lotus.view.shape.RoundTextView;
import com.jess.arms.di.component.AppComponent;

public class ExportPrivateKeyActivity extends BaseManagerActivity {

    private static final String EXTRA_WALLET_PRIVATEKEY = "wallet_privatekey";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.tv_privatekey)
    TextView mTvPrivateKey;
    @BindView(R.id.tv_next)
    RoundTextView mTvNext;
    private String mPrivateKey;
    private WalletPkeyCodeDialog walletPkeyCodeDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * When isFinish is true the context is cast to Activity and finished after launching, so
     * callers passing true must pass an Activity.
     */
    public static void start(Context context, String privateKey, boolean isFinish) {
        Intent intent = new Intent(context, ExportPrivateKeyActivity.class);
        intent.putExtra(EXTRA_WALLET_PRIVATEKEY, privateKey);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.export_private_key));
        setWalletDescribe();
        // mPrivateKey keeps the value exactly as received; only the displayed text is decrypted.
        mPrivateKey = getIntent().getExtras().getString(EXTRA_WALLET_PRIVATEKEY);
        mTvPrivateKey.setText(PwEncryUtil.decrypt(mPrivateKey));
    }

    public void setWalletDescribe() {
        // Consuming long clicks keeps the description out of text selection, and the transparent
        // highlight hides the press color of the clickable span.
        mTvDescribe.setOnLongClickListener(view -> true);
        mTvDescribe.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mTvDescribe.setText(R.string.wallet_describe_01);
        mTvDescribe.append(getString(R.string.private_information));
        mTvDescribe.append(getString(R.string.wallet_describe_02));
        // Only the wallet_describe_03 segment gets the span; the other segments are plain text
        // appended around it.
        mTvDescribe.append(buildWalletSpannableString(getString(R.string.wallet_describe_03)));
        mTvDescribe.append(getString(R.string.wallet_describe_04));
        // LinkMovementMethod lets the ClickableSpan receive touches; without it the segment would
        // only be colored.
        mTvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString buildWalletSpannableString(String content) {
        SpannableString span = new SpannableString(content);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置文字颜色
                ds.setColor(getResources().getColor(R.color.color_02));
                //去掉下划线
                ds.setUnderlineText(false);
            }

            // The click handler is empty, so the span only draws its text in color_02 without an
            // underline.
            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        // The span covers the whole content string, from index 0 to its length.
        span.setSpan(clickSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_export_privatekey;
    }

    @OnClick({R.id.iv_back, R.id.iv_code, R.id.tv_next})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // Copies the decrypted text from the view, then restyles the button as copied;
                // nothing in this activity changes it back.
                SystemUtil.copyText(this, mTvPrivateKey.getText().toString());
                mTvNext.setText(R.string.copied);
                mTvNext.getDelegate().setBackgroundColorStart(getResources().getColor(R.color.color_d6_40));
                mTvNext.getDelegate().setBackgroundColorEnd(getResources().getColor(R.color.color_b4_40));
                break;
            case R.id.iv_code:
                // A new dialog is built on each QR click, and its description is set only after
                // show.
                walletPkeyCodeDialog = new WalletPkeyCodeDialog(this, mTvPrivateKey.getText().toString());
                walletPkeyCodeDialog.show();
                walletPkeyCodeDialog.setDesc(getResources().getString(R.string.Wallet_private_key_QR_code));
                break;
            default:
                break;
        }
    }
}
