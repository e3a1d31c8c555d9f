/*
 * A bottom-anchored dialog that lets the user pick one of two address kinds and reports the
 * choice. The constructor stores an account type and the current address type. When the views are
 * set up, the account type picks the text of the two labels and the address type picks which row
 * shows its mark. A row click dismisses the dialog, moves the mark, and passes the row's constant
 * and its label text to the inherited callback.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.base.BaseDialog;

public class AddressTypeSelectDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Passed to onMoreClick for the first row and compared in setImageVisible; any other value
     * marks the second row.
     */
    public static final int SELECT_ORDINARY = 1;
    public static final int SELECT_MINER = 2;
    private RelativeLayout mRlOrdinary;
    private RelativeLayout mRlMiner;
    private ImageView mImgOrdinary;
    private ImageView mImgMiner;
    private TextView mTvAddress1;
    private TextView mTvAddress2;
    /**
     * Only 0, 2 and 11 change the labels in initView; any other value leaves the layout's own
     * label text.
     */
    private int mType;// 账户类型
    /**
     * Read once in initView to place the initial mark, so changing it after the views are built
     * has no effect.
     */
    private int addresstype;// 地址类型

    public AddressTypeSelectDialog(Context context, int type, int addresstype) {
        super(context);
        this.mType = type;
        this.addresstype = addresstype;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_address_type_select;
    }

    @Override
    protected float getDialogWith() {
        return 1.0f;
    }

    @Override
    protected void initView() {
        super.initView();
        mRlOrdinary = (RelativeLayout) findViewById(R.id.rl_ordinary);
        mRlMiner = (RelativeLayout) findViewById(R.id.rl_miner);
        mImgOrdinary = (ImageView) findViewById(R.id.img_ordinary);
        mImgMiner = (ImageView) findViewById(R.id.img_miner);
        mTvAddress1 = (TextView) findViewById(R.id.tv_address1);
        mTvAddress2 = (TextView) findViewById(R.id.tv_address2);

        // Types 0 and 2 share the ordinary/miner labels and 11 gets schnorrkel/edwards; with no
        // default branch, for example type 5 keeps whatever text the layout defines.
        switch (mType) {
            case 0:
            case 2:
                mTvAddress1.setText(R.string.ordinary_address);
                mTvAddress2.setText(R.string.Miner_address);
                break;
            case 11:
                mTvAddress1.setText(R.string.schnorrkel);
                mTvAddress2.setText(R.string.edwards);
                break;
        }
        // Runs after the labels are set; for example an addresstype of 0 is not SELECT_ORDINARY,
        // so the second row gets the mark.
        setImageVisible(addresstype);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // initEvents relies on the views found in initView, so it has to run after initView or
        // these calls would hit null fields.
        mRlOrdinary.setOnClickListener(this);
        mRlMiner.setOnClickListener(this);
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.PictureDialog);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_ordinary:
                dismiss();
                setImageVisible(SELECT_ORDINARY);
                //普通地址
                if (onMoreClickCallback != null) {
                    // The label text is sent as currently shown, so with type 11 the caller gets 1
                    // paired with the schnorrkel string, not the ordinary one.
                    onMoreClickCallback.onMoreClick(SELECT_ORDINARY, mTvAddress1.getText().toString());
                }
                break;
            case R.id.rl_miner:
                dismiss();
                setImageVisible(SELECT_MINER);
                //矿工地址
                if (onMoreClickCallback != null) {
                    onMoreClickCallback.onMoreClick(SELECT_MINER, mTvAddress2.getText().toString());
                }
                break;
        }
    }

    public void setImageVisible(int type) {
        if (type == SELECT_ORDINARY) {
            mImgOrdinary.setVisibility(View.VISIBLE);
            mImgMiner.setVisibility(View.INVISIBLE);
        } else {
            mImgOrdinary.setVisibility(View.INVISIBLE);
            mImgMiner.setVisibility(View.VISIBLE);
        }
    }
}
