/*
 * Wallet screen that lists assets in two RecyclerViews, selected and unselected, for the currency
 * and address passed in by start. initData sets up empty adapters and asks the presenter for the
 * list. The presenter then calls onloadStart, onSuccess and onLoadEnd, which show the loading
 * state, split the result by getSelected and restore the saved order. After a long press, selected
 * items can be dragged into a new order; each move saves the symbol order to Preferences, and the
 * end of a drag posts an AssetEvent whose handler here reloads the list. coinListEntity is shared
 * between onSuccess, the drag callback and the long-press listener.
 */
package com.hm.lotus.mvp.ui.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.event.AssetEvent;
import com.hm.lotus.di.component.DaggerAddAssetComponent;
import com.hm.lotus.mvp.contract.AddAssetContract;
import com.hm.lotus.mvp.model.entity.AddAssetListEntity;
import com.hm.lotus.mvp.presenter.AddAssetPresenter;
import com.hm.lotus.mvp.ui.adapter.AddAssetAdapter;
import com.hm.lotus.mvp.ui.adapter.AddAssetUnSelectAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.base.BaseRecyclerAdapter;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ArrayUtil;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.GsonUtil;
import com.hm.lotus.util.ViewUtil;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAssetActivity extends BaseManagerActivity<AddAssetPresenter> implements AddAssetContract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rcy_selectedlist)
    RecyclerView mRcySelectedList;
    @BindView(R.id.rcy_unselectedlist)
    RecyclerView mRcyUnSelectedList;
    @BindView(R.id.fl_container)
    FrameLayout flState;


    /**
     * Cleared after the first onloadStart so the loading animation plays only once and not on
     * reloads.
     */
    private boolean isFirstLoad = true;
    private AddAssetAdapter addAssetAdapter;
    private AddAssetUnSelectAdapter addAssetUnSelectAdaptr;
    /**
     * Null until the first onSuccess; the drag and long-press code index into it.
     */
    private List<AddAssetListEntity> coinListEntity;
    private List<AddAssetListEntity> coinUnListEntity;
    private ItemTouchHelper mItemTouchHelper;
    private static final String EXTRA_CURRENCY = "wallet_currency";
    private static final String EXTRA_CURRENCYABB = "wallet_currency_abb";
    private static final String EXTRA_ADDRESS = "wallet_address";
    private String currency;
    private String currencyABB;
    private String address;


    /**
     * Passes currency, currencyABB and address as extras; when finshMe is true the context must be
     * an Activity, or the cast throws.
     */
    public static void start(Context context, String currency, String currencyABB, String address, boolean finshMe) {
        Intent intent = new Intent(context, AddAssetActivity.class);
        intent.putExtra(EXTRA_CURRENCY, currency);
        intent.putExtra(EXTRA_CURRENCYABB, currencyABB);
        intent.putExtra(EXTRA_ADDRESS, address);
        context.startActivity(intent);
        if (finshMe) {
            ((Activity) context).finish();
        }

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects this
        // activity's members, including mPresenter.
        DaggerAddAssetComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_asset;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.add_asset));
        currency = getIntent().getStringExtra(EXTRA_CURRENCY);
        currencyABB = getIntent().getStringExtra(EXTRA_CURRENCYABB);
        address = getIntent().getStringExtra(EXTRA_ADDRESS);
        mRcySelectedList.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start empty; onSuccess later replaces their data with the split lists.
        addAssetAdapter = new AddAssetAdapter(new ArrayList<>(), address, currency, currencyABB, true);
        mRcySelectedList.setAdapter(addAssetAdapter);
        mRcyUnSelectedList.setLayoutManager(new LinearLayoutManager(this));
        addAssetUnSelectAdaptr = new AddAssetUnSelectAdapter(new ArrayList<>(), address, currency, currencyABB, true);
        mRcyUnSelectedList.setAdapter(addAssetUnSelectAdaptr);
        // Skipped when no presenter was injected, in which case both lists stay empty.
        if (mPresenter != null) {
            mPresenter.getTypeList(currency, address, "", "");
        }
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The helper is attached only to mRcySelectedList, which uses a
                // LinearLayoutManager, so the vertical branch applies; swipe flags are 0, so no
                // swipe is possible.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // 上下左右拖动
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    //上下拖动
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Automatic long-press drag is off; drags start only from the long-click listener
                // below.
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Moves the dragged item by adjacent swaps so the items between shift by one: from
                // 1 to 3 swaps (1,2) then (2,3), turning [A,B,C,D] into [A,C,D,B].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(coinListEntity, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(coinListEntity, i, i - 1);
                    }
                }
                // The new order is saved after every single move, not only when the drag ends.
                setCoinListData(coinListEntity);
                addAssetAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs when the drag is released; the AssetEvent handler below then reloads the
                // list from the presenter.
                EventBus.getDefault().post(new AssetEvent());
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

        });
        mItemTouchHelper.attachToRecyclerView(mRcySelectedList);
        addAssetAdapter.setRecyclerItemLongClickListner(new BaseRecyclerAdapter.OnRecyclerItemLongClickListner() {
            @Override
            public void onItemLongClickListner(View v, int position, RecyclerView.ViewHolder holed) {
                // Only items whose getSelected is true start a drag.
                if (coinListEntity.get(position).getSelected()) {
                    mItemTouchHelper.startDrag(holed);
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {

    }


    @OnClick({R.id.iv_back, R.id.ll_search})
    public void onclick(View v) {
        // Taps that ClickUtil reports as too quick for this id are ignored.
        if (ClickUtil.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                // Opens TokenSearchActivity for the same currency and address and keeps this
                // screen open (last argument false).
                TokenSearchActivity.start(this, currency, currencyABB, address, false);
                break;
        }
    }

    @Override
    public void onloadStart() {
        if (isFirstLoad) {
            ViewUtil.create().setAnimation(this, flState);
            isFirstLoad = false;
        }
    }

    @Override
    public void onSuccess(List<AddAssetListEntity> typeRateEntities) {
        // Fresh lists on every load, so a reload replaces earlier results; each entity goes to
        // exactly one list by getSelected, and an empty result leaves both lists empty.
        coinListEntity = new ArrayList<>();
        coinUnListEntity = new ArrayList<>();
        for (int i = 0; i < typeRateEntities.size(); i++) {
            if (typeRateEntities.get(i).getSelected()) {
                coinListEntity.add(typeRateEntities.get(i));
            } else {
                coinUnListEntity.add(typeRateEntities.get(i));
            }
        }
        /*默认顺序复位*/
        if (!TextUtils.isEmpty(Preferences.getCoinListData())) {
            // A saved symbol list from setCoinListData reorders the selected entities through
            // ArrayUtil.getList; the result is saved again so later drags start from it.
            List<String> symbol = GsonUtil.fromJsonList(Preferences.getCoinListData(), String.class);
            coinListEntity = ArrayUtil.getList(coinListEntity, symbol);
            setCoinListData(coinListEntity);
        }

        addAssetAdapter.setData(coinListEntity);
        addAssetUnSelectAdaptr.setData(coinUnListEntity);

    }

    @Override
    public void onLoadEnd(int sign) {
        // Only signs 0, 1 and 2 are passed on to setView; 4 and any other value use the
        // one-argument form.
        if (sign == 4) {
            ViewUtil.create().setView(flState);
        } else if (sign == 2) {
            ViewUtil.create().setView(this, flState, 2);
        } else if (sign == 0) {
            ViewUtil.create().setView(this, flState, 0);
        } else if (sign == 1) {
            ViewUtil.create().setView(this, flState, 1);
        } else {
            ViewUtil.create().setView(flState);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AssetEvent(AssetEvent assetEvent) {
        if (assetEvent != null) {
            if (mPresenter != null) {
                mPresenter.getTypeList(currency, address, "", "");
            }
        }
    }


    /**
     * Saves the order as a JSON array of symbols: entities with symbols X and Y give ["X","Y"].
     * onSuccess reads this array back to restore the order.
     */
    public void setCoinListData(List<AddAssetListEntity> list) {
        //保存排序
        List<String> listtype = new ArrayList<>();
        for (AddAssetListEntity entity : list) {
            listtype.add(entity.getSymbol());
        }
        Preferences.setCoinListData(GsonUtil.toJson(listtype));
    }


}
