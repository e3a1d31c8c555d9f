/*
 * Shows the strings passed to the constructor in a vertical list through ShortRecordAdapter, and
 * closes only from the close icon. initDatas and initEvents use views found in initView.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.R;
import com.hm.lotus.mvp.ui.adapter.ShortRecordAdapter;
import com.hm.lotus.mvp.ui.base.BaseDialog;

import java.util.List;

public class ShortRecordDialog extends BaseDialog implements View.OnClickListener {
    private Context mContext;
    private ShortRecordAdapter shortRecordAdapter;
    private RecyclerView mRecycleView;
    private ImageView mIvClose;
    private List<String> mData;

    /**
     * The list reference is kept and handed to the adapter in initDatas, so its contents at that
     * point are what the dialog shows.
     */
    public ShortRecordDialog(@NonNull Context context, List<String> mdata) {
        super(context);
        mContext=context;
        mData=mdata;
    }



    @Override
    protected void initView() {
        super.initView();
        mRecycleView=findViewById(R.id.rcy_short_record);
        mIvClose=findViewById(R.id.iv_close);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        shortRecordAdapter = new ShortRecordAdapter(2);
        mRecycleView.setAdapter(shortRecordAdapter);
        shortRecordAdapter.setData(mData);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        mIvClose.setOnClickListener(this);
    }

    @Override
    protected float getDialogWith() {
        return 0.9f;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_short_record;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon has a listener here, so it is the only view that dismisses the
        // dialog.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }

    }
}
