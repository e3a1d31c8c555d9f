/*
 * Settings screen with rows for the gesture password, the language and a fingerprint-login switch.
 * The switch mirrors Preferences.getFingerPrint. Turning it off writes false directly. Turning it
 * on only launches OpenFingerPrintLoginActivity and leaves the switch off until an
 * OpenFingerPrintEvent is delivered on the main thread, at which point the switch is shown as
 * opened. The gesture row picks its next screen from Preferences.getGesture.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.iielse.switchbutton.SwitchView;
import com.hm.lotus.R;
import com.hm.lotus.data.event.OpenFingerPrintEvent;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.FingerPrintUtil;
import com.hm.lotus.util.ToastUtil;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralSettingsActivity extends BaseManagerActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.st_fingerprint)
    SwitchView mStFingerprint;

    /**
     * Passed to FingerPrintUtil.supportFingerprint as its tag.
     */
    private String Tag = GeneralSettingsActivity.class.getName();

    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_general_settings;
    }

    public static void start(Context context, boolean isLogin) {
        Intent intent = new Intent(context, GeneralSettingsActivity.class);
        context.startActivity(intent);
        if (isLogin) {
            ((Activity) context).finish();
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.general_settings));
        // Only ever opens the switch; when the preference is false the layout's default state
        // stands.
        if (Preferences.getFingerPrint()) {
            mStFingerprint.setOpened(true);
        }
    }


    @OnClick({R.id.iv_back, R.id.rl_pwd, R.id.rl_language, R.id.st_fingerprint})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.st_fingerprint:
                if (Preferences.getFingerPrint()) {
                    mStFingerprint.setOpened(false);
                    Preferences.setFingerPrint(false);
                } else {
                    // The click may have toggled the switch itself, so it is forced back off until
                    // enrollment is confirmed by the event.
                    mStFingerprint.setOpened(false);
                    // When support is not reported, a toast is shown and nothing is launched.
                    if (!FingerPrintUtil.supportFingerprint(Tag)) {
                        ToastUtil.create().showToast(getString(R.string.need_to_add_at_least));
                        return;
                    }
                    OpenFingerPrintLoginActivity.start(this, 1, false);

                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_pwd:
                // With a gesture already set, the old one is verified first using type 2;
                // otherwise a new one is set up with type 1.
                if (Preferences.getGesture()) {
                    GesturePwLoginActivity.start(this, 2, false);
                } else {
                    SetGesturePasswordActivity.start(this, 1, false);
                }
                break;
            case R.id.rl_language:
                LanguageActivity.start(this, false);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateWalletNameEvent(OpenFingerPrintEvent e) {
        // Any non-null event opens the switch; the preference itself is not written here.
        if (e != null) {
            mStFingerprint.setOpened(true);
        }
    }


}
