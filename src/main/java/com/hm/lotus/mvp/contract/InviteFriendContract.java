/*
 * Pairs two parameterless Model calls with a View. The ranking call emits RankingEntity and the
 * reward call emits MyrewardEntity. The View has one success callback for each entity and a shared
 * network-error callback.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.model.entity.MyrewardEntity;
import com.hm.lotus.mvp.model.entity.RankingEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface InviteFriendContract {

//Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity<RankingEntity>> ranking();
        Observable<BaseEntity<MyrewardEntity>> reward();
    }

    interface View extends IView {
        void OnRankingSuccess(RankingEntity rankingEntity);
        void OnRewardSuccess(MyrewardEntity myrewardEntity);
        void onNetError();
    }
}
