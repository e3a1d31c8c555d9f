/*
 * Fingerprint unlock screen. initData creates an AES key in the Android Keystore that requires
 * user authentication, then prepares an encrypt-mode cipher with it. onResume starts
 * FingerprintManager authentication with that cipher, and onPause cancels it. The callbacks post
 * delayed messages to mHandler, which updates the screen on failure or lockout and finishes on
 * success. Success opens HomeActivity only when the screen was started with a nonzero login-first
 * value. The back key is not passed to the base handling, so the screen cannot be left that way.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.jess.arms.di.component.AppComponent;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class FingerPrintLoginActivity extends BaseManagerActivity {

    /**
     * Intent extra key carrying the login-first flag read in initData.
     */
    private static final String LOGIN_FIRST = "login_first";
    /**
     * Keystore alias of the AES key; initKey regenerates it under this name each time initData
     * runs.
     */
    private static final String DEFAULT_KEY_NAME = "default_key";
    @BindView(R.id.tv_phone)
    TextView mphone;
    @BindView(R.id.tv_bar)
    TextView mTvBar;
    @BindView(R.id.tv_write)
    TextView mCurrent;
    @BindView(R.id.iv_finger)
    ImageView mIvFinger;

    @BindView(R.id.tv_unlock1)
    TextView mTvUnlock1;

    /**
     * Remaining-attempts count shown to the user: starts at 5, drops by one per failed match and
     * resets to 5 on lockout, so after two failures the text shows 3.
     */
    private int errorCount = 5;
    private FingerprintManager fingerprintManager;
    private KeyStore keyStore;
    private Cipher mCipher;
    private int first;
    private boolean isSelfCancelled;
    private CancellationSignal mCancellationSignal;
    /**
     * Message codes: 0 is a failed match, 1 is a success and -1 is a sensor lockout.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    errorCount = errorCount - 1;
                    // The count is passed as a String format argument.
                    setCurrent(getResources().getColor(R.color.color_51), getString(R.string.fingerprint_error, errorCount + ""));
                    mIvFinger.setImageResource( R.drawable.user_finger_print);
                    break;
                case 1:
                    // first is 0 unless the three-argument start supplied a value; in that case
                    // the screen just finishes and returns to whatever launched it.
                    if (first != 0) {
                        startActivity(new Intent(FingerPrintLoginActivity.this, HomeActivity.class));
                    }
                    FingerPrintLoginActivity.this.finish();
                    break;
                case -1:
                    errorCount = 5;
                    setCurrent(getResources().getColor(R.color.color_51), getString(R.string.again_later));
                    mIvFinger.setImageResource(R.drawable.user_finger_print_lock);
                    break;

            }
        }
    };
    public static void start(Context appCompatActivity, boolean isNew) {
        Intent intent = new Intent(appCompatActivity, FingerPrintLoginActivity.class);
        appCompatActivity.startActivity(intent);
        if (isNew) {
            ((Activity) appCompatActivity).finish();
        }
    }
    public static void start(Context appCompatActivity, int mLoginFirst, boolean isNew) {
        Intent intent = new Intent(appCompatActivity, FingerPrintLoginActivity.class);
        intent.putExtra(LOGIN_FIRST, mLoginFirst);
        appCompatActivity.startActivity(intent);
        if (isNew) {
            ((Activity) appCompatActivity).finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_finger_print;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(mTvBar);
        setStatusBar(false);

        mphone.setText(Preferences.getEmail());
        mTvUnlock1.setText(R.string.gesture_unlock);
        // The gesture-unlock link is shown only when Preferences.getGesture() is true.
        if (!Preferences.getGesture()) {
            mTvUnlock1.setVisibility(View.GONE);
        }
        first = getIntent().getIntExtra(LOGIN_FIRST, 0);
        fingerprintManager = getSystemService(FingerprintManager.class);

        // Order matters: initCipher reads the key from the keyStore field that initKey sets. Any
        // failure in either is rethrown unchecked and ends the activity.
        initKey();
        initCipher();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick(R.id.tv_unlock1)
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_unlock1:
                GesturePwLoginActivity.start(this, 1, true);
                break;
            default:
                break;
        }
    }

    private void initKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // Because the key requires user authentication, the cipher becomes usable only after a
            // successful fingerprint match. CBC with PKCS7 must match the transformation used in
            // initCipher.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(DEFAULT_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void initCipher() {
        try {
            SecretKey key = (SecretKey) keyStore.getKey(DEFAULT_KEY_NAME, null);
            Cipher cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // The cipher only wraps the CryptoObject passed to authenticate; no data is ever
            // encrypted with it.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            setCipher(cipher);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
    public void setCipher(Cipher cipher) {
        mCipher = cipher;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Authentication restarts on every resume and is cancelled in onPause, so only one session
        // runs at a time.
        startListening(mCipher);
    }

    public void startListening(Cipher cipher) {
        // Cleared so that errors from this new session are handled; stopListening sets it so the
        // error caused by its own cancel is ignored.
        isSelfCancelled = false;
        mCancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher),
                mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        if (!isSelfCancelled) {
                            // 7: too many attempts, the sensor is locked out
                            if (errMsgId == 7) {
                                // Lockout waits 1000 ms before its message, while failure and
                                // success wait 500 ms.
                                mHandler.sendEmptyMessageDelayed(-1, 1000);
                            }
                        }
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        mHandler.sendEmptyMessageDelayed(0, 500);
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        mHandler.sendEmptyMessageDelayed(1, 500);
                    }
                }, null);
    }

    public void setCurrent(int color, String text) {
        mCurrent.setTextColor(color);
        mCurrent.setText(text);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopListening();
    }
    private void stopListening() {
        // The null check makes repeated calls harmless and sets the flag only when a session was
        // actually cancelled.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
            isSelfCancelled = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Returning false without calling super skips the base back handling, so the first
            // back press does nothing here.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops delayed messages still queued so they do not touch views or finish after
            // destruction.
            mHandler.removeCallbacksAndMessages(null);
        }

    }
}
