/*
 * Builds a progress dialog with an indeterminate spinner that a touch outside its window does not
 * close.
 */
package com.hm.lotus.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 普通加载框：转圈加一行文字，点外面不消失
 */

public class NormalProgressDialog extends ProgressDialog {

    public NormalProgressDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }
}
