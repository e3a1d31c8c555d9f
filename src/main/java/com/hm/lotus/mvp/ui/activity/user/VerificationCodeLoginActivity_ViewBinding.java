/*
 * Binds the code-login screen's six views to fields of VerificationCodeLoginActivity and connects
 * only the get-code button to onViewClicked. unbind clears those fields and that one listener. The
 * one-argument constructor uses the window's decor view as its root, so the activity's layout must
 * already be set.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.VerificationCodeView;
import com.hm.lotus.view.shape.RoundTextView;

public class VerificationCodeLoginActivity_ViewBinding implements Unbinder {
    private VerificationCodeLoginActivity target;

    /**
     * Kept only so unbind can remove the button's listener without going through the activity
     * field.
     */
    private View tvGetcodeView;

    public VerificationCodeLoginActivity_ViewBinding(VerificationCodeLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerificationCodeLoginActivity_ViewBinding(final VerificationCodeLoginActivity target, View source) {
        this.target = target;

        View view;
        target.mphone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mphone'", TextView.class);
        target.mTvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'mTvBar'", TextView.class);
        target.mCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'mCode'", VerificationCodeView.class);
        // The get-code view is found as a plain View so the same object can be cast for the field
        // and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvgetcode' and method 'onViewClicked'");
        target.mTvgetcode = Utils.castView(view, R.id.tv_getcode, "field 'mTvgetcode'", RoundTextView.class);
        tvGetcodeView = view;
        // The debouncing listener sits in front of onViewClicked, whose own fast-click check adds
        // a second filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvtime'", TextView.class);
        target.mRlcode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlcode'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VerificationCodeLoginActivity target = this.target;
        // unbind works only once; a repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mphone = null;
        target.mTvBar = null;
        target.mCode = null;
        target.mTvgetcode = null;
        target.mTvtime = null;
        target.mRlcode = null;

        // Clearing the listener drops the anonymous class that holds target, so the button no
        // longer keeps the activity reachable.
        tvGetcodeView.setOnClickListener(null);
        tvGetcodeView = null;
    }
}
