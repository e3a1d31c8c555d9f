package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;

/**
 * 通用对话框
 * A title, a content line and cancel / confirm buttons. Type 3 shows only the small title (a
 * notice such as the DApp disclaimer). Both buttons dismiss the dialog and then report
 * SELECT_CANCEL or SELECT_COFIM through onClickCallback. The setters use views found in
 * initView, so callers set them after show().
 */
public class CurrencyDialog extends BaseDialog implements View.OnClickListener {

    public static final int SELECT_CANCEL = 0;
    public static final int SELECT_COFIM = 1;

    /**
     * Notice form: the small title alone above the buttons.
     */
    public static final int TYPE_NOTICE = 3;

    private Context mContext;
    private TextView mTvTitle, mTvContent, mTvSmallTitle, mTvCancel, mTvCofim;

    public CurrencyDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_currency;
    }

    @Override
    protected float getDialogWith() {
        return 0.8f;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mTvSmallTitle = findViewById(R.id.tv_small_title);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCofim = findViewById(R.id.tv_cofim);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mTvCancel.setOnClickListener(this);
        mTvCofim.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            if (onClickCallback != null) {
                onClickCallback.onClickType(SELECT_CANCEL);
            }
        } else if (id == R.id.tv_cofim) {
            dismiss();
            if (onClickCallback != null) {
                onClickCallback.onClickType(SELECT_COFIM);
            }
        }
    }

    /**
     * TYPE_NOTICE hides the title and the content and shows the small title. Any other type
     * keeps the title and content form.
     */
    public CurrencyDialog setType(int type) {
        if (type == TYPE_NOTICE) {
            mTvTitle.setVisibility(View.GONE);
            mTvContent.setVisibility(View.GONE);
            mTvSmallTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvContent.setVisibility(View.VISIBLE);
            mTvSmallTitle.setVisibility(View.GONE);
        }
        return this;
    }

    public CurrencyDialog setTitleText(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public CurrencyDialog setContentText(String content) {
        mTvContent.setText(content);
        return this;
    }

    public CurrencyDialog setSmallTitleText(String smallTitle) {
        mTvSmallTitle.setText(smallTitle);
        return this;
    }

    /**
     * Hides the content line, leaving the title as the whole question.
     */
    public CurrencyDialog setContentVisible() {
        mTvContent.setVisibility(View.GONE);
        return this;
    }

    /**
     * Label of the confirm button.
     */
    public CurrencyDialog setText(String cofimText) {
        mTvCofim.setText(cofimText);
        return this;
    }

    /**
     * Both arguments are colour resource ids: the cancel button's, then the confirm button's.
     */
    public CurrencyDialog setTextColor(int cancelColor, int cofimColor) {
        mTvCancel.setTextColor(mContext.getResources().getColor(cancelColor));
        mTvCofim.setTextColor(mContext.getResources().getColor(cofimColor));
        return this;
    }

    public CurrencyDialog setTitleColor(int titleColor) {
        mTvTitle.setTextColor(mContext.getResources().getColor(titleColor));
        return this;
    }

    public CurrencyDialog setContentTextColor(int contentColor) {
        mTvContent.setTextColor(mContext.getResources().getColor(contentColor));
        return this;
    }
}
