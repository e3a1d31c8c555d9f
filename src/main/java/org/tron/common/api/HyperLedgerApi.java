/*
 * Declares a Retrofit call that posts one transaction model as the request body.
 */
package org.tron.common.api;

import io.reactivex.Single;

import org.tron.common.model.BaseResponse;
import org.tron.common.model.SubmitTransactionModel;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HyperLedgerApi {

    /**
     * Single emits one response or one error.
     */
    @POST("/createTransaction/")
    Single<BaseResponse<Object>> submitTransaction(@Body SubmitTransactionModel transaction);
}
