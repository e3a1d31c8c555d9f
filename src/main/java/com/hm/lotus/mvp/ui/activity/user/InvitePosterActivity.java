/*
 * Builds an invitation poster and acts on the user's choice from a dialog that opens at once.
 * initData encodes the invite link into a 400 by 400 QR image; the link is the WEB_invite prefix
 * plus the stored invite code. It also appends the code in colour to the invite label and shows
 * InviteFriendsDialog. In its callback, type 3 closes the page, type 2 copies the same link and
 * closes, and type 1 captures the share layout after a 500 ms delay and saves it to the gallery
 * once permission is granted. onDestroy drops the Handler's pending work.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.zxing.encoding.EncodingHandler;
import com.hm.lotus.R;
import com.hm.lotus.app.WebUrlConstant;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.InviteFriendsDialog;
import com.hm.lotus.mvp.ui.dialog.PosterMakingDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.BitmapUtil;
import com.hm.lotus.util.PermissionUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.ToastUtil;
import com.jess.arms.di.component.AppComponent;

public class InvitePosterActivity extends BaseManagerActivity {
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    private String invitecode;
    private InviteFriendsDialog inviteFriendsDialog;
    PosterMakingDialog makingDialog;

    private LoginEntity loginEntity;
    /**
     * Handler for the delayed capture; its queued work is cleared in onDestroy.
     */
    private Handler mHandler = new Handler();

    /**
     * Same contract as InviteFriendsActivity.start: with isLoginStart true, the context must be an
     * Activity, and it is finished.
     */
    public static void start(Context context, boolean isLoginStart) {
        Intent intent = new Intent(context, InvitePosterActivity.class);
        context.startActivity(intent);
        if (isLoginStart)
            ((Activity) context).finish();
    }

    /**
     * No component is built here, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_initiate_poster;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(false, false);
        loginEntity = Preferences.getUserInfo();
        invitecode = loginEntity.getInvite_code();
        // The encoded text is exactly the link that type 2 copies, so scanning the code and
        // pasting the link give the same address.
        mIvCode.setImageBitmap(EncodingHandler.createImage(WebUrlConstant.WEB_invite + invitecode, 400, 400, null));
        setInviteComment();
        inviteFriendsDialog = new InviteFriendsDialog(this);
        inviteFriendsDialog.show();
        // A type other than 1, 2 or 3 matches no branch and leaves the page open.
        inviteFriendsDialog.setOnClickCallback((type) -> {
            if (type == 3) {
                finish();
            } else if (type == 1) {
                //保存到相册
                makingDialog = new PosterMakingDialog(this, R.style.loading_dialog);
                makingDialog.show();
                // The capture runs 500 ms later, right after the making dialog is dismissed, so
                // the bitmap is taken before any permission prompt appears.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        makingDialog.dismiss();
                        // The bitmap is captured whether or not permission is later granted; only
                        // onSuccess saves it.
                        Bitmap bitmap = BitmapUtil.captureView(mRlShare);
                        PermissionUtil.requestPermissions(InvitePosterActivity.this, new PermissionUtil.PermissionCallBack() {
                            @Override
                            public void onSuccess() {
                                BitmapUtil.saveImageToGallery(bitmap, InvitePosterActivity.this);
                                ToastUtil.create().showToast(getString(R.string.successfully_saved_album));
                                finish();
                            }

                            @Override
                            public void onFailure() {
                                // A refused request closes the page without saving.
                                finish();
                            }

                            @Override
                            public void onAlwaysFailure() {
                                // A permanent refusal shows PermissionUtil's dialog with argument
                                // 1 and, unlike onFailure, keeps the page open.
                                PermissionUtil.create().showDialog(InvitePosterActivity.this, 1);
                            }
                        });
                    }
                }, 500);
            } else if (type == 2) {
                //复制邀请链接
                SystemUtil.copyText(this, WebUrlConstant.WEB_invite + invitecode);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes a capture still waiting in its 500 ms window, so it cannot run against a
        // destroyed activity's views.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void setInviteComment() {
        // Returning true consumes long presses, so the TextView's default long-click handling does
        // not run.
        mTvInvite.setOnLongClickListener(view -> {
            return true;
        });
        // A transparent highlight keeps a tap on the clickable span from painting a background.
        mTvInvite.setHighlightColor(getResources().getColor(android.R.color.transparent));
        mTvInvite.setText(R.string.invitation);
        // The leading space separates the label text from the code; only this appended part
        // carries the span.
        mTvInvite.append(buildInviteSpannableString(" " + invitecode));
        // LinkMovementMethod is what routes taps in a TextView to a ClickableSpan.
        mTvInvite.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString buildInviteSpannableString(String str) {
        SpannableString spannableString = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Colours the span with color_02 and turns off the underline that a ClickableSpan
                // draws by default.
                ds.setColor(getResources().getColor(R.color.color_02));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View textView) {
            }
        };
        // The span covers the whole string, leading space included; for code ABC123 the text "
        // ABC123" gets the span from 0 to 7. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge outside it.
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
