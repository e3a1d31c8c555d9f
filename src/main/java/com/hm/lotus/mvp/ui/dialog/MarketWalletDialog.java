/*
 * Shows the caller's wallets in a vertical list with the current address marked, lets the user
 * pick one, and sends the picked address to the inherited content callback when the finish button
 * is pressed. A tap on a row stores that wallet through Preferences and moves the mark in the
 * adapter. The stored wallet therefore changes even if the user then cancels. The address field
 * starts as the one passed in and is overwritten by each tap, so finish reports the last tapped
 * row, or the original address if none was tapped.
 */
package com.hm.lotus.mvp.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.WalletEntity;
import com.hm.lotus.mvp.ui.adapter.WalletListAdapter;
import com.hm.lotus.mvp.ui.base.BaseDialog;
import com.hm.lotus.storeinfo.Preferences;

import java.util.List;

public class MarketWalletDialog extends BaseDialog implements View.OnClickListener {
    List<WalletEntity> walletEntityList;
    private Context context;
    private RecyclerView mRecycleView;
    private WalletListAdapter walletListAdapter;
    private TextView mTvCancel, mTvfinish;
    /**
     * Address currently marked in the list; replaced on every row tap and sent out on finish.
     */
    private String address;

    public MarketWalletDialog(@NonNull Context context, List<WalletEntity> walletEntityList, String address) {
        super(context);
        this.walletEntityList = walletEntityList;
        this.context = context;
        this.address = address;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecycleView = findViewById(R.id.rcyaccount);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvfinish = findViewById(R.id.tv_finish);
        mTvCancel.setOnClickListener(this);
        mTvfinish.setOnClickListener(this);

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        walletListAdapter = new WalletListAdapter(address, 2);
        mRecycleView.setAdapter(walletListAdapter);
        walletListAdapter.setData(walletEntityList);
        // position indexes walletEntityList directly, so the adapter must show the same list, in
        // the same order, that was passed to setData.
        walletListAdapter.setRecyclerItemClickListner((view, position) -> {
            address = walletEntityList.get(position).getWalletddress();
            Preferences.setWalletInfo(walletEntityList.get(position));
            // Moving the mark to the new address keeps the list in step with what was just saved.
            walletListAdapter.update(address);
        });

    }


    @Override
    protected float getDialogWith() {
        return 1;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_market_wallet;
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
            case R.id.tv_cancel:
                dismiss();
                break;
            // The dialog is closed before the callback runs, and the callback gets only the
            // address.
            case R.id.tv_finish:
                dismiss();
                if (onContentClickCallback != null) {
                    onContentClickCallback.onContetClick(address);
                }
                break;


        }
    }
}
