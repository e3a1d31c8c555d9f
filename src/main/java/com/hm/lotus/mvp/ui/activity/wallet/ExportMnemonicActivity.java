/*
 * Shows a wallet's mnemonic words in a three-column grid. start passes the stored value as an
 * Intent extra. initData runs it through PwEncryUtil.decrypt, splits the result on single spaces
 * and hands the list to MnemonicAdapter. The description is assembled like the keystore export
 * screen, with the mnemonic label in place of the keystore label. Both the back icon and the
 * confirm button close the screen.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.adapter.MnemonicAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.crypto.PwEncryUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.Arrays;
import java.util.List;

public class ExportMnemonicActivity extends BaseManagerActivity {
    /**
     * Extra key shared by start and initData, which must use the same string.
     */
    private static final String EXTRA_WALLET_MNEMONIC = "wallet_mnemonic";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.rcy_mnemonic)
    RecyclerView mRcymemonic;

    private String mMnemonic;
    private MnemonicAdapter mnemonicAdapter;
    /**
     * Fixed-size list backed by the split array; Arrays.asList rejects add and remove.
     */
    private List<String> mnemoniclist;

    /**
     * Starts this activity.
     *
     * @param context       the context to start this {@link Activity} from
     * @param finishCurrent true to finish the calling {@link Activity}
     */
    public static void start(Context context, String mnemonic, boolean finishCurrent) {
        Intent intent = new Intent(context, ExportMnemonicActivity.class);
        intent.putExtra(EXTRA_WALLET_MNEMONIC,mnemonic);
        context.startActivity(intent);
        // The cast needs an Activity context whenever finishCurrent is true.
        if (finishCurrent) {
            ((Activity) context).finish();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_export_mnemonic;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.export_mnemonic));
        setWalletDescribe();
        // getExtras() is used directly, so an Intent launched without any extras throws
        // NullPointerException here; start always supplies one.
        this.mMnemonic = getIntent().getExtras().getString(EXTRA_WALLET_MNEMONIC);
        // Three columns: a 12-word phrase fills four rows and 24 words fill eight.
        mRcymemonic.setLayoutManager(new GridLayoutManager(this, 3));
        mnemonicAdapter = new MnemonicAdapter();
        mRcymemonic.setAdapter(mnemonicAdapter);
        // split(" ") breaks at each single space, so "a b c" gives 3 items. A double space yields
        // an empty string between words, while trailing empty strings are dropped by String.split.
        mnemoniclist = Arrays.asList(PwEncryUtil.decrypt(mMnemonic).split(" "));
        // The list reaches the adapter only after the adapter is attached to the RecyclerView.
        mnemonicAdapter.setData(mnemoniclist);

    }

    public void setWalletDescribe(){
        // Returning true consumes long presses on the description.
        mTvDescribe.setOnLongClickListener(v -> true);
        mTvDescribe.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mTvDescribe.setText(R.string.wallet_describe_01);
        // Same sequence as the keystore screen, with the mnemonic label as the second part.
        mTvDescribe.append(getString(R.string.mnemonic));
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
        // Styles the whole tips string, from 0 to its length, as a link in color_02 without
        // underline.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_02));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @OnClick({R.id.iv_back, R.id.tv_cofim})
    public  void onclick(View view){
        // Taps rejected by ClickUtil do nothing.
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
            // Back and confirm share one branch, and both only finish the activity.
            case R.id.tv_cofim:
                finish();
                break;
            default:
                break;

        }
    }

}
