/*
 * Lets the user choose between two app languages, Chinese at position 0 and English at position 1,
 * marking the chosen row with a visible image. On open, updateTvAppLanguage reads the stored
 * language code from Preferences and records it both as the starting position and as the current
 * selection. Tapping a row only moves the mark and languagePosition. The confirm button passes the
 * selection to changeLanguage, which saves the matching code and, only when it differs from the
 * starting position, applies the new locale and calls SystemUtil.killApp. Back closes the screen
 * without saving anything.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.SystemUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.Locale;

public class LanguageActivity extends BaseManagerActivity {

    /**
     * When isFinish is true the context is cast to Activity, so callers passing true must pass an
     * Activity or the cast throws ClassCastException.
     */
    public static void start(Context context, boolean isFinish) {
        Intent intent = new Intent(context, LanguageActivity.class);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @BindView(R.id.img_chinese)
    ImageView mImgChinese;
    @BindView(R.id.img_english)
    ImageView mImgEnglish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Position loaded from Preferences when the screen opened; changeLanguage compares against it
     * to decide whether the app must be restarted.
     */
    private int oldLanguagePosition;
    /**
     * Current selection, 0 for Chinese or 1 for English; only setLanguageSelect writes it, and the
     * confirm button reads it.
     */
    private int languagePosition;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_language;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.language_management));
        updateTvAppLanguage();
    }
    /**
     * Any stored code other than "zh_cn" or "en_us" falls back to Chinese, position 0.
     */
    private void updateTvAppLanguage() {
        String language = Preferences.getLanguage();
        if (language.equals("zh_cn")) {
            oldLanguagePosition = 0;
            setLanguageSelect(0);
        } else if (language.equals("en_us")) {
            oldLanguagePosition = 1;
            setLanguageSelect(1);
        } else {
            oldLanguagePosition = 0;
            setLanguageSelect(0);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.iv_back,R.id.rl_chinese,R.id.rl_english,R.id.tv_cofim})
    public void onclick(View view){
        // ClickUtil drops repeated taps on the same view id that come too quickly.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_chinese:
                setLanguageSelect(0);
                break;
            case R.id.rl_english:
                setLanguageSelect(1);
                break;
            case R.id.tv_cofim:
                // changeLanguage runs before finish, so the choice is saved even when no restart
                // happens.
                changeLanguage(languagePosition);
                finish();
                break;
            default:break;
        }
    }

    /**
     * Positions other than 0 and 1 change neither the images nor languagePosition.
     */
    private void setLanguageSelect(int position) {
        switch (position) {
            //中文
            case 0:
                mImgChinese.setVisibility(View.VISIBLE);
                mImgEnglish.setVisibility(View.GONE);
                languagePosition = 0; break;
            //英文
            case 1:
                mImgChinese.setVisibility(View.GONE);
                mImgEnglish.setVisibility(View.VISIBLE);
                languagePosition = 1;
                break;
            default:break;
        }
    }

    /**
     * The parameter shadows the field of the same name, and onclick passes that field's value.
     * Example: the screen opened on "en_us" (old position 1), the user taps Chinese and confirms,
     * so position 0 sets Locale.CHINESE, saves "zh_cn", and because 1 differs from 0 the
     * configuration is applied and the app is killed.
     */
    private void changeLanguage(int languagePosition) {
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        switch (languagePosition) {
            //中文
            case 0:
                config.locale = Locale.CHINESE;
                Preferences.saveLanguage("zh_cn");
                break;
            //英文
            case 1:
                config.locale = Locale.ENGLISH;
                Preferences.saveLanguage("en_us");
                break;
            default:break;
        }
        // When the selection matches the starting language, the code is still saved again, but no
        // configuration update or restart happens.
        if (oldLanguagePosition != languagePosition) {
            resources.updateConfiguration(config, dm);
            SystemUtil.killApp(this);
        }
    }

}
