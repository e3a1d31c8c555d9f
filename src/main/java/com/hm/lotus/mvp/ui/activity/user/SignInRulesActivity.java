/*
 * Screen showing the user's check-in streak and record list, with a button to check in. initData
 * sets up a four-column grid for a seven-day strip and a linear list for records, then asks the
 * presenter for data. onSuccess fills the counters, button state, strip and records from the
 * result. Checking in goes through the presenter, and onSignSuccess reloads the same data so the
 * screen shows the new state. The records are kept in list2 so the more button can show them in a
 * dialog.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerSignInRulesComponent;
import com.hm.lotus.mvp.contract.SignInRulesContract;
import com.hm.lotus.mvp.model.entity.SignInRulesEntity;
import com.hm.lotus.mvp.presenter.SignInRulesPresenter;
import com.hm.lotus.mvp.ui.adapter.ShortRecordAdapter;
import com.hm.lotus.mvp.ui.adapter.SignInRulesAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.ShortRecordDialog;
import com.hm.lotus.mvp.ui.dialog.SignInRulesDialog;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.SystemUtil;
import com.hm.lotus.util.ToastUtil;
import com.hm.lotus.util.ViewUtil;
import com.hm.lotus.view.shape.RoundTextView;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到以及签到记录
 */
public class SignInRulesActivity extends BaseManagerActivity<SignInRulesPresenter> implements SignInRulesContract.View {
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.rcy_sign)
    RecyclerView mRcySign;
    @BindView(R.id.tv_sign_days)
    TextView mTvsignDays;
    @BindView(R.id.tv_short_num)
    TextView mTvShortNum;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_sign_in_now)
    RoundTextView mTvSignNow;
    @BindView(R.id.ll_airdrop)
    LinearLayout mLlAirdrop;
    @BindView(R.id.rcy_record)
    RecyclerView mRcyRecord;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * Seven-day strip, rebuilt from scratch on every onSuccess.
     */
    private List<SignInRulesEntity> list;
    private SignInRulesAdapter signInRulesAdapter;
    private ShortRecordAdapter shortRecordAdapter;
    private SignInRulesDialog signInRulesDialog;

    /**
     * With isOpenMode true the caller is finished too, so context must then be an Activity.
     */
    public static void start(Context context, boolean isOpenMode) {
        Intent intent = new Intent(context, SignInRulesActivity.class);
        context.startActivity(intent);
        if (isOpenMode) {
            ((Activity) context).finish();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sign_in_rules;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(true);
        setStatusBarHeight(tvBar);

        // On KITKAT and above, negative top padding pulls the root up by the status bar height.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            rlMain.setPadding(0, 0 - SystemUtil.getStatusBarHeight(this), 0, 0);
        }

        signInRulesAdapter = new SignInRulesAdapter();
        // Four columns lay the seven days out on two rows, four and then three.
        mRcySign.setLayoutManager(new GridLayoutManager(this, 4));
        mRcySign.setAdapter(signInRulesAdapter);

        shortRecordAdapter = new ShortRecordAdapter(1);
        mRcyRecord.setLayoutManager(new LinearLayoutManager(this));
        mRcyRecord.setAdapter(shortRecordAdapter);

        // Loading runs only through the presenter, and its result arrives in onSuccess.
        if (mPresenter != null) {
            mPresenter.signinlist();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSignInRulesComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_sign_rules, R.id.tv_more, R.id.tv_sign_in_now, R.id.iv_rules})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The text and the icon both open the rules dialog. A new dialog is built on each
            // click.
            case R.id.tv_sign_rules:
            case R.id.iv_rules:
                signInRulesDialog = new SignInRulesDialog(this);
                signInRulesDialog.show();
                break;
            case R.id.tv_more:
                // list2 is assigned only in onSuccess, so before the first load the dialog
                // receives null.
                shortRecordDialog = new ShortRecordDialog(this, list2);
                shortRecordDialog.show();
                break;
            case R.id.tv_sign_in_now:
                if (mPresenter != null) {
                    // A successful check-in comes back through onSignSuccess.
                    mPresenter.signin();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        ViewUtil.create().show(this);
    }

    @Override
    public void hideLoading() {
        ViewUtil.create().dismiss();
    }

    /**
     * Presenter messages are not displayed on this screen. Only network errors get a toast.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onNetError() {
        ToastUtil.create().showImgToast(getResources().getString(R.string.net_err));
    }

    private List<String> list2;

    @Override
    public void onSuccess(SignInRulesEntity entity) {
        // The day count fills the placeholder in the string resource. The empty-string
        // concatenation turns the number into text.
        mTvsignDays.setText(getString(R.string.checked_in_days, "" + entity.getCount().getDays() + ""));
        mTvShortNum.setText("" + entity.getCount().getCount());
        mTvAmount.setText(entity.getCount().getMoney());

        // Is_sgin equal to 1 means already checked in: the button is disabled, relabelled and
        // recoloured. Any other value only re-enables it, leaving its label and colour as they
        // were.
        if (entity.getCount().getIs_sgin() == 1) {
            mTvSignNow.setEnabled(false);
            mTvSignNow.setText(getString(R.string.checked_in));
            mTvSignNow.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_fec_30));
        } else {
            mTvSignNow.setEnabled(true);
        }

        // Builds seven entries labelled 1 to 7, and entry i is checked when i is at most the
        // streak days. With days = 3, entries 1 to 3 are checked and 4 to 7 are not. With 7 or
        // more days, all seven are checked. Only entry 7 gets islook true.
        list = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            SignInRulesEntity signInRulesEntity = new SignInRulesEntity();
            signInRulesEntity.setData(i + "");
            if (i != 0 && i <= entity.getCount().getDays()) {
                signInRulesEntity.setIschecked(true);
            } else {
                signInRulesEntity.setIschecked(false);
            }
            if (i <= 6) {
                signInRulesEntity.setIslook(false);
            } else {
                signInRulesEntity.setIslook(true);
            }
            list.add(signInRulesEntity);
        }
        signInRulesAdapter.setData(list);
        // list2 is replaced, so a later more dialog shows the newest records.
        list2 = entity.getList();
        shortRecordAdapter.setData(list2);

        // The airdrop section is hidden when there are no records. getList must not return null
        // here, or size() throws.
        if (entity.getList().size() <= 0) {
            mLlAirdrop.setVisibility(View.GONE);
        } else {
            mLlAirdrop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The label changes at once, then the reload lets onSuccess set the disabled state and
     * counters from the server.
     */
    @Override
    public void onSignSuccess() {
        mTvSignNow.setText(getString(R.string.checked_in));
        if (mPresenter != null) {
            mPresenter.signinlist();
        }
    }

    /**
     * Stored as a field, but recreated on each more click.
     */
    private ShortRecordDialog shortRecordDialog;
}
