/*
 * Contract for a transfer-confirmation screen. Its model records a sent transaction with the
 * server and returns the base response as an Observable; its view is told either that the step
 * succeeded or that the network failed.
 */
package com.hm.lotus.mvp.contract;

import com.hm.lotus.mvp.ui.base.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CofimTransferContract {

    interface Model extends IModel {
        /**
         * Records one sent transaction; the ten strings follow the fields of coin/record/set.
         */
        Observable<BaseEntity> recordset(String from, String to, String hash, String value,
                                         String timeStampint, String coinType, String gasPrice,
                                         String contractAddress, String blockType, String address);
    }

    interface View extends IView {
        void onSuccess();

        void onNetError();
    }
}
