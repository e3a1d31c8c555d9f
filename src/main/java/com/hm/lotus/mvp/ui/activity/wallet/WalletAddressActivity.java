/*
 * Displays a wallet address received in the launch Intent, draws it as a QR code, and copies it to
 * the clipboard on request. start packs the address under EXTRA_WALLET_ADDRESS, and initData reads
 * it back from the same key. initData then sets the text and renders a 144 dp black-on-white QR
 * bitmap into mIvCode. onclick handles back and copy, and it ignores fast repeat taps first.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.encoding.EncodingHandler;
import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.DensityUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.view.shape.RoundTextView;
import com.jess.arms.di.component.AppComponent;

public class WalletAddressActivity extends BaseManagerActivity {

    /**
     * Key shared by start and initData; the address only arrives if both use it.
     */
    private final static String EXTRA_WALLET_ADDRESS = "wallet_address";
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_wallet_address)
    TextView mWalletAddress;

    @BindView(R.id.tv_copy)
    RoundTextView mTvCopy;

    @BindView(R.id.iv_code)
    ImageView mIvCode;

    /**
     * Set once in initData and used as the QR payload.
     */
    private String walletAddress;

    /**
     * With finish true, the context is cast to Activity, so callers passing true must pass an
     * Activity; the new screen is started before the caller finishes.
     */
    public static void start(Context context, String walletaddress, boolean finish) {
        Intent intent = new Intent(context, WalletAddressActivity.class);
        intent.putExtra(EXTRA_WALLET_ADDRESS, walletaddress);
        context.startActivity(intent);
        if (finish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.wallet_address));
        Bundle bundle = getIntent().getExtras();
        walletAddress = bundle.getString(EXTRA_WALLET_ADDRESS);
        mWalletAddress.setText(walletAddress);
        // Width and height are both 144 dp converted to pixels for the screen density, so the code
        // stays square on every device; the remaining arguments go to EncodingHandler as written.
        Bitmap qrCodeBitmap = EncodingHandler.createQRCodeBitmap(walletAddress, DensityUtil.dp2px(this, 144.0F), DensityUtil.dp2px(this, 144.0F),
                "UTF-8", "H", "1",
                Color.BLACK, Color.WHITE);
        mIvCode.setImageBitmap(qrCodeBitmap);
    }

    @OnClick({R.id.tv_copy, R.id.iv_back})
    public void onclick(View view) {
        // The per-id fast-click check runs before the switch, so a rejected tap does nothing at
        // all.
        if (ClickUtil.isFastClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                // Copies the shown text, which equals walletAddress; the button then switches to
                // the copied label and a different gradient, and nothing here changes it back.
                SystemUtil.copyText(this, mWalletAddress.getText().toString());
                mTvCopy.setText(R.string.copied);
                mTvCopy.getDelegate().setBackgroundColorStart(getResources().getColor(R.color.color_d6_40));
                mTvCopy.getDelegate().setBackgroundColorEnd(getResources().getColor(R.color.color_b4_40));
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout resource this activity returns from initView.
        return R.layout.activity_wallet_address;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
