/*
 * Declares the server endpoints as a Retrofit interface that ApiProxy instantiates against several
 * base addresses. Most methods are form-encoded POSTs to paths relative to the base address and
 * return Observable<BaseEntity<T>>, where Gson fills T from the response. A few carry a
 * Domain-Name header whose value matches a name constant in Api, and they return a raw
 * ResponseBody or a Call instead of a parsed wrapper. The ranking and reward paths start with a
 * slash, so Retrofit resolves them from the host root instead of under the base path.
 */
package com.hm.lotus.app.api;

import com.hm.lotus.data.entity.CloudDownloadEntity;
import com.hm.lotus.mvp.model.entity.AddAssetListEntity;
import com.hm.lotus.mvp.model.entity.BlockChainEntity;
import com.hm.lotus.mvp.model.entity.CoinListEntity;
import com.hm.lotus.mvp.model.entity.CoinRecordEntity;
import com.hm.lotus.mvp.model.entity.DappHotListEntity;
import com.hm.lotus.mvp.model.entity.DappListEntity;
import com.hm.lotus.mvp.model.entity.DappTypeEntity;
import com.hm.lotus.mvp.model.entity.HelpCenterEntity;
import com.hm.lotus.mvp.model.entity.LoginEntity;
import com.hm.lotus.mvp.model.entity.MessageCenterEntity;
import com.hm.lotus.mvp.model.entity.MyrewardEntity;
import com.hm.lotus.mvp.model.entity.RankingEntity;
import com.hm.lotus.mvp.model.entity.SafetyBannerEntity;
import com.hm.lotus.mvp.model.entity.SignInRulesEntity;
import com.hm.lotus.mvp.model.entity.VersionUpdateEntity;
import com.hm.lotus.mvp.ui.base.BaseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    @FormUrlEncoded
    @POST("user/login_c")
    Observable<BaseEntity<LoginEntity>> login(@Field("email") String email,
                                              @Field("password") String password,
                                              @Field("type") int type);

    /**
     * A bare BaseEntity has no type argument, so any payload is not mapped to a specific class;
     * callers of such methods can rely only on the wrapper's own fields.
     */
    @FormUrlEncoded
    @POST("user/register_c")
    Observable<BaseEntity> register(@Field("email") String email,
                                    @Field("code") String code,
                                    @Field("password") String password,
                                    @Field("password_c") String password_c,
                                    @Field("invite_code") String invite_code);

    @FormUrlEncoded
    @POST("c/email/code")
    Observable<BaseEntity> getCode(@Field("email") String email,
                                   @Field("type") String type);

    @FormUrlEncoded
    @POST("user/forget")
    Observable<BaseEntity> forget(@Field("email") String email,
                                  @Field("code") String code,
                                  @Field("password") String password,
                                  @Field("password_c") String password_c);

    /**
     * The file goes as one form string field, not a multipart part, so the caller must encode its
     * content as text first.
     */
    @FormUrlEncoded
    @POST("c/could/up")
    Observable<BaseEntity> up(@Field("file") String file);

    @FormUrlEncoded
    @POST("coin/activity/record")
    Observable<BaseEntity<List<BlockChainEntity>>> blcokchain(@Field("block_type") String block_type);


    /**
     * params is a single string, so structured node parameters have to be serialized by the
     * caller.
     */
    @FormUrlEncoded
    @POST("coin/block/node")
    Observable<BaseEntity> blocknode(@Field("type") String type,
                                     @Field("node") String node,
                                     @Field("params") String params);

    @FormUrlEncoded
    @POST("coin/list")
    Observable<BaseEntity<CoinListEntity>> coinlist(@Field("block_type") String block_type, @Field("address") String address);

    /**
     * page is sent as a decimal form value, so 2 becomes page=2, for paged record lists.
     */
    @FormUrlEncoded
    @POST("coin/record")
    Observable<BaseEntity<List<CoinRecordEntity>>> coinrecord(@Field("address") String address, @Field("contract_address") String contract_address, @Field("block_type") String block_type, @Field("page") int page);

    /**
     * Every field is a String, amounts and gasPrice included, so values travel exactly as the
     * caller formats them, with no number conversion.
     */
    @FormUrlEncoded
    @POST("coin/record/set")
    Observable<BaseEntity> recordset(@Field("from") String from,
                                     @Field("to") String to,
                                     @Field("hash") String hash,
                                     @Field("value") String value,
                                     @Field("timeStampint") String timeStampint,
                                     @Field("coin_type") String coin_type,
                                     @Field("gasPrice") String gasPrice,
                                     @Field("contract_address") String contract_address,
                                     @Field("block_type") String block_type,
                                     @Field("address") String address);

    /**
     * The header value equals Api.API_SERVER_BTC_NAME. Because this returns Call, nothing is sent
     * until the caller runs execute() or enqueue(), and the body comes back unparsed.
     */
    @Headers("Domain-Name: honor_btc")
    @FormUrlEncoded
    @POST("service/tx/publish")
    Call<ResponseBody> btcpublish(@Field("rawhex") String rawhex);

    /**
     * The Java parameter versionCode is posted under the field name version.
     */
    @FormUrlEncoded
    @POST("c/app/init")
    Observable<BaseEntity<VersionUpdateEntity>> checkVersion(@Field("version") String versionCode);

    /* 添加设置三方等交易类型 */
    @FormUrlEncoded
    @POST("coin/type/set")
    Observable<BaseEntity> typeset(@Field("block_type") String block_type, @Field("token") String token, @Field("address") String address);

    /* 移除设置三方等交易类型 */
    @FormUrlEncoded
    @POST("coin/type/remove")
    Observable<BaseEntity> typeremove(@Field("block_type") String block_type, @Field("token") String token, @Field("address") String address);
    /* 获取三方平台的交易类型 */
    @FormUrlEncoded
    @POST("coin/type/list")
    Observable<BaseEntity<List<AddAssetListEntity>>> typelist(@Field("block_type") String block_type, @Field("address") String address, @Field("name") String name,@Field("account_address") String account_address);


    @FormUrlEncoded
    @POST("c/ad/banner")
    Observable<BaseEntity<List<SafetyBannerEntity>>> banner(@Field("type") String type);

    /**
     * The parameter named type is posted as field s; a multipart overload of help sends feedback
     * to a different path.
     */
    @FormUrlEncoded
    @POST("c/help")
    Observable<BaseEntity<List<HelpCenterEntity>>> help(@Field("s") String type);

    @FormUrlEncoded
    @POST("c/message")
    Observable<BaseEntity<MessageCenterEntity>> message(@Field("type") String type);

    @FormUrlEncoded
    @POST("dapp/d/list")
    Observable<BaseEntity<DappListEntity>> list(@Field("type") String type,
                                                @Field("block") String block,
                                                @Field("tag") String tag,
                                                @Field("s") String s,
                                                @Field("page") int page);

    /**
     * Same path as list but with only block and tag, and read as a list of DappHotListEntity; Gson
     * throws if the server returns a different shape for these fields.
     */
    @FormUrlEncoded
    @POST("dapp/d/list")
    Observable<BaseEntity<List<DappHotListEntity>>> hotlist(@Field("block") String block,
                                                            @Field("tag") String tag);

    @FormUrlEncoded
    @POST("user/gesture/set")
    Observable<BaseEntity> setgesture(@Field("password") String password);

    @FormUrlEncoded
    @POST("user/info")
    Observable<BaseEntity<LoginEntity>> userinfo(@Field("s") String s);

    @FormUrlEncoded
    @POST("dapp/d/collect")
    Observable<BaseEntity> collect(@Field("ch") String ch,
                                   @Field("is") String is);

    /**
     * Posting only ch to the list path is read as one DappHotListEntity object, not a list.
     */
    @FormUrlEncoded
    @POST("dapp/d/list")
    Observable<BaseEntity<DappHotListEntity>> shareDetail(@Field("ch") String ch);

    @FormUrlEncoded
    @POST("dapp/d/type")
    Observable<BaseEntity<List<DappTypeEntity>>> type(@Field("s") String s);

    @FormUrlEncoded
    @POST("c/could/down")
    Observable<BaseEntity<CloudDownloadEntity>> down(@Field("s") String s);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url() String path);

    /**
     * Each map key becomes a part name, so an entry keyed image1 adds a part named image1
     * alongside type, content and contact.
     */
    @Multipart
    @POST("c/help/feedback")
    Observable<BaseEntity> help(@Part("type") RequestBody type, @Part("content") RequestBody content, @Part("contact") RequestBody mail, @PartMap Map<String, RequestBody> imageurl);

    @FormUrlEncoded
    @POST("c/activity/signin/list")
    Observable<BaseEntity<SignInRulesEntity>> signinlist(@Field("s") String s);

    @FormUrlEncoded
    @POST("c/activity/signin")
    Observable<BaseEntity> signin(@Field("s") String s);

    /* 签到排行榜 */
    @FormUrlEncoded
    @POST("/user/reward/ranking")
    Observable<BaseEntity<RankingEntity>> ranking(@Field("s") String s);

    /* 用户签到排名奖励 */
    @FormUrlEncoded
    @POST("/user/my/reward")
    Observable<BaseEntity<MyrewardEntity>> reward(@Field("s") String s);

    /**
     * Overloaded: this one posts only a code to the SMS path, while the other posts email, code
     * and type to the email path.
     */
    @FormUrlEncoded
    @POST("c/sms/code/ver")
    Observable<BaseEntity> codever(@Field("code") String code);
    @FormUrlEncoded
    @POST("c/email/code/ver")
    Observable<BaseEntity> codever(@Field("email") String email, @Field("code") String code, @Field("type") String type);
    @FormUrlEncoded
    @POST("user/device/number")
    Observable<BaseEntity> devicenumber(@Field("number") String number);
    @FormUrlEncoded
    @POST("user/device/binding")
    Observable<BaseEntity> devicebinding(@Field("device_key") String device_key,
                                         @Field("device_id") String device_id,
                                         @Field("token") String token);
    @FormUrlEncoded
    @POST("user/device/unbound")
    Observable<BaseEntity> deviceunbound(@Field("device_id") String device_id,
                                         @Field("token") String token);

    /**
     * The header value equals Api.API_CAHIN_BTC_NAME; the raw body is returned for the caller to
     * parse.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: honor_blockchain")
    @POST("unspent")
    Observable<ResponseBody> unspent(@Field("active") String active);

    /**
     * There is no form encoding here: the caller builds the whole RequestBody with its media type,
     * and the path / is the host root. The header value equals Api.API_CAHIN_SOL_NAME.
     */
    @Headers("Domain-Name: honor_solana")
    @POST("/")
    Observable<ResponseBody> getSol(@Body RequestBody body);

}
