/*
 * Shows up to two identifiers, main and spare, in a dialog using 0.8f as its width setting. Each
 * identifier fills its own label, and a label whose identifier is missing is removed from the
 * layout.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;

public class BindHardwareDialog extends BaseDialog {
    private TextView mTvBind1;
    private TextView mTvBind2;
    private String mainid;
    private String spareid;

    public BindHardwareDialog(Context context, String mainid, String spareid) {
        super(context);
        this.mainid = mainid;
        this.spareid = spareid;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_bind_hard_ware;
    }

    @Override
    protected float getDialogWith() {
        return 0.8f;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvBind1 = (TextView) findViewById(R.id.tv_bind1);
        mTvBind2 = (TextView) findViewById(R.id.tv_bind2);
        // TextUtils.isEmpty is true for both null and "", so either value hides the label with
        // GONE, leaving no blank gap where it would have been.
        if(!TextUtils.isEmpty(mainid)) {
            mTvBind1.setVisibility(View.VISIBLE);
            mTvBind1.setText(mainid);
        }else {
            mTvBind1.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(spareid)) {
            mTvBind2.setVisibility(View.VISIBLE);
            mTvBind2.setText(spareid);
        }else {
            mTvBind2.setVisibility(View.GONE);
        }
    }
}
