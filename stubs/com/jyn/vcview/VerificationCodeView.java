// Stand-in for jyn's vcview VerificationCodeView (com.jyn.vcview.VerificationCodeView), which no
// registry here serves: a row of one-character boxes for a numeric code. Typing moves to the next
// box, delete on an empty box goes back; the listener hears every change and, once every box is
// filled, the whole code. A code has six boxes.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout {

    public interface OnCodeFinishListener {
        /** The code typed so far. */
        void onTextChange(View view, String content);

        /** Every box is filled: the whole code. */
        void onComplete(View view, String content);
    }

    private OnCodeFinishListener onCodeFinishListener;
    private static final int NUMBER = 6;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < NUMBER; i++) addView(createBox(i));
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    private EditText createBox(int index) {
        EditText box = new EditText(getContext());
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        box.setLayoutParams(lp);
        box.setGravity(Gravity.CENTER);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && index + 1 < getChildCount()) getChildAt(index + 1).requestFocus();
                onCodeChanged();
            }
        });
        box.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && box.getText().length() == 0 && index > 0) {
                EditText previous = (EditText) getChildAt(index - 1);
                previous.setText("");
                previous.requestFocus();
                return true;
            }
            return false;
        });
        return box;
    }

    private void onCodeChanged() {
        StringBuilder code = new StringBuilder();
        boolean full = true;
        for (int i = 0; i < getChildCount(); i++) {
            CharSequence text = ((EditText) getChildAt(i)).getText();
            if (text.length() == 0) full = false;
            code.append(text);
        }
        if (onCodeFinishListener == null) return;
        onCodeFinishListener.onTextChange(this, code.toString());
        if (full) onCodeFinishListener.onComplete(this, code.toString());
    }
}
