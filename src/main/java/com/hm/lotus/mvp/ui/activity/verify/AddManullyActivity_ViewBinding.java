/*
 * Connects AddManullyActivity to its layout. Each constructor looks up seven views by id and
 * stores them in the activity's fields. It also hooks tv_on_time, tv_calculator, tv_add and
 * iv_back to the activity's onclick through debouncing listeners. The four clickable views are
 * kept so unbind can detach their listeners; unbind also clears the activity's fields and the
 * target and may run only once.
 */
package com.hm.lotus.mvp.ui.activity.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hm.lotus.R;
import com.hm.lotus.view.shape.RoundTextView;

public class AddManullyActivity_ViewBinding implements Unbinder {
    private AddManullyActivity target;
    private View viewSource;
    private View viewSource1;
    private View viewSource2;
    private View viewSource3;

    public AddManullyActivity_ViewBinding(AddManullyActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws, naming the quoted field or method, if the id is absent from the
     * layout; castView likewise throws if the view has another type.
     */
    public AddManullyActivity_ViewBinding(final AddManullyActivity target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // This local shadows the field of the same name; the lines below copy it into
        // this.viewSource1 so unbind can reach it.
        View viewSource1 = Utils.findRequiredView(source, R.id.tv_on_time, "field 'mTvOnTime' and method 'onclick'");
        target.mTvOnTime = Utils.castView(viewSource1, R.id.tv_on_time, "field 'mTvOnTime'", TextView.class);
        this.viewSource1 = viewSource1;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding to onclick, which
        // applies its own ClickUtil check as well.
        viewSource1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        View viewSource2 = Utils.findRequiredView(source, R.id.tv_calculator, "field 'mTvCalculator' and method 'onclick'");
        target.mTvCalculator = Utils.castView(viewSource2, R.id.tv_calculator, "field 'mTvCalculator'", TextView.class);
        this.viewSource2 = viewSource2;
        viewSource2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mEtKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'mEtKey'", EditText.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
        View viewSource3 = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onclick'");
        target.mTvAdd = Utils.castView(viewSource3, R.id.tv_add, "field 'mTvAdd'", RoundTextView.class);
        this.viewSource3 = viewSource3;
        viewSource3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // iv_back has no field in the activity, so this reference is kept only for unbind.
        View viewSource = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
        this.viewSource = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddManullyActivity target = this.target;
        // The target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTitle = null;
        target.mTvOnTime = null;
        target.mTvCalculator = null;
        target.mEtKey = null;
        target.mEtTitle = null;
        target.mTvError = null;
        target.mTvAdd = null;
        // Listeners are removed because each anonymous listener holds the activity through target.
        this.viewSource1.setOnClickListener(null);
        this.viewSource1 = null;
        this.viewSource2.setOnClickListener(null);
        this.viewSource2 = null;
        this.viewSource3.setOnClickListener(null);
        this.viewSource3 = null;
        this.viewSource.setOnClickListener(null);
        this.viewSource = null;
    }
}
