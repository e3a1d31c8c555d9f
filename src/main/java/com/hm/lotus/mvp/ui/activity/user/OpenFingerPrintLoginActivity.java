/*
 * Turns on fingerprint login. initData creates an AES key in the Android Keystore that needs user
 * authentication, then sets up an encrypting cipher with that key. onResume starts a fingerprint
 * scan bound to that cipher. FingerprintManager callbacks post delayed messages to mHandler, which
 * shows toasts on a failure or lockout. On success it saves the fingerprint preference, then
 * either finishes and posts an event (type 1) or opens HomeActivity. onPause cancels the scan
 * through the CancellationSignal, and onDestroy drops any pending messages.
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.event.OpenFingerPrintEvent;
import com.hm.lotus.mvp.ui.activity.HomeActivity;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.ToastUtil;
import com.jess.arms.di.component.AppComponent;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.greenrobot.eventbus.EventBus;

public class OpenFingerPrintLoginActivity extends BaseManagerActivity {

    @BindView(R.id.tv_bar)
    TextView mTvBar;
    @BindView(R.id.tv_unlock1)
    TextView mTvUnlock1;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    private KeyStore keyStore;
    private Cipher mCipher;
    private static final String DEFAULT_KEY_NAME = "default_key";
    private CancellationSignal mCancellationSignal;
    private boolean isSelfCancelled;
    private FingerprintManager fingerprintManager;
    /**
     * Starts at 5. It is decremented on each unrecognised finger and reset to 5 on lockout.
     */
    private int errorCount = 5;
    // -1: locked out, 0: fingerprint not recognized, 1: authenticated
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    errorCount = 5;
                    ToastUtil.create().showImgToast(getString(R.string.failed_please_other_methods));
                    break;
                case 0:
                    errorCount--;
                    ToastUtil.create().showImgToast(getString(R.string.failed_please_try_again));
                    break;
                case 1:
                    Preferences.setFingerPrint(true);
                    // Type 1 finishes this screen and posts OpenFingerPrintEvent to listeners. Any
                    // other type, including the default 0, opens HomeActivity instead.
                    if(mType == 1){
                        finish();
                        EventBus.getDefault().post(new OpenFingerPrintEvent());
                    } else{
                        HomeActivity.start(OpenFingerPrintLoginActivity.this, true);
                    }
                    break;
            }
        }
    };
    private static final String FINGER_TYPE = "finger_type";
    private int mType;

    /**
     * No FINGER_TYPE extra is set here, so initData reads the default 0.
     */
    public static void start(Context mContext, boolean isFinish) {
        Intent mIntent = new Intent(mContext, OpenFingerPrintLoginActivity.class);
        mContext.startActivity(mIntent);
        if (isFinish) {
            ((Activity) mContext).finish();
        }
    }

    public static void start(Context mContext, int type, boolean isFinish) {
        Intent mIntent = new Intent(mContext, OpenFingerPrintLoginActivity.class);
        mIntent.putExtra(FINGER_TYPE, type);
        mContext.startActivity(mIntent);
        if (isFinish) {
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_open_finger_print;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarHeight(mTvBar);
        setStatusBar(false);

        mTvUnlock1.setText(getString(R.string.set_gesture_password));
        if (getIntent() != null) {
            mType = getIntent().getIntExtra(FINGER_TYPE, 0);
        }
        // With type 1 the bottom section is hidden; every other type shows it.
        mLlBottom.setVisibility(mType == 1 ? View.GONE : View.VISIBLE);

        fingerprintManager = getSystemService(FingerprintManager.class);
        initKey();
        initCipher();
    }

    /**
     * Each call generates "default_key" again, replacing any key under that alias.
     * setUserAuthenticationRequired(true) ties use of the key to a fingerprint match, which is why
     * authenticate receives a CryptoObject. Any failure is rethrown as a RuntimeException, which
     * ends initData.
     */
    private void initKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A keystore instance must be loaded before it can be queried; AndroidKeyStore takes
            // null here.
            keyStore.load(null);

            KeyGenerator keyGen = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");

            keyGen.init(new KeyGenParameterSpec.Builder(DEFAULT_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
            keyGen.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    private void initCipher() {
        try {
            SecretKey key = (SecretKey) keyStore.getKey(DEFAULT_KEY_NAME, null);
            // The transformation AES/CBC/PKCS7Padding must match the block mode and padding in the
            // key spec, or init fails.
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            setCipher(cipher);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setCipher(Cipher cipher) {
        mCipher = cipher;
    }


    @OnClick({R.id.tv_bindnow, R.id.tv_unlock1})
    public void onViewClicked(View view) {
        // Only tv_unlock1 has a case, and it opens SetGesturePasswordActivity. tv_bindnow clicks
        // reach the default branch.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_unlock1:
                SetGesturePasswordActivity.start(this,true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new scan with the cipher from initData, after onPause cancelled the
        // previous scan.
        startListening(mCipher);
    }

    public void startListening(Cipher cipher) {
        // Cleared here and set by stopListening, so the error callback caused by our own cancel is
        // told apart from a real error.
        isSelfCancelled = false;
        mCancellationSignal = new CancellationSignal();
        // Flags are 0, and a null handler makes the callbacks arrive on the main looper.
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // Only lockout errors are reported. Other errors, including the one from a
                // self-cancel, are ignored.
                if (!isSelfCancelled && errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                    // Lockout reacts after 1000 ms. Success and failure react after 500 ms.
                    mHandler.sendEmptyMessageDelayed(-1, 1000);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

            }


            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                mHandler.sendEmptyMessageDelayed(1, 500);
            }


            @Override
            public void onAuthenticationFailed() {
                mHandler.sendEmptyMessageDelayed(0, 500);
            }
        }, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopListening();
    }

    private void stopListening() {
        // Does nothing when no scan is active, so a pause without a running scan is harmless.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
            isSelfCancelled = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes delayed messages, up to 1000 ms old, so finish or navigation never runs
            // after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
