/*
 * Holds a RoundViewDelegate made for this text view. The background stays as the XML or theme set
 * it until code calls a delegate setter through getDelegate.
 */
package com.hm.lotus.view.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with a rounded, coloured background drawn by RoundViewDelegate.
 */
public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
