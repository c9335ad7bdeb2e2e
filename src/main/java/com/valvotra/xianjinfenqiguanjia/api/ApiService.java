/*
 * Declares Retrofit GET endpoints, each returning an RxJava 1 Observable of a response bean; a
 * call adapter for rx.Observable must be registered on the Retrofit instance for these methods to
 * be created. Nothing is sent until the Observable is subscribed, and each subscription sends its
 * own request. Apart from getBeautyPhoto, every method targets the same root path. Requests differ
 * only in the query map the caller fills, and replies differ only in the bean the registered
 * converter parses the body into.
 */
package com.valvotra.xianjinfenqiguanjia.api;

import android.support.v4.util.ArrayMap;

import com.valvotra.xianjinfenqiguanjia.api.bean.AboutUsEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.AddBankEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.AddBillEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.AddCustomPicName;
import com.valvotra.xianjinfenqiguanjia.api.bean.BankListEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.BillDetailEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.ChooseTouEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.CustomPicEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.GetPlatformEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.GetSms;
import com.valvotra.xianjinfenqiguanjia.api.bean.HoseDetailsResultBean;
import com.valvotra.xianjinfenqiguanjia.api.bean.HousekeepDetailsBean;
import com.valvotra.xianjinfenqiguanjia.api.bean.HousekeeperBean;
import com.valvotra.xianjinfenqiguanjia.api.bean.InitBillEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.LoanBean;
import com.valvotra.xianjinfenqiguanjia.api.bean.LoanPicListEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.LoginEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.MineEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.MsgCountBean;
import com.valvotra.xianjinfenqiguanjia.api.bean.MsgDetailsBean;
import com.valvotra.xianjinfenqiguanjia.api.bean.MyMessageBean;
import com.valvotra.xianjinfenqiguanjia.api.bean.OneBankInfo;
import com.valvotra.xianjinfenqiguanjia.api.bean.PersonInfoEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.PhotoEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.ProductActivateEntitiy;
import com.valvotra.xianjinfenqiguanjia.api.bean.ProductClassBean;
import com.valvotra.xianjinfenqiguanjia.api.bean.RegisterEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.SetDataEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.SetPassword;
import com.valvotra.xianjinfenqiguanjia.api.bean.SetSecurtyCodeBean;
import com.valvotra.xianjinfenqiguanjia.api.bean.TallPageEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.TallyEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.UpdateAppEntity;
import com.valvotra.xianjinfenqiguanjia.api.bean.UpdatePwdBean;
import com.valvotra.xianjinfenqiguanjia.base.BaseRespose;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Describe:  接口
 */

public interface ApiService {

    /**
     * The path has no leading slash, so it resolves relative to the base URL and keeps the "/api/"
     * segment of GANK_PHOTO_HOST. The literal Chinese segment and the int size and page values are
     * percent-encoded as UTF-8 path segments. Retrofit omits the Cache-Control header when the
     * value passed is null.
     */
    @GET("data/福利/{size}/{page}")
    Observable<PhotoEntity> getBeautyPhoto(@Header("Cache-Control") String cacheControl,
                                           @Path("size") int size,
                                           @Path("page") int page);

    /**
     * The leading slash makes the path absolute, so it replaces whatever path the base URL has: a
     * base URL whose path is /v1/ still sends this request to the host root /. Query map keys and
     * values are URL-encoded, so an & or = inside a value stays part of that value rather than
     * starting a new parameter.
     */
    @GET("/")
    Observable<LoginEntity> requestLogin(@Header("Cache-Control") String cacheControl,
                                         @QueryMap Map<String, String> infos);
    /**
     * A null map, or any entry with a null key or value, makes Retrofit throw
     * IllegalArgumentException while building the request instead of sending it.
     */
    @GET("/")
    Observable<RegisterEntity> requestRestster(@Header("Cache-Control") String cacheControl,
                                               @QueryMap Map<String, String> infos);

    /**
     * This method and requestEmergencyContact share the SetPassword response type, so both replies
     * are parsed into the same fields.
     */
    @GET("/")
    Observable<SetPassword> requestSetpwd(@Header("Cache-Control") String cacheControl,
                                          @QueryMap Map<String, String> infos);

    /**
     * The cacheControl argument is sent as the Cache-Control request header on this and every
     * other method, for example max-age=60 or no-cache, so each caller chooses caching per
     * request.
     */
    @GET("/")
    Observable<SetPassword> requestEmergencyContact(@Header("Cache-Control") String cacheControl,
                                                 @QueryMap Map<String, String> infos);

    @GET("/")
    Observable<UpdateAppEntity> requestUpdateApp(@Header("Cache-Control") String cacheControl,
                                                 @QueryMap Map<String, String> infos);

    @GET("/")
    Observable<GetSms> requestSms(@Header("Cache-Control") String cacheControl,
                                  @QueryMap Map<String, String> infos);

    /**
     * From here on many methods take the support-library ArrayMap, which implements Map, and that
     * is all QueryMap needs. Its iteration order, and so the order of query parameters, follows
     * key hash codes rather than insertion order.
     */
    @GET("/")
    Observable<BaseRespose> requestCommonData(@Header("Cache-Control") String cacheControl,
                                              @QueryMap ArrayMap<String, String> infos);

    @GET("/")
    Observable<BaseRespose> requestCommitInfo(@Header("Cache-Control") String cacheControl,
                                              @QueryMap ArrayMap<String, String> infos);
    /**
     * Several endpoints return BaseRespose directly, so callers see only the fields that class
     * declares.
     */
    @GET("/")
    Observable<BaseRespose> requestSecurityVerPwd(@Header("Cache-Control") String cacheControl,
                                                  @QueryMap Map<String, String> infos);
    @GET("/")
    Observable<BaseRespose> requestRemindAct(@Header("Cache-Control") String cacheControl,
                                             @QueryMap Map<String, String> infos);
    @GET("/")
    Observable<BaseRespose> requestMsgClick(@Header("Cache-Control") String cacheControl,
                                            @QueryMap Map<String, String> infos);

    /**
     * Map keys are unique, so putting the same parameter name twice keeps only the last value, and
     * the query never repeats a name.
     */
    @GET("/")
    Observable<BankListEntity> requestBankList(@Header("Cache-Control") String cacheControl,
                                               @QueryMap ArrayMap<String, String> infos);


    @GET("/")
    Observable<AddBankEntity> requestAddBank(@Header("Cache-Control") String cacheControl,
                                             @QueryMap ArrayMap<String, String> infos);

    @GET("/")
    Observable<OneBankInfo> requestOneBankInfo(@Header("Cache-Control") String cacheControl,
                                               @QueryMap ArrayMap<String, String> infos);
    @GET("/")
    Observable<MineEntity> requestMineData(@Header("Cache-Control") String cacheControl,
                                           @QueryMap ArrayMap<String, String> infos);

    @GET("/")
    Observable<AboutUsEntity> requestAboutUsData(@Header("Cache-Control") String cacheControl,
                                                 @QueryMap ArrayMap<String, String> infos);

    @GET("/")
    Observable<PersonInfoEntity> requestPersonInfo(@Header("Cache-Control") String cacheControl,
                                                   @QueryMap ArrayMap<String, String> infos);

    @GET("/")
    Observable<GetPlatformEntity> requestLoanPlatform(@Header("Cache-Control") String cacheControl,
                                                      @QueryMap ArrayMap<String, String> infos);


    @GET("/")
    Observable<LoanPicListEntity> requestLoanPicList(@Header("Cache-Control") String cacheControl,
                                                     @QueryMap ArrayMap<String, String> infos);

    /**
     * The DataBean.ListBean entries of TallyEntity are the items TallyAdapter binds into bill
     * rows.
     */
    @GET("/")
    Observable<TallyEntity> requestTallyList(@Header("Cache-Control") String cacheControl,
                                             @QueryMap ArrayMap<String, String> infos);
    @GET("/")
    Observable<TallPageEntity> requestTallyPage(@Header("Cache-Control") String cacheControl,
                                             @QueryMap ArrayMap<String, String> infos);
    @GET("/")
    Observable<InitBillEntity> requestInitBillData(@Header("Cache-Control") String cacheControl,
                                                   @QueryMap ArrayMap<String, String> infos);

    /**
     * Even calls that add or submit data, such as this one and requestSubmitHousekeeperDetails,
     * are GET requests, so all of their input travels in the URL query string.
     */
    @GET("/")
    Observable<AddBillEntity> requestAddBill(@Header("Cache-Control") String cacheControl,
                                             @QueryMap ArrayMap<String, String> infos);

    @GET("/")
    Observable<ChooseTouEntity> requestChooseTou(@Header("Cache-Control") String cacheControl,
                                                 @QueryMap ArrayMap<String, String> infos);
    /**
     * An ArrayMap can be passed to a Map parameter like this one, but a plain Map cannot be passed
     * to the ArrayMap parameters without copying it into an ArrayMap first.
     */
    @GET("/")
    Observable<BaseRespose> requestGetInfomation(@Header("Cache-Control") String cacheControl,
                                                 @QueryMap Map<String, String> infos);
    @GET("/")
    Observable<BaseRespose> requestUppPic(@Header("Cache-Control") String cacheControl,
                                          @QueryMap Map<String, String> infos);

    @GET("/")
    Observable<BillDetailEntity> requestBillDetail(@Header("Cache-Control") String cacheControl,
                                                   @QueryMap ArrayMap<String, String> infos);
    @GET("/")
    Observable<SetDataEntity> requestSetDataInfo(@Header("Cache-Control") String cacheControl,
                                                 @QueryMap ArrayMap<String, String> infos);

    @GET("/")
    Observable<UpdatePwdBean> requestSetLoginPwd(@Header("Cache-Control") String cacheControl,
                                                 @QueryMap Map<String, String> infos);

    @GET("/")
    Observable<SetSecurtyCodeBean> requestSetSrcurityCode(@Header("Cache-Control") String cacheControl,
                                                          @QueryMap Map<String, String> infos);

    /**
     * If the body does not fit the Observable's bean type, the conversion error reaches the
     * subscriber's onError instead of a value.
     */
    @GET("/")
    Observable<CustomPicEntity> requestCustPicList(@Header("Cache-Control") String cacheControl,
                                                   @QueryMap ArrayMap<String, String> infos);

    @GET("/")
    Observable<AddCustomPicName> requestAddCusPicName(@Header("Cache-Control") String cacheControl,
                                                      @QueryMap ArrayMap<String, String> infos);

    @GET("/")
    Observable<HousekeeperBean> requestHousekeeper(@Header("Cache-Control") String cacheControl,
                                                   @QueryMap Map<String, String> infos);

    @GET("/")
    Observable<HousekeepDetailsBean> requestHousekeeperDetails(@Header("Cache-Control") String cacheControl,
                                                               @QueryMap Map<String, String> infos);

    /**
     * The DataBean.ListBean entries of ProductClassBean are the items ProductClassRecyclerAdapter
     * displays.
     */
    @GET("/")
    Observable<ProductClassBean> requestProductClass(@Header("Cache-Control") String cacheControl,
                                                     @QueryMap Map<String, String> infos);


    @GET("/")
    Observable<HoseDetailsResultBean> requestSubmitHousekeeperDetails(@Header("Cache-Control") String cacheControl,
                                                                      @QueryMap Map<String, String> infos);

    @GET("/")
    Observable<BaseRespose> requestGetUserXieyi(@Header("Cache-Control") String cacheControl,
                                                @QueryMap Map<String, String> infos);

    @GET("/")
    Observable<LoanBean> requestGetLoanInfo(@Header("Cache-Control") String cacheControl,
                                            @QueryMap Map<String, String> infos);
    /**
     * Nothing in this interface orders the calls: a screen that needs the message count and the
     * message list subscribes to each Observable separately, and they can complete in either
     * order.
     */
    @GET("/")
    Observable<MsgCountBean> requestMsgCount(@Header("Cache-Control") String cacheControl,
                                            @QueryMap Map<String, String> infos);

    /**
     * MyMessageBean list entries feed MyMessageAdapter, where each entry's abstract_type picks
     * text or image display.
     */
    @GET("/")
    Observable<MyMessageBean> requestGetMessage(@Header("Cache-Control") String cacheControl,
                                             @QueryMap Map<String, String> infos);
    /**
     * MsgDetailsBean text blocks go to MyMessageDetailsAdapter, which receives its list through
     * the constructor.
     */
    @GET("/")
    Observable<MsgDetailsBean> requestMessageDetails(@Header("Cache-Control") String cacheControl,
                                                @QueryMap Map<String, String> infos);
    /**
     * Retrofit checks each method's annotations the first time that method is called through the
     * created proxy, so a malformed declaration here fails at that first call rather than at
     * compile time.
     */
    @GET("/")
    Observable<ProductActivateEntitiy> requestProductActivate(@Header("Cache-Control") String cacheControl,
                                                @QueryMap Map<String, String> infos);

}
