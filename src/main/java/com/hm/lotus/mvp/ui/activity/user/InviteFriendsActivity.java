/*
 * Shows the user's invitation page: it reads the stored user's invite code and puts it on a
 * tappable label. It then asks the presenter for reward totals. Only after those arrive in
 * OnRewardSuccess does it ask for the ranking, which OnRankingSuccess spreads over a rotating
 * banner and a RecyclerView list. The reward data is kept so the details dialog can open later.
 * Taps on five views go through one onclick handler, which copies the code, opens the rules or
 * details dialog, closes the page, or offers a share text that leads on to InvitePosterActivity.
 */
package com.hm.lotus.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hm.lotus.R;
import com.hm.lotus.di.component.DaggerInviteFriendComponent;
import com.hm.lotus.mvp.contract.InviteFriendContract;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.model.entity.MyrewardEntity;
import com.hm.lotus.mvp.model.entity.RankingEntity;
import com.hm.lotus.mvp.presenter.InviteFriendPresenter;
import com.hm.lotus.mvp.ui.adapter.InviteFriendsAdapter;
import com.hm.lotus.mvp.ui.base.BaseManagerActivity;
import com.hm.lotus.mvp.ui.dialog.CurrencyDialog;
import com.hm.lotus.mvp.ui.dialog.InvitationRuleDialog;
import com.hm.lotus.mvp.ui.dialog.InviteDetailDialog;
import com.hm.lotus.storeinfo.Preferences;
import com.hm.lotus.util.ClickUtil;
import com.hm.lotus.util.SystemUtil;
import com.jess.arms.di.component.AppComponent;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsActivity extends BaseManagerActivity<InviteFriendPresenter> implements InviteFriendContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_finish)
    TextView mTvRight;
    @BindView(R.id.tv_empty_data)
    TextView mTvEmptyData;
    @BindView(R.id.tv_total_binding)
    TextView mTvTotalBinding;
    @BindView(R.id.tv_total_reward)
    TextView mTvTotalReward;
    @BindView(R.id.tv_commission)
    TextBannerView mTvCommission;
    @BindView(R.id.rcy_ranking)
    RecyclerView mRcyRanking;
    @BindView(R.id.tv_my_invitation_code)
    TextView mMyCode;
    @BindView(R.id.view_spacing)
    View mViewSpacing;
    @BindView(R.id.fl_container)
    FrameLayout flState;
    /**
     * Invite code read once in initData; it is shown on the code label and is what a tap on that
     * label copies.
     */
    private String invitecode;
    private LoginEntity loginEntity;
    private InviteDetailDialog inviteDetailDialog;
    private InvitationRuleDialog invitationRuleDialog;
    private InviteFriendsAdapter inviteFriendsAdapterl;
    /**
     * Null until OnRewardSuccess runs; while it is null, the details button does nothing.
     */
    private MyrewardEntity myrewardEntity;
    private CurrencyDialog currencyDialog;

    /**
     * Opens this page from any context. When isLoginStart is true, the context must be an
     * Activity, because it is cast and finished so the caller leaves the back stack; any other
     * context makes the cast throw ClassCastException.
     */
    public static void start(Context context, boolean isLoginStart) {
        Intent intent = new Intent(context, InviteFriendsActivity.class);
        context.startActivity(intent);
        if (isLoginStart)
            ((Activity) context).finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInviteFriendComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(false,false);
        loginEntity = Preferences.getUserInfo();
        invitecode = loginEntity.getInvite_code();
        mRlBack.setBackgroundColor(getResources().getColor(R.color.transparent));
        mTvRight.setText(R.string.activity_rules);
        mTvRight.setTextColor(getResources().getColor(R.color.color_33));
        // Fills the my_invitation format string with the code as its argument.
        mMyCode.setText(getString(R.string.my_invitation, invitecode));
        mRcyRanking.setLayoutManager(new LinearLayoutManager(this));
        inviteFriendsAdapterl = new InviteFriendsAdapter();
        mRcyRanking.setAdapter(inviteFriendsAdapterl);
        // Starts the data chain with the reward request. Ranking is requested only from
        // OnRewardSuccess, so it is never loaded unless that callback runs.
        if (mPresenter != null)
            mPresenter.reward();
    }

    @OnClick({R.id.tv_finish, R.id.tv_check_details, R.id.tv_invite_friend, R.id.tv_my_invitation_code, R.id.iv_back})
    public void onclick(View view) {
        // A tap on any of the five views returns early when ClickUtil.isFastClick reports true for
        // that view id, on top of the debounce the binding's listeners already apply.
        if (ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_my_invitation_code:
                SystemUtil.copyText(this, invitecode);
                break;
            case R.id.tv_check_details:
                // Details need the reward data, so a tap before OnRewardSuccess has stored it is
                // ignored.
                if(myrewardEntity!=null) {
                    inviteDetailDialog = new InviteDetailDialog(this, myrewardEntity);
                    inviteDetailDialog.show();
                }
                break;
            case R.id.tv_finish:
                invitationRuleDialog = new InvitationRuleDialog(this);
                invitationRuleDialog.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite_friend:
                // A new CurrencyDialog is built on every tap. It is shown first and then given its
                // type, button text, subtitle, colours and callback.
                currencyDialog = new CurrencyDialog(this);
                currencyDialog.show();
                currencyDialog.setType(3);
                currencyDialog.setText("复制");
                currencyDialog.setSmallTitleText("复制链接,请前往微信粘贴发送给好友");
                currencyDialog.setTextColor(R.color.color_99, R.color.color_02);
                currencyDialog.setOnClickCallback(type -> {
                    // Only callback type 1 copies the share text and opens the poster. Any other
                    // type leaves the clipboard as it was.
                    if (type == 1) {
                        SystemUtil.copyText(this, "Lotus Wallet – 400,000,000 LWT  空投\n" +
                                "空投开始 2021-01-26\n" +
                                "空投结束 2021-02-25\n" +
                                "总价值：40,000,000 LWT\n" +
                                "LotusWallet是唯一一款定位理财的钱包，同时也是最会理财的钱包。实测1000+项目，精选市场风险小、回报高的理财产品，为用户提供多种类，不同投资风险、周期及预期回报的理财产品，满足投资者偏好。\n" +
                                "Lotus Wallet和Binance联合,向前10,000 名参与者空投总计 400,000,000 LWT 。下载 Lotus Wallet并创建BSC钱包，你将获得奖励，推荐给您的朋友，也将会获得奖励。\n" +
                                "分步指南：\n" +
                                "1.下载Lotus Wallet\n" +
                                "2.在LotusWallet内创建BSC钱包\n" +
                                "3.跟随Twitter，并转发\n" +
                                "4.关注Facebook:\n" +
                                "5.加入Telegram Group:\n" +
                                "6.关注 Medium:\n" +
                                "7.从Lotus Wallet》我的》邀请有礼生成分享二维码，分享给你的好的好友获得奖励。\n" +
                                "空投活动连续4周，奖励将在每周二结算，发送到对应的 Lotus 钱包.活动期间超过10000名以后用户将不再享受固定空投. 10000名之后用户在活动最后一天随机抽取100名，每人空投2000LWT\n" +
                                "下载链接：https://download.example/wallet");
                        // Passing false keeps this page open under the poster screen, so back
                        // returns here.
                        InvitePosterActivity.start(this, false);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void OnRewardSuccess(MyrewardEntity myrewardEntity) {
        // Stored before the labels are filled, so the details dialog later uses the same response.
        this.myrewardEntity = myrewardEntity;
        // Appending an empty string turns the value into text; if the value is an int, passing it
        // directly would pick setText(int), which expects a resource id.
        mTvTotalBinding.setText(this.myrewardEntity.getTotal().getNum() + "");
        mTvTotalReward.setText(this.myrewardEntity.getTotal().getReward() + "");
        // Ranking is requested only from here, after the reward totals are shown.
        mPresenter.ranking();
    }

    @Override
    public void OnRankingSuccess(RankingEntity rankingEntity) {
        // An empty rotation list hides the banner and shows the spacer view in its place; a
        // non-empty one does the reverse.
        if (rankingEntity.getRotation().size() != 0) {
            mTvCommission.setVisibility(View.VISIBLE);
            mViewSpacing.setVisibility(View.GONE);
        } else {
            mTvCommission.setVisibility(View.GONE);
            mViewSpacing.setVisibility(View.VISIBLE);
        }
        // Collects each rotation item's text in order; for example, two rotation items give a
        // two-entry list for the banner.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < rankingEntity.getRotation().size(); i++) {
            list.add(rankingEntity.getRotation().get(i).getStr());
        }
        // setDatas is skipped for an empty list, so a hidden banner keeps whatever it held before.
        if (list.size() > 0)
            mTvCommission.setDatas(list);
        // An empty ranking list shows the empty-data text instead of the RecyclerView; otherwise
        // the adapter receives the list as returned.
        if (rankingEntity.getList().size() > 0) {
            mTvEmptyData.setVisibility(View.GONE);
            mRcyRanking.setVisibility(View.VISIBLE);
            inviteFriendsAdapterl.setData(rankingEntity.getList());
        } else {
            mTvEmptyData.setVisibility(View.VISIBLE);
            mRcyRanking.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetError() {

    }
}
