package com.hm.lotus.wallet;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.activity.user.webview.ShowWebViewActivity;
import com.hm.lotus.util.ClickUtil;

/**
 * The agreement line beside the protocol checkbox of the wallet create and import screens.
 */
public class WalletProtocolUtils {

    /**
     * Shows the lead text followed by the user agreement, which opens the agreement page when
     * tapped, in the same way as on the login screen.
     */
    public static void setWalletProtocol(Activity activity, TextView textView) {
        textView.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
        textView.setText(R.string.wallet_protocol_read);
        SpannableString spannableString = new SpannableString(activity.getString(R.string.user_agreement));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClickUtil.isFastClick(widget.getId())) {
                    return;
                }
                ShowWebViewActivity.start(activity, false, 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(activity.getResources().getColor(R.color.color_02));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
        // A ClickableSpan only receives taps with LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
