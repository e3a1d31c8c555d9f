package com.hm.lotus.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of six single-digit boxes. Typing moves to the next box, delete on
 * an empty box goes back one, and pasted digits fill the boxes in turn. Once every box holds a
 * digit the listener gets the whole code.
 */
public class VerificationCodeView extends LinearLayout {
    private final EditText[] boxes;
    private InputListener inputListener;
    /**
     * Set while the view itself moves digits between boxes, so those changes are not taken as
     * typing.
     */
    private boolean updating;

    public interface InputListener {
        void onInputComplete(String code);
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int spacing = (int) (8 * density);
        boxes = new EditText[6];
        for (int i = 0; i < boxes.length; i++) {
            EditText box = newBox(context, density, i);
            LayoutParams params = new LayoutParams(0, (int) (48 * density), 1);
            if (i > 0) {
                params.setMarginStart(spacing);
            }
            addView(box, params);
            boxes[i] = box;
        }
    }

    private EditText newBox(Context context, float density, int index) {
        EditText box = new EditText(context);
        box.setGravity(Gravity.CENTER);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        box.setTextColor(Color.parseColor("#333333"));
        box.setTextSize(20);
        box.setPadding(0, 0, 0, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke((int) Math.max(1, density), Color.parseColor("#CCCCCC"));
        background.setCornerRadius(4 * density);
        box.setBackground(background);
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    onBoxChanged(index, s.toString());
                }
            }
        });
        box.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && box.getText().length() == 0 && index > 0) {
                boxes[index - 1].setText("");
                boxes[index - 1].requestFocus();
                return true;
            }
            return false;
        });
        return box;
    }

    /**
     * Keeps one digit per box: extra digits typed or pasted into a box flow into the boxes after
     * it, and anything that is not a digit is dropped.
     */
    private void onBoxChanged(int index, String text) {
        String digits = text.replaceAll("[^0-9]", "");
        updating = true;
        int next = index;
        if (digits.isEmpty()) {
            boxes[index].setText("");
        } else {
            for (int i = 0; i < digits.length() && next < boxes.length; i++, next++) {
                boxes[next].setText(String.valueOf(digits.charAt(i)));
            }
        }
        updating = false;
        if (digits.isEmpty()) {
            return;
        }
        if (next < boxes.length) {
            boxes[next].requestFocus();
            boxes[next].setSelection(boxes[next].getText().length());
        } else {
            boxes[boxes.length - 1].setSelection(1);
        }
        String code = getCode();
        if (code.length() == boxes.length && inputListener != null) {
            inputListener.onInputComplete(code);
        }
    }

    /**
     * The digits entered so far, in order.
     */
    private String getCode() {
        StringBuilder builder = new StringBuilder();
        for (EditText box : boxes) {
            builder.append(box.getText());
        }
        return builder.toString();
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }
}
