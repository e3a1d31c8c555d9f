/*
 * Gathers five Model calls, each an Observable of BaseEntity: a banner lookup by postion, a paged
 * list filtered by type, shareDetail by id, a paged hotlist and a parameterless type catalogue.
 * The View has one success callback for each result, plus hooks for finishing a load, load state,
 * load start and network error.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.model.entity.DappHotListEntity;
import com.hm.lotus.mvp.model.entity.DappListEntity;
import com.hm.lotus.mvp.model.entity.DappTypeEntity;
import com.hm.lotus.mvp.model.entity.SafetyBannerEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MarketContract {

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseEntity<List<SafetyBannerEntity>>> banner(String postion);
        /**
         * Unlike hotlist, list also takes a type, postion and an int sort, and it emits a single
         * DappListEntity rather than a list.
         */
        Observable<BaseEntity<DappListEntity>> list(String type, String page, String limit, String postion,int sort);
        Observable<BaseEntity<DappHotListEntity>> shareDetail(String id);
        Observable<BaseEntity<List<DappHotListEntity>>> hotlist(String page, String limit);
        Observable<BaseEntity<List<DappTypeEntity>>> type();
    }

    interface View extends IView {
        void onSuccess(List<SafetyBannerEntity> data);
        void loadFinish(boolean refresh,boolean canLodinMore);
        void loadState(int state);
        void onHotListSuccess(List<DappHotListEntity>list);
        void onListSuccess(DappListEntity dappListEntity,boolean reset);
        void onShareSuccess(DappHotListEntity dappHotListEntity);
        void onTypeSuccess(List<DappTypeEntity>list);
        void onloadStart();
        void onNetError();
    }
}
