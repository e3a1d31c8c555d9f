package com.hm.lotus.mvp.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.data.entity.FeedBackTypeEntity;
import com.hm.lotus.di.component.DaggerFeedBackComponent;
import com.hm.lotus.mvp.contract.FeedBackContract;
import com.hm.lotus.mvp.presenter.FeedBackPresenter;
import com.hm.lotus.mvp.ui.adapter.FeedBackTypeAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.view.shape.RoundTextView;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 意见反馈
 * The user picks a feedback type, writes the content and an optional contact, and submits. The
 * types are the feedback_type array; an entry's index is the type value sent, and the type
 * passed to start is selected first.
 */
public class FeedbackActivity extends BaseManagerActivity<FeedBackPresenter> implements FeedBackContract.View {

    private static final String EXTRA_FEEDBACK_TYPE = "extra_feedback_type";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_submit_feedback)
    RoundTextView mTvSubmit;
    @BindView(R.id.gv_feedback_type)
    RecyclerView gvFeedbackType;
    @BindView(R.id.tv_problem)
    TextView mTvProblem;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_content)
    EditText mEtContent;
    @BindView(R.id.et_contact)
    EditText mEtContact;

    private FeedBackTypeAdapter feedBackTypeAdapter;
    private FeedBackTypeEntity mFeedBackType;

    /**
     * type selects the feedback type shown first: 0 for general feedback, 1 when the token
     * search found nothing. When isFinish is true, context must be an Activity.
     */
    public static void start(Context context, int type, boolean isFinish) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra(EXTRA_FEEDBACK_TYPE, type);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFeedBackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(false, false);
        mTvTitle.setText(getString(R.string.feedback));
        String[] names = getResources().getStringArray(R.array.feedback_type);
        List<FeedBackTypeEntity> types = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            types.add(new FeedBackTypeEntity(i, names[i]));
        }
        feedBackTypeAdapter = new FeedBackTypeAdapter(types, content -> {
            mFeedBackType = content;
            mTvProblem.setText(content.getName());
        });
        gvFeedbackType.setLayoutManager(new GridLayoutManager(this, 3));
        gvFeedbackType.setAdapter(feedBackTypeAdapter);
        // A type outside the list leaves nothing selected.
        int type = getIntent().getIntExtra(EXTRA_FEEDBACK_TYPE, 0);
        if (type >= 0 && type < types.size()) {
            feedBackTypeAdapter.setSelectIndex(type);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_submit_feedback})
    public void onclick(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit_feedback:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * A type and some content are required; the contact may be empty. No picture parts are
     * sent.
     */
    private void submit() {
        String content = mEtContent.getText().toString().trim();
        if (mFeedBackType == null) {
            showMessage(getString(R.string.select_feedback_type));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showMessage(getString(R.string.enter_feedback_content));
            return;
        }
        SystemUtil.setKeyboardDown(this);
        if (mPresenter != null) {
            mPresenter.feedBack(String.valueOf(mFeedBackType.getType()), content, mEtContact.getText().toString().trim(), new HashMap<>());
        }
    }

    @Override
    public void getFeedBackOk() {
        showMessage(getString(R.string.feedback_success));
        finish();
    }

    @Override
    public void onNetError() {
        showMessage(getString(R.string.net_err));
    }

    @Override
    public void showLoading() {
        ViewUtil.create().show(this);
    }

    @Override
    public void hideLoading() {
        ViewUtil.create().dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.create().showToast(message);
    }
}
