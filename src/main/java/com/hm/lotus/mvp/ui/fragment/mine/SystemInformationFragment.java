/*
 * Shows the messages returned for the argument "1" from the message-center presenter, with a state
 * container for loading and result views. initData builds the list and adapter and then asks for
 * the messages, so the adapter exists before onSuccess fills it. The presenter reports back
 * through onloadStart, onSuccess and onLoadEnd.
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
import com.hm.lotus.di.component.DaggerSystemInformationComponent;
import com.hm.lotus.mvp.contract.MessageCenterContract;
import com.hm.lotus.mvp.model.entity.MessageCenterEntity;
import com.hm.lotus.mvp.presenter.MessageCenterPresenter;
import com.hm.lotus.mvp.ui.adapter.SystemInformationAdapter;
import com.hm.lotus.util.ViewUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

public class SystemInformationFragment extends BaseFragment<MessageCenterPresenter> implements MessageCenterContract.View {
    @BindView(R.id.fl_container)
    FrameLayout mFlState;
    @BindView(R.id.recyclerView)
    RecyclerView recycleView;
    private SystemInformationAdapter systemInformationAdapter;

    public static SystemInformationFragment newInstance() {
        SystemInformationFragment fragment = new SystemInformationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection sets mPresenter; if it stays null, initData makes no request.
        DaggerSystemInformationComponent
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
        // The layout manager and adapter are set before the request, so even a quick answer has an
        // adapter to fill.
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        systemInformationAdapter = new SystemInformationAdapter();
        recycleView.setAdapter(systemInformationAdapter);
        if (mPresenter != null)
            mPresenter.message("1");
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onloadStart() {
        // Unlike the market tab, this shows the animation on every load start, even over rows
        // already listed.
        ViewUtil.create().setAnimation(mContext, mFlState);
    }

    @Override
    public void onSuccess(MessageCenterEntity entity) {
        // Replaces the adapter's rows with the entity's message list instead of appending to them.
        systemInformationAdapter.setData(entity.getMessage());
    }

    @Override
    public void onLoadEnd(int state) {
        // States 0, 1 and 2 each pick a shared ViewUtil view; any other value clears the
        // container.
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
