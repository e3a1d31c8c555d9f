/*
 * Shows the account screen: a status bar spacer and the stored email, plus rows that each open a
 * settings or account activity or a password generator dialog. It has no presenter:
 * setupFragmentComponent injects nothing, and initData only fills views from Preferences. All
 * navigation goes through onViewClicked, which first drops fast repeat clicks by view id and then
 * switches on that id.
 */
package com.hm.lotus.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.activity.setting.AboutUsActivity;
import com.hm.lotus.mvp.ui.activity.setting.FeedbackActivity;
import com.hm.lotus.mvp.ui.activity.setting.HelpCenterActivity;
import com.hm.lotus.mvp.ui.activity.user.AccountInformationActivity;
import com.hm.lotus.mvp.ui.activity.user.CloudBackupActivity;
import com.hm.lotus.mvp.ui.activity.user.GeneralSettingsActivity;
import com.hm.lotus.mvp.ui.activity.user.InviteFriendsActivity;
import com.hm.lotus.mvp.ui.activity.user.MessageCenterActivity;
import com.hm.lotus.mvp.ui.activity.user.SignInRulesActivity;
import com.hm.lotus.mvp.ui.activity.verify.TwoStepVerificationActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerFragment;
import com.hm.lotus.mvp.ui.dialog.PasswordGeneratorDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.SecInfoUtil;
import com.hm.lotus.util.SystemUtil;
import com.jess.arms.di.component.AppComponent;

public class MineFragment extends BaseManagerFragment {


    @BindView(R.id.tv_bar)
    TextView mTvBar;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.ll_mine)
    LinearLayout mLlmine;
    private PasswordGeneratorDialog passwordGeneratorDialog;

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarHeight(mTvBar);
        // The email is read once here and is not refreshed when the fragment is shown again.
        mTvEmail.setText(Preferences.getEmail());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Eleven ids are routed here, and the switch has a case for each, so every bound row leads
     * somewhere.
     */
    @OnClick({R.id.tv_email, R.id.rl_password_generator, R.id.rl_two_step, R.id.rl_sign, R.id.rl_invite, R.id.rl_cloud_backup,
            R.id.rl_help, R.id.rl_about, R.id.rl_message, R.id.rl_feedback, R.id.rl_setting})
    public void onViewClicked(View view) {
        // A quick repeat tap on the same row returns early.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_email:
                AccountInformationActivity.start(mContext, false);
                break;
            case R.id.rl_password_generator:
                // A fresh dialog is built on every tap, and the field keeps only the latest one;
                // the anonymous subclass gives onTouchOutside an empty body.
                passwordGeneratorDialog = new PasswordGeneratorDialog(mContext) {
                    @Override
                    protected void onTouchOutside() {
                    }
                };
                passwordGeneratorDialog.show();
                passwordGeneratorDialog.setRightText(getString(R.string.copy_and_save));
                // The string the dialog hands back is copied to the clipboard and then stored
                // through SecInfoUtil, in that order.
                passwordGeneratorDialog.setOnContentClickCallback(data -> {
                    SystemUtil.copyText(getActivity(), data);
                    SecInfoUtil.saveSecInfo(data);
                });


                break;
            case R.id.rl_two_step:
                TwoStepVerificationActivity.start(mContext, false);
                break;
            case R.id.rl_sign:
                SignInRulesActivity.start(mContext, false);
                break;
            case R.id.rl_invite:
                InviteFriendsActivity.start(mContext, false);
                break;
            case R.id.rl_help:
                HelpCenterActivity.start(mContext, false);
                break;
            case R.id.rl_about:
                AboutUsActivity.start(mContext, false);
                break;
            case R.id.rl_message:
                MessageCenterActivity.start(mContext, false);
                break;
            case R.id.rl_cloud_backup:
                CloudBackupActivity.start(mContext, false);
                break;
            case R.id.rl_setting:
                GeneralSettingsActivity.start(mContext, false);
                break;
            case R.id.rl_feedback:
                // FeedbackActivity takes an extra leading argument, passed as 0 here; the other
                // targets get only the context and false.
                FeedbackActivity.start(mContext, 0, false);
                break;
        }
    }

    /**
     * Left empty, so no presenter is injected and this fragment never uses mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
