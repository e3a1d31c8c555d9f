/*
 * Declares one Model lookup, blcokchain, keyed by a txid string and emitting a list of
 * BlockChainEntity. The View receives that list or a network error.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.model.entity.BlockChainEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TransactionDetailsContract {

    interface Model extends IModel {
        Observable<BaseEntity<List<BlockChainEntity>>> blcokchain(String txid);
    }

    interface View extends IView {
        void onSuccess(List<BlockChainEntity>  blockChainEntityList);
        void onNetError();
    }
}
