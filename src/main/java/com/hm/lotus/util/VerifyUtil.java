package com.hm.lotus.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.util.crypto.GoogleAuth;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * 输入校验与脱敏显示
 */

public class VerifyUtil {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Login passwords are 6 to 18 characters.
     */
    private static final Pattern PASSWORD = Pattern.compile("^.{6,18}$");
    private static final Pattern LETTER_DIGIT = Pattern.compile("^[A-Za-z0-9]+$");
    /**
     * E-mailed and texted verification codes are 6 digits.
     */
    private static final Pattern CODE = Pattern.compile("^[0-9]{6}$");
    /**
     * Wallet passwords need at least this many characters, next to upper case, lower case and a
     * digit.
     */
    private static final int WALLET_PASSWORD_MIN_LENGTH = 8;
    private static final String STARS = "****";

    private VerifyUtil() {

    }

    public static boolean verifyEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean verifyPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isLetterDigit(String text) {
        return text != null && LETTER_DIGIT.matcher(text).matches();
    }

    public static boolean verifyCode(String code) {
        return code != null && CODE.matcher(code).matches();
    }

    /**
     * Only digits, at least one.
     */
    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[0-9]+");
    }

    /**
     * Only letters and digits, at least one, as a typed two-step key must be.
     */
    public static boolean isNumericChar(String text) {
        return isLetterDigit(text);
    }

    /**
     * Wallet password rule: long enough, with an upper-case letter, a lower-case letter and a digit.
     */
    public static boolean checkPasswordRule(String password) {
        return password != null && hasLength(password) && hasUpper(password) && hasLower(password) && hasDigit(password);
    }

    private static boolean hasLength(String password) {
        return password.length() >= WALLET_PASSWORD_MIN_LENGTH;
    }

    private static boolean hasUpper(String password) {
        return password.matches(".*[A-Z].*");
    }

    private static boolean hasLower(String password) {
        return password.matches(".*[a-z].*");
    }

    private static boolean hasDigit(String password) {
        return password.matches(".*[0-9].*");
    }

    /**
     * Marks each wallet password rule as met (accent colour) or not (grey) while the user types.
     */
    public static void OnCheckPw(Context context, EditText password, ImageView ivLength, ImageView ivDigit,
                                 ImageView ivUpper, ImageView ivLower, TextView tvLength, TextView tvUpper,
                                 TextView tvLower, TextView tvDigit) {
        String text = password.getText().toString();
        setRule(context, ivLength, tvLength, hasLength(text));
        setRule(context, ivUpper, tvUpper, hasUpper(text));
        setRule(context, ivLower, tvLower, hasLower(text));
        setRule(context, ivDigit, tvDigit, hasDigit(text));
    }

    private static void setRule(Context context, ImageView icon, TextView label, boolean met) {
        int color = context.getResources().getColor(met ? R.color.color_d6 : R.color.color_99);
        icon.setSelected(met);
        icon.setColorFilter(color);
        label.setTextColor(color);
    }

    /**
     * Shows the error icon while a confirmation has been typed that differs from the password.
     */
    public static void OnPwdError(EditText password, EditText confirm, ImageView error) {
        String confirmText = confirm.getText().toString();
        boolean mismatch = !TextUtils.isEmpty(confirmText) && !TextUtils.equals(password.getText().toString(), confirmText);
        error.setVisibility(mismatch ? View.VISIBLE : View.GONE);
    }

    /**
     * The current TOTP code of a Base32 secret, or "" when the secret is not valid Base32.
     */
    public static String getAuthCode(String secret, long timeMillis) {
        try {
            return GoogleAuth.generateTOTP(secret, timeMillis);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Keeps front characters at the start and back at the end with "****" between, for
     * addresses. Text too short to shorten is returned as it is, null as "".
     */
    public static String getStarString(String text, int front, int back) {
        if (text == null) {
            return "";
        }
        if (text.length() <= front + back) {
            return text;
        }
        return text.substring(0, front) + STARS + text.substring(text.length() - back);
    }

    /**
     * Replaces every character except the first front and the last back with '*', for card and
     * ID numbers. Text too short to mask is returned as it is, null as "".
     */
    public static String getString(String text, int front, int back) {
        if (text == null) {
            return "";
        }
        if (text.length() <= front + back) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text.substring(0, front));
        for (int i = front; i < text.length() - back; i++) {
            builder.append('*');
        }
        return builder.append(text.substring(text.length() - back)).toString();
    }

    /**
     * Masks the middle of a phone number (138****5678) or of the name part of an e-mail
     * (abc****@mail.com). Anything else is returned as it is, null as "".
     */
    public static String mobilePhoneReplace(String account) {
        if (account == null) {
            return "";
        }
        int at = account.indexOf('@');
        if (at > 0) {
            String name = account.substring(0, at);
            return name.substring(0, Math.min(3, name.length())) + STARS + account.substring(at);
        }
        return account.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * True when at least one field of the object holds a value: a non-empty string or collection,
     * a primitive other than its default, or any other non-null value.
     */
    public static boolean isNotEmptyBean(Object bean) {
        if (bean == null) {
            return false;
        }
        for (Class<?> cls = bean.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(bean);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (value instanceof CharSequence) {
                    if (((CharSequence) value).length() > 0) {
                        return true;
                    }
                } else if (value instanceof Collection) {
                    if (!((Collection<?>) value).isEmpty()) {
                        return true;
                    }
                } else if (field.getType().isPrimitive()) {
                    // A primitive always has a value; only one changed from its default counts.
                    if (value instanceof Boolean ? (Boolean) value
                            : value instanceof Character ? (Character) value != 0
                            : ((Number) value).doubleValue() != 0) {
                        return true;
                    }
                } else if (value != null) {
                    return true;
                }
            }
        }
        return false;
    }
}
