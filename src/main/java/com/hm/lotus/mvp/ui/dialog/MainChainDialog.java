/*
 * Bottom sheet that lists CurrencyEntity items in a four-column grid. The constructor stores the
 * list and a selection callback. initView binds the grid and the cancel button, and initDatas
 * builds the adapter and forwards item taps to the callback with their position. Selecting an item
 * does not dismiss the dialog; only cancel does.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.CurrencyEntity;
import com.hm.lotus.mvp.ui.adapter.MainChainAdapter;
import com.hm.lotus.mvp.ui.base.BaseDialog;

import java.util.List;

/**
 * 主链选择弹窗
 */
public class MainChainDialog extends BaseDialog implements View.OnClickListener {



    private RecyclerView mRecycleView;

    List<CurrencyEntity> currencyEntityList;
    private Context context;
    private TextView mTvCancel;
    private MainChainAdapter mainChainAdapter;
    /**
     * OnItemClik must be non-null, because the listener set in initDatas calls it without a check.
     */
    public MainChainDialog(Context context, List<CurrencyEntity> currencyEntityList, setOnItemClick OnItemClik) {
        super(context);
        this.currencyEntityList= currencyEntityList;
        this.context= context;
        this.OnItemClik= OnItemClik;
    }



    /**
     * Public callback field, set by the constructor and invoked for every item tap.
     */
    public   setOnItemClick  OnItemClik;
     /**
      * Receives the tapped view and its adapter position. The caller maps the position back to its
      * own list.
      */
     public interface setOnItemClick  {
         void ItemClick (View view, int position);


     }

    @Override
    protected void initView() {
        super.initView();
        mRecycleView = findViewById(R.id.rcychain);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);



    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Four spans per row, so six entries fill one row of four and a second row of two.
        mRecycleView.setLayoutManager(new GridLayoutManager(context, 4));
         mainChainAdapter = new MainChainAdapter();
        mRecycleView.setAdapter(mainChainAdapter);
        // The data is handed over after the adapter is attached, so the grid fills as soon as the
        // list arrives.
        mainChainAdapter.setData(currencyEntityList);

        // Forwards the view and position unchanged. A null callback would throw on the first tap.
        mainChainAdapter.setRecyclerItemClickListner((view, position) -> {

            OnItemClik.ItemClick(view,position);

        });


    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if(window != null) {
            window.setGravity(Gravity.BOTTOM);
            //此处可以设置dialog显示的位置为居中 底部等
            window.setWindowAnimations(R.style.PictureDialog);
        }
    }



    @Override
    public void onClick(View view) {
        // Only the cancel button is handled here. Item taps go through the adapter listener
        // instead.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();

        }


    }



    @Override
    protected int getContentView() {
        return R.layout.dialog_main_chain;
    }

    @Override
    protected float getDialogWith() {
        return 1f;
    }
}
