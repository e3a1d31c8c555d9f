/*
 * Bottom sheet that offers account types in a three-column grid. Tapping a tile records its type,
 * marks the tile, and enables the add button with a gradient. The add button closes the dialog and
 * hands the recorded type to the inherited type callback, while the next icon only closes it.
 * initDatas and initEvents use views found in initView, so it must run before them.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.SafetyTypeEntity;
import com.hm.lotus.mvp.ui.adapter.SafetyAddAccountAdapter;
import com.hm.lotus.mvp.ui.base.BaseDialog;
import com.hm.lotus.view.shape.RoundTextView;

import java.util.List;

public class SafetyAddAccountDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;
    private ImageView mSafetyNext;
    private RecyclerView mRecycleView;
    private SafetyAddAccountAdapter safetyAddAccountAdapter;
    /**
     * Entries shown in the grid; a tapped position indexes this list to get the type.
     */
    private List<SafetyTypeEntity> list;
    private RoundTextView mTvAddAccount;
    /**
     * Type of the last tapped tile; stays 0 if no tile was tapped.
     */
    private int type;
    public SafetyAddAccountDialog(@NonNull Context context, List<SafetyTypeEntity> list) {
        super(context);
        mContext=context;
        this.list=list;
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
    protected float getDialogWith() {
        return 1;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_safety_add_account;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecycleView = findViewById(R.id.rcyaccount);
        mSafetyNext=findViewById(R.id.iv_safety_next);
        mTvAddAccount=findViewById(R.id.tv_add_account);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        safetyAddAccountAdapter = new SafetyAddAccountAdapter();
        mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecycleView.setAdapter(safetyAddAccountAdapter);
        safetyAddAccountAdapter.setData(list);
        safetyAddAccountAdapter.setRecyclerItemClickListner((view, position) -> {
            // A new tap replaces the earlier type and moves the mark to the new position.
            type = list.get(position).getType();
            safetyAddAccountAdapter.update(position);
            // This is the only place in this class that enables the add button and sets its
            // gradient, from color_d6 to color_b4.
            mTvAddAccount.setEnabled(true);
            mTvAddAccount.getDelegate().setBackgroundColorStart(mContext.getResources().getColor(R.color.color_d6));
            mTvAddAccount.getDelegate().setBackgroundColorEnd(mContext.getResources().getColor(R.color.color_b4));

        });
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mSafetyNext.setOnClickListener(this);
        mTvAddAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_safety_next:
                dismiss();
                break;
            case R.id.tv_add_account:
                // The dialog closes first, then the recorded type is reported.
                dismiss();
                if (onTypeClickCallback!=null){
                    onTypeClickCallback.onTypeClick(type);
                }
                break;
        }

    }

}
