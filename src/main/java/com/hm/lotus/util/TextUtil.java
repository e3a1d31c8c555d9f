package com.hm.lotus.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.hm.lotus.R;

/**
 * 文本显示相关
 */

public class TextUtil {
    private static final String HIDDEN_TEXT = "****";
    private static final int MIN_AUTO_SIZE_SP = 12;

    private TextUtil() {

    }

    /**
     * Shows any value as text, null as "".
     */
    public static void setText(TextView textView, Object text) {
        if (text == null) {
            textView.setText("");
        } else if (text instanceof CharSequence) {
            textView.setText((CharSequence) text);
        } else {
            textView.setText(String.valueOf(text));
        }
    }

    /**
     * Removes line breaks, tabs and spaces, as pasted addresses often carry them. null gives "".
     */
    public static String replaceEnterAndSpace(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[\\s\\u3000]", "");
    }

    /**
     * The label takes the accent colour while its field has focus and the grey one otherwise.
     */
    public static void setEditColor(Context context, EditText editText, TextView label) {
        setLabelColor(context, label, editText.hasFocus());
        editText.setOnFocusChangeListener((v, hasFocus) -> setLabelColor(context, label, hasFocus));
    }

    /**
     * Like setEditColor, and the container around the field is marked selected while it has
     * focus, so its background can show the state.
     */
    public static void setViewColor(Context context, EditText editText, View container, TextView label) {
        setLabelColor(context, label, editText.hasFocus());
        container.setSelected(editText.hasFocus());
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            setLabelColor(context, label, hasFocus);
            container.setSelected(hasFocus);
        });
    }

    private static void setLabelColor(Context context, TextView label, boolean focused) {
        label.setTextColor(context.getResources().getColor(focused ? R.color.color_d6 : R.color.color_99));
    }

    /**
     * Shows text with every case-insensitive occurrence of key in colorRes.
     */
    public static void setSearchText(Context context, TextView textView, String text, String key, int colorRes) {
        if (text == null) {
            textView.setText("");
            return;
        }
        if (TextUtils.isEmpty(key)) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        String lowerText = text.toLowerCase();
        String lowerKey = key.toLowerCase();
        int color = context.getResources().getColor(colorRes);
        int start = lowerText.indexOf(lowerKey);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + lowerKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lowerText.indexOf(lowerKey, start + lowerKey.length());
        }
        textView.setText(spannable);
    }

    /**
     * Keeps the text on one line and lets its size shrink from the current size down to 12sp until
     * it fits the width.
     */
    public static void setTextSize(TextView textView) {
        int maxSize = (int) (textView.getTextSize() / textView.getResources().getDisplayMetrics().scaledDensity);
        textView.setMaxLines(1);
        if (maxSize > MIN_AUTO_SIZE_SP) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, MIN_AUTO_SIZE_SP, maxSize, 1, TypedValue.COMPLEX_UNIT_SP);
        }
    }

    /**
     * Hidden shows "****" in place of the amount. The eye icon is selected while hidden.
     */
    public static void showPwd(boolean isHidden, TextView textView, ImageView eye, String text) {
        textView.setText(isHidden ? HIDDEN_TEXT : (text == null ? "" : text));
        eye.setSelected(isHidden);
    }

    /**
     * Hidden shows the number with all but its first and last four characters starred. The eye
     * icon is selected while hidden.
     */
    public static void showSafetyIdCard(boolean isHidden, TextView textView, ImageView eye, String number) {
        textView.setText(isHidden ? VerifyUtil.getString(number, 4, 4) : (number == null ? "" : number));
        eye.setSelected(isHidden);
    }
}
