/*
 * Shows the counts and rewards for first-level and second-level invitations. The constructor keeps
 * a MyrewardEntity, initView finds four text views, and initEvents copies the entity's values into
 * them. initEvents uses the views found in initView, so it must run after it.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.model.entity.MyrewardEntity;
import com.hm.lotus.mvp.ui.base.BaseDialog;

/**
 * 邀请詳情弹窗
 */
public class InviteDetailDialog extends BaseDialog implements View.OnClickListener {


    private ImageView mIvClose;

    /**
     * initEvents calls getOne() and getTwo() on this without null checks. This value and both
     * results must be non-null, or showing the dialog throws.
     */
    private MyrewardEntity countBean;

    private Context mcontext;


    private TextView mTvFirstBind;
    private TextView mTvFirstMoney;
    private TextView mTvTwoBind;
    private TextView mTvTwoMoney;




    public InviteDetailDialog(Context context,MyrewardEntity countBean) {
        super(context);
        mcontext = context;
        this.countBean = countBean;
    }




    @Override
    protected void initView() {
        super.initView();
        mIvClose = findViewById(R.id.iv_close);
        mTvFirstBind =findViewById(R.id.tv_first_bind);
        mTvFirstMoney =findViewById(R.id.tv_first_money);
        mTvTwoBind =findViewById(R.id.tv_two_bind);
        mTvTwoMoney =findViewById(R.id.tv_two_money);

    }



    @Override
    protected void initEvents() {
        super.initEvents();
        mIvClose.setOnClickListener(this);


        // Concatenating with "" turns each value into text whatever its type. An int passed
        // straight to setText would be treated as a string resource id.
        MyrewardEntity.OneDTO one = countBean.getOne();
        mTvFirstBind.setText(one.getNum()+"");
        mTvFirstMoney.setText(one.getReward()+"");


        // The second-level figures are filled the same way as the first-level ones and have the
        // same null requirement.
        MyrewardEntity.TwoDTO two = countBean.getTwo();
        mTvTwoBind.setText(two.getNum()+"");
        mTvTwoMoney.setText(two.getReward()+"");


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close){
            dismiss();
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.dialog_invite_detail;
    }

    @Override
    protected float getDialogWith() {
        return 0.8f;
    }
}
