package com.hm.lotus.mvp.ui.activity.safety;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.datasupport.SecInfoEntity;
import com.hm.lotus.data.event.SecInfoEvent;
import com.hm.lotus.mvp.ui.adapter.SearchAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.util.manager.db.SecInfoManager;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索安全信息
 * Searches the vault entries of the logged-in user by title on every edit; a tap on a result
 * opens its detail.
 */
public class SearchActivity extends BaseManagerActivity implements TextWatcher {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.rcy_search)
    RecyclerView mRcySearch;
    @BindView(R.id.fl_container)
    FrameLayout flState;

    private SearchAdapter searchAdapter;

    /**
     * When isFinish is true, context must be an Activity, or the cast throws.
     */
    public static void start(Context context, boolean isFinish) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_safety_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false);
        searchAdapter = new SearchAdapter();
        mRcySearch.setLayoutManager(new LinearLayoutManager(this));
        mRcySearch.setAdapter(searchAdapter);
        mIvDelete.setVisibility(View.GONE);
        mEtContent.addTextChangedListener(this);
        SystemUtil.setKeyboardUp(mEtContent);
        // Results follow each edit, so the search key only hides the keyboard.
        mEtContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtil.setKeyboardDown(this, mEtContent);
                return true;
            }
            return false;
        });
    }

    /**
     * Empty text clears the list. Otherwise the titles containing the text are listed, and an
     * empty result shows the no-data view.
     */
    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            mIvDelete.setVisibility(View.GONE);
            searchAdapter.setData(new ArrayList<>(), "");
            ViewUtil.create().setView(flState);
            return;
        }
        mIvDelete.setVisibility(View.VISIBLE);
        List<SecInfoEntity> list = SecInfoManager.selectSecInfo(Preferences.getToken(), key);
        // The manager returns null when the query fails.
        if (list == null) {
            list = new ArrayList<>();
        }
        searchAdapter.setData(list, key);
        if (list.size() == 0) {
            ViewUtil.create().setView(this, flState, 2);
        } else {
            ViewUtil.create().setView(flState);
        }
    }

    @OnClick({R.id.iv_delete, R.id.tv_exit})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which empties the list.
                mEtContent.setText("");
                break;
            case R.id.tv_exit:
                SystemUtil.setKeyboardDown(this);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * An entry added, edited or deleted elsewhere runs the current search again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SecInfoEvent(SecInfoEvent secInfoEvent) {
        if (secInfoEvent != null) {
            search(mEtContent.getText().toString().trim());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        search(s.toString().trim());
    }
}
