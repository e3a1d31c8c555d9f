/*
 * Shows transfer records from the message-center presenter, requested with the argument "2", in
 * the same list layout as the system-information tab. initData sets up a TransferHistoryAdapter
 * created with 0 and then requests the data. onSuccess marks every record with type 1 before
 * handing the list to the adapter, and onLoadEnd maps the returned state to a container view.
 */
package com.hm.lotus.mvp.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerMessageCenterComponent;
import com.hm.lotus.mvp.contract.MessageCenterContract;
import com.hm.lotus.mvp.model.entity.CoinRecordEntity;
import com.hm.lotus.mvp.model.entity.MessageCenterEntity;
import com.hm.lotus.mvp.presenter.MessageCenterPresenter;
import com.hm.lotus.mvp.ui.adapter.TransferHistoryAdapter;
import com.hm.lotus.util.ViewUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

public class TransactionRecordFragment extends BaseFragment<MessageCenterPresenter> implements MessageCenterContract.View {

    @BindView(R.id.fl_container)
    FrameLayout mFlState;
    @BindView(R.id.recyclerView)
    RecyclerView recycleView;
    private TransferHistoryAdapter transferHistoryAdapter;

    public static TransactionRecordFragment newInstance() {
        TransactionRecordFragment fragment = new TransactionRecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection goes through DaggerMessageCenterComponent. If mPresenter stays null, initData
        // makes no request.
        DaggerMessageCenterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is attached before the request, so onSuccess always has one to fill.
        transferHistoryAdapter = new TransferHistoryAdapter(0);
        recycleView.setAdapter(transferHistoryAdapter);
        if (mPresenter != null)
            mPresenter.message("2");
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onloadStart() {
        // The animation runs on every load start, whatever the list already holds.
        ViewUtil.create().setAnimation(mContext, mFlState);
    }

    @Override
    public void onSuccess(MessageCenterEntity entity) {
        List<CoinRecordEntity> record = entity.getRecord();
        // Every record gets type 1 before display, so the adapter sees one type for all rows; an
        // empty list just sets no rows.
        for (int i = 0; i < record.size(); i++) {
            record.get(i).setType(1);
        }
        transferHistoryAdapter.setData(record);
    }

    @Override
    public void onLoadEnd(int state) {
        // States 0, 1 and 2 choose a ViewUtil state view; other values clear the container.
        if (state == 2) {
            ViewUtil.create().setView(mContext, mFlState, 2);
        } else if (state == 0) {
            ViewUtil.create().setView(mContext, mFlState, 0);
        } else if (state == 1) {
            ViewUtil.create().setView(mContext, mFlState, 1);
        } else {
            ViewUtil.create().setView(mFlState);
        }
    }

    @Override
    public void onRefreshComplete(boolean status) {

    }
}
