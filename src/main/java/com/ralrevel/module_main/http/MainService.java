/*
 * Declares the main module's HTTP calls as a Retrofit interface, which MainApi turns into a client
 * bound to the base URL of whichever getter the caller used. Every method is a GET, and each
 * annotated argument becomes a query parameter. The request starts when the returned RxJava 2
 * Observable is subscribed. Gson then parses the response body into the shared Result wrapper with
 * the declared payload type. Nothing here fixes which base URL a call belongs to, so that choice
 * rests with the MainApi getter.
 */
package com.ralrevel.module_main.http;

import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.module_main.bean.AllServiceBean;
import com.ralrevel.module_main.bean.BannerBean;
import com.ralrevel.module_main.bean.BoxBean;
import com.ralrevel.module_main.bean.BoxConfigBean;
import com.ralrevel.module_main.bean.CheckAccountBean;
import com.ralrevel.module_main.bean.ClothesBean;
import com.ralrevel.module_main.bean.CustomerInfoBean;
import com.ralrevel.module_main.bean.FuncConfigBean;
import com.ralrevel.module_main.bean.GameDetailBean;
import com.ralrevel.module_main.bean.GameDetailMsgBean;
import com.ralrevel.module_main.bean.GameDetailTradeBean;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.bean.GiftPackBean;
import com.ralrevel.module_main.bean.GroupChatListBean;
import com.ralrevel.module_main.bean.NoticeBean;
import com.ralrevel.module_main.bean.RealNameAuthBean;
import com.ralrevel.module_main.bean.RechargeCouponDetailBean;
import com.ralrevel.module_main.bean.RegisterSwitchBean;
import com.ralrevel.module_main.bean.ServiceReleaseBean;
import com.ralrevel.module_main.bean.ThirdLoginBean;
import com.ralrevel.module_main.bean.TokenBean;
import com.ralrevel.module_main.bean.UserBean;
import com.ralrevel.module_main.bean.UserHeaderBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Four path styles appear below. Paths led by a slash, such as /api/app, /api/action/ and
 * /api/data/, resolve from the host root, so any path segment in the base URL is dropped. "."
 * resolves to the base URL's own directory, so a base URL ending in /foo/ is requested as /foo/
 * itself. Calls on /api/app send pid, type, time and sign. Calls on /api/action/ carry _handle and
 * _method instead. Calls on /api/data/ send type, time and sign without pid.
 */
public interface MainService {
    /**
     * main模块接口
     */
    //===============main================
    @GET("/api/app")
    Observable<Result<List<BannerBean>>> getBanner(@Query("pid") String pid,
                                                   @Query("type") String type,
                                                   @Query("time") String time,
                                                   @Query("sign") String sign,
                                                   @Query("bname") String bname,
                                                   @Query("bversion") String bversion,
                                                   @Query("bdevice") String bdevice,
                                                   @Query("gtype") String gtype);

    /**
     * Takes the same query set as getBanner minus gtype, and the payload is one ThirdLoginBean
     * object rather than a list. Retrofit leaves out any query parameter whose String value is
     * null. A caller passing null for bname therefore sends a URL with no bname at all, not an
     * empty bname. Arguments bind by position, so they must follow this method's own order.
     */
    @GET("/api/app")
    Observable<Result<ThirdLoginBean>> getThirdLoginInfo(@Query("pid") String pid,
                                                         @Query("type") String type,
                                                         @Query("time") String time,
                                                         @Query("sign") String sign,
                                                         @Query("bname") String bname,
                                                         @Query("bversion") String bversion,
                                                         @Query("bdevice") String bdevice);

    @GET("/api/app")
    Observable<Result<BoxBean>> getBoxInfo(@Query("type") String type,
                                           @Query("pid") String pid,
                                           @Query("time") String time,
                                           @Query("bname") String bname,
                                           @Query("bversion") String bversion,
                                           @Query("bdevice") String bdevice,
                                           @Query("sign") String sign);

    /**
     * The widest query on /api/app, with sixteen parameters: the signed base set, uid and token,
     * platform and client fields, then gtheme, gstyle, gname and gtype. The paging values index
     * and size are Strings, so a null for either is dropped from the URL instead of being sent.
     * Callers pass them as text, e.g. "1" and "20", not as numbers. Any of the g-prefixed filters
     * left null is likewise absent from the request.
     */
    @GET("/api/app")
    Observable<Result<List<GameListBean>>> getGameList(@Query("pid") String pid,
                                                 @Query("type") String type,
                                                 @Query("time") String time,
                                                 @Query("sign") String sign,
                                                 @Query("uid") String uid,
                                                 @Query("token") String token,
                                                 @Query("platform") String platform,
                                                 @Query("bname") String bname,
                                                 @Query("bversion") String bversion,
                                                 @Query("bdevice") String bdevice,
                                                 @Query("gtheme") String gtheme,
                                                 @Query("gstyle") String gstyle,
                                                 @Query("gname") String gname,
                                                 @Query("gtype") String gtype,
                                                 @Query("index") String index,
                                                 @Query("size") String size);

    /**
     * Here sign comes before time, the reverse of getBanner, so argument lists copied from
     * neighbouring methods need reordering. isopen is a String and is omitted when null. Gson
     * fills the list from the payload's JSON array. A JSON null in place of that array gives a
     * null list, not an empty one, so callers should check before iterating.
     */
    @GET("/api/app")
    Observable<Result<List<ClothesBean>>> getClothesList(@Query("pid") String pid,
                                                          @Query("type") String type,
                                                          @Query("sign") String sign,
                                                          @Query("time") String time,
                                                          @Query("bname") String bname,
                                                          @Query("bversion") String bversion,
                                                          @Query("bdevice") String bdevice,
                                                          @Query("isopen") String isopen);

    /**
     * Mixes types for paging: index is a String and is dropped from the URL when null. size is an
     * int and is always sent, even as size=0 when the caller passes zero. gid, gtype and isopen
     * are Strings too, so a null for any of them removes that parameter from the query rather than
     * sending an empty value.
     */
    @GET("/api/app")
    Observable<Result<List<ServiceReleaseBean>>> getGameServiceList(@Query("pid") String pid,
                                                                     @Query("type") String type,
                                                                     @Query("time") String time,
                                                                     @Query("sign") String sign,
                                                                     @Query("platform") String platform,
                                                                     @Query("bname") String bname,
                                                                     @Query("bversion") String bversion,
                                                                     @Query("bdevice") String bdevice,
                                                                     @Query("gid") String gid,
                                                                     @Query("gtype") String gtype,
                                                                     @Query("isopen") String isopen,
                                                                     @Query("index") String index,
                                                                     @Query("size") int size);

    /**
     * Fetches one game's data keyed by gid, with the payload typed as a single GameDetailBean
     * object. A successful call emits exactly one Result and then completes. HTTP status codes
     * outside 2xx reach onError as an HttpException. A response whose payload is a JSON array
     * instead of an object fails Gson parsing and also arrives through onError, never as a value.
     */
    @GET("/api/app")
    Observable<Result<GameDetailBean>> getGameDetail(@Query("pid") String pid,
                                                     @Query("type") String type,
                                                     @Query("time") String time,
                                                     @Query("sign") String sign,
                                                     @Query("bname") String bname,
                                                     @Query("bversion") String bversion,
                                                     @Query("bdevice") String bdevice,
                                                     @Query("gid") String gid);

    //notice
    @GET("/api/app")
    Observable<Result<List<NoticeBean>>> getNotice(@Query("type") String type,
                                                   @Query("bname") String bname,
                                                   @Query("pid") String pid,
                                                   @Query("bversion") String bversion,
                                                   @Query("bdevice") String bdevice,
                                                   @Query("time") String time,
                                                   @Query("pindex") int pindex,
                                                   @Query("psize") int psize,
                                                   @Query("sign") String sign,
                                                   @Query("place") int place);


    /**
     * Shares type, bname, pid, bversion, bdevice, time, sign and place with getNotice, but drops
     * pindex and psize and adds xy_type_id. place and xy_type_id are ints, so both always appear
     * in the URL. For example, place=0&xy_type_id=0 is sent when the caller passes zeros. Unlike
     * the String parameters, they can't be omitted.
     */
    @GET("/api/app")
    Observable<Result<List<NoticeBean>>> getHomeNotice(@Query("type") String type,
                                                       @Query("bname") String bname,
                                                       @Query("pid") String pid,
                                                       @Query("bversion") String bversion,
                                                       @Query("bdevice") String bdevice,
                                                       @Query("time") String time,
                                                       @Query("sign") String sign,
                                                       @Query("place") int place,
                                                       @Query("xy_type_id") int xy_type_id);

    //box
    @GET("/api/app")
    Observable<Result<BoxConfigBean>> getBoxConfig(@Query("pid") String pid,
                                                   @Query("type") String type,
                                                   @Query("time") String time,
                                                   @Query("sign") String sign);

    //gift pack list
    @GET("/api/action/")
    Observable<Result<GiftPackBean>> getGiftPackList(@Query("_handle") String _handle,
                                                     @Query("_method") String _method,
                                                     @Query("gid") String gid);

    //receive gift pack
    @GET("/api/action/")
    Observable<Result<String>> receiveGiftPack(@Query("_handle") String _handle,
                                               @Query("_method") String _method,
                                               @Query("token") String token,
                                               @Query("uid") String uid,
                                               @Query("giftid") String giftid);

    //get customer info
    @GET("/api/action/")
    Observable<Result<CustomerInfoBean>> getCustomerInfo(@Query("_handle") String _handle,
                                                         @Query("_method") String _method,
                                                         @Query("token") String token,
                                                         @Query("uid") String uid);


    /**
     * comment
     */
    //get comment list
    @GET("/api/action/")
    Observable<Result<List<GameDetailMsgBean>>> getCommentList(@Query("_handle") String _handle,
                                                               @Query("_method") String _method,
                                                               @Query("token") String token,
                                                               @Query("uid") String uid,
                                                               @Query("xy_gid") String xy_gid);


    @GET("/api/action/")
    Observable<Result<Object>> addComment(@Query("_handle") String _handle,
                                          @Query("_method") String _method,
                                          @Query("token") String token,
                                          @Query("uid") String uid,
                                          @Query("gid") String gid,
                                          @Query("msg") String msg);

    //get function config
    @GET("/api/action/")
    Observable<Result<List<FuncConfigBean>>> getFuncConfig(@Query("_handle") String _handle,
                                                           @Query("_method") String _method,
                                                           @Query("uid") String uid,
                                                           @Query("token") String token);

    //get AllService
    @GET(".")
    Observable<Result<AllServiceBean>> getAllService(@Query("pid") String pid,
                                                     @Query("type") String type,
                                                     @Query("time") String time,
                                                     @Query("sign") String sign);

    //get user info
    @GET("/api/action/")
    Observable<Result<UserBean>> getUserInfo(@Query("_handle") String _handle,
                                             @Query("_method") String _method,
                                             @Query("uid") String uid,
                                             @Query("token") String token);

    //update user info
    @GET("/api/action/")
    Observable<Result<Object>> updateUserInfo(@Query("_handle") String _handle,
                                              @Query("_method") String _method,
                                              @Query("token") String token,
                                              @Query("xy_uid") String xy_uid,
                                              @Query("xy_userface") String xy_userface,
                                              @Query("xy_nickname") String xy_nickname,
                                              @Query("xy_sex") String xy_sex,
                                              @Query("xy_birthday") String xy_birthday,
                                              @Query("xy_age") String xy_age,
                                              @Query("xy_wechat") String xy_wechat,
                                              @Query("xy_qq") String xy_qq,
                                              @Query("xy_email") String xy_email,
                                              @Query("xy_phone") String xy_phone,
                                              @Query("xy_city") String xy_city,
                                              @Query("xy_address") String xy_address,
                                              @Query("istask") int istask);

    //get header image list
    @GET("/api/action/")
    Observable<Result<List<UserHeaderBean>>> getHeaderList(@Query("_handle") String _handle,
                                                           @Query("_method") String _method,
                                                           @Query("token") String token,
                                                           @Query("uid") String uid);


    //query secret guard bind of an account
    @GET("/api/action/")
    Observable<Result<Object>> checkSecretGuardBind(@Query("_handle") String _handle,
                                                    @Query("_method") String _method,
                                                    @Query("uid") String uid,
                                                    @Query("uname") String uname,
                                                    @Query("type") String type);

    //query secret guard is bind
    @GET("/api/action/")
    Observable<Result<Object>> checkSecretGuardIsBind(@Query("_handle") String _handle,
                                                      @Query("_method") String _method,
                                                      @Query("uid") String uid,
                                                      @Query("token") String token,
                                                      @Query("type") String type);

    //check question answer
    @GET("/api/action/")
    Observable<Result<Object>> checkQuestionAnswer(@Query("_handle") String _handle,
                                                    @Query("_method") String _method,
                                                    @Query("uid") String uid,
                                                    @Query("token") String token,
                                                    @Query("uname") String uname,
                                                    @Query("question") String question,
                                                    @Query("answer") String answer);

    //reset password
    @GET("/api/action/")
    Observable<Result<Object>> resetPassword(@Query("_handle") String _handle,
                                             @Query("_method") String _method,
                                             @Query("uid") String uid,
                                             @Query("uname") String uname,
                                             @Query("newpwd") String newpwd);

    //send verification code
    @GET(".")
    Observable<Result<Object>> sendMsgCode(@Query("pid") String pid,
                                           @Query("type") String type,
                                           @Query("time") String time,
                                           @Query("sign") String sign,
                                           @Query("account") String account,
                                           @Query("ip") String ip);

    //check email code
    @GET("/api/action/")
    Observable<Result<Object>> checkEmailCode(@Query("_handle") String _handle,
                                              @Query("_method") String _method,
                                              @Query("uid") String uid,
                                              @Query("token") String token,
                                              @Query("uname") String uname,
                                              @Query("mail") String mail,
                                              @Query("code") String code,
                                              @Query("ip") String ip);

    //check phone code
    @GET("/api/action/")
    Observable<Result<Object>> checkPhoneCode(@Query("_handle") String _handle,
                                              @Query("_method") String _method,
                                              @Query("uid") String uid,
                                              @Query("token") String token,
                                              @Query("uname") String uname,
                                              @Query("phone") String phone,
                                              @Query("code") String code,
                                              @Query("ip") String ip);

    //update pwd
    @GET("/api/action/")
    Observable<Result<Object>> updatePassword(@Query("_handle") String _handle,
                                              @Query("_method") String _method,
                                              @Query("token") String token,
                                              @Query("uid") String uid,
                                              @Query("oldpwd") String oldpwd,
                                              @Query("newpwd") String newpwd);

    //update pay pwd
    @GET("/api/action/")
    Observable<Result<Object>> updatePayPassword(@Query("_handle") String _handle,
                                                 @Query("_method") String _method,
                                                 @Query("token") String token,
                                                 @Query("uid") String uid,
                                                 @Query("paypwd") String paypwd);

    //bind secret guard phone
    @GET("/api/action/")
    Observable<Result<Object>> bindSecretGuardPhone(@Query("_handle") String _handle,
                                                    @Query("_method") String _method,
                                                    @Query("token") String token,
                                                    @Query("uid") String uid,
                                                    @Query("phone") String phone,
                                                    @Query("code") String code,
                                                    @Query("istask") int istask,
                                                    @Query("ip") String ip);

    //bind secret guard question
    @GET("/api/action/")
    Observable<Result<Object>> bindSecretGuardQuestion(@Query("_handle") String _handle,
                                                    @Query("_method") String _method,
                                                    @Query("token") String token,
                                                    @Query("uid") String uid,
                                                    @Query("question") String question,
                                                    @Query("answer") String answer,
                                                    @Query("istask") int istask);

    //bind secret guard email
    @GET("/api/action/")
    Observable<Result<Object>> bindSecretGuardEmail(@Query("_handle") String _handle,
                                                    @Query("_method") String _method,
                                                    @Query("token") String token,
                                                    @Query("uid") String uid,
                                                    @Query("mail") String mail,
                                                    @Query("code") String code,
                                                    @Query("istask") int istask,
                                                    @Query("ip") String ip);

    //query user auth info
    @GET("/api/action/")
    Observable<Result<RealNameAuthBean>> getAuthInfo(@Query("_handle") String _handle,
                                                     @Query("_method") String _method,
                                                     @Query("token") String token,
                                                     @Query("uid") String uid);

    //save auth info
    @GET("/api/action/")
    Observable<Result<Object>> saveAuthInfo(@Query("_handle") String _handle,
                                            @Query("_method") String _method,
                                            @Query("token") String token,
                                            @Query("uid") String uid,
                                            @Query("name") String name,
                                            @Query("idcard") String idcard,
                                            @Query("istask") int istask);

    //unbind secret guard phone
    @GET("/api/action/")
    Observable<Result<Object>> unBindSecretGuardPhone(@Query("_handle") String _handle,
                                                    @Query("_method") String _method,
                                                    @Query("token") String token,
                                                    @Query("uid") String uid,
                                                    @Query("phone") String phone,
                                                    @Query("code") String code,
                                                    @Query("ip") String ip);

    //unbind secret guard question
    @GET("/api/action/")
    Observable<Result<Object>> unBindSecretGuardQuestion(@Query("_handle") String _handle,
                                                       @Query("_method") String _method,
                                                       @Query("token") String token,
                                                       @Query("uid") String uid,
                                                       @Query("question") String question,
                                                       @Query("answer") String answer);

    //unbind secret guard email
    @GET("/api/action/")
    Observable<Result<Object>> unBindSecretGuardEmail(@Query("_handle") String _handle,
                                                      @Query("_method") String _method,
                                                      @Query("token") String token,
                                                      @Query("uid") String uid,
                                                      @Query("mail") String mail,
                                                      @Query("code") String code,
                                                      @Query("ip") String ip);

    /**
     * token precedes uid here, and state is an int that is always sent, including 0. With an
     * Object payload, Gson maps a JSON string to String, a number to Double, true or false to
     * Boolean, an array to a List and an object to a Map. Callers must cast according to what the
     * server returns.
     */
    @GET("/api/action/")
    Observable<Result<Object>> openLike(@Query("_handle") String _handle,
                                        @Query("_method") String _method,
                                        @Query("token") String token,
                                        @Query("uid") String uid,
                                        @Query("gid") String gid,
                                        @Query("state") int state);

    /**
     * Reads a value for gid without sending a state. Because the payload type is Object, a numeric
     * JSON value such as 1 arrives as the Double 1.0. Comparing it with Integer.valueOf(1) through
     * equals therefore yields false. Callers convert through Number, e.g. intValue(), before
     * comparing.
     */
    @GET("/api/action/")
    Observable<Result<Object>> getCollectedStatus(@Query("_handle") String _handle,
                                                  @Query("_method") String _method,
                                                  @Query("token") String token,
                                                  @Query("uid") String uid,
                                                  @Query("gid") String gid);

    /**
     * Takes the same parameters as getCollectedStatus plus the int state. Because state is an int,
     * it is always sent, so this call writes whatever value the caller passes, including 0. The
     * payload is an untyped Object, mapped by Gson as described for openLike.
     */
    @GET("/api/action/")
    Observable<Result<Object>> saveCollectedStatus(@Query("_handle") String _handle,
                                                   @Query("_method") String _method,
                                                   @Query("token") String token,
                                                   @Query("uid") String uid,
                                                   @Query("gid") String gid,
                                                   @Query("state") int state);

    /**
     * Uses "." so it requests the base URL directory itself, like doToken, with the same six
     * parameters in the same order. That includes the query name tiket as written. The payload
     * stays an Object instead of being parsed into TokenBean. When it is a JSON object, fields
     * must be read from the generic Map Gson produces.
     */
    @GET(".")
    Observable<Result<Object>> doWebToken(@Query("pid") String pid,
                                          @Query("type") String type,
                                          @Query("time") String time,
                                          @Query("sign") String sign,
                                          @Query("tiket") String tiket,
                                          @Query("token") String token);

    /**
     * Here uid comes before token, while getCollectedStatus and its neighbours take token first.
     * Both are Strings, so a call with the two swapped compiles but sends each value under the
     * other name. A JSON array payload becomes a list of GroupChatListBean, and a null payload
     * leaves the list null.
     */
    @GET("/api/action/")
    Observable<Result<List<GroupChatListBean>>> getGroupChatList(@Query("_handle") String _handle,
                                                                 @Query("_method") String _method,
                                                                 @Query("uid") String uid,
                                                                 @Query("token") String token);

    /**
     * Lives on /api/data/, which, like the other slash-led paths, ignores any path in the base
     * URL. It sends no pid. page and size are ints and always present, e.g. page=1&size=10 when
     * the caller passes 1 and 10, while uname and gid drop out when null. Unlike most list calls
     * here, the payload is a single RechargeCouponDetailBean object rather than a List.
     */
    @GET("/api/data/")
    Observable<Result<RechargeCouponDetailBean>> getRechargeCouponListInfo(@Query("type") String type,
                                                                 @Query("time") String time,
                                                                 @Query("sign") String sign,
                                                                 @Query("uid") String uid,
                                                                 @Query("uname") String uname,
                                                                 @Query("gid") String gid,
                                                                 @Query("page") int page,
                                                                 @Query("size") int size);

    //small trade=======================================
    @GET("/api/action/")
    Observable<Result<GameDetailTradeBean>> getSmallTradeList(@Query("_handle") String _handle,
                                                              @Query("_method") String _method,
                                                              @Query("time") String time,
                                                              @Query("gid") String gid,
                                                              @Query("gtype") String gtype,
                                                              @Query("sort") String sort,
                                                              @Query("page") int page,
                                                              @Query("size") int size);
    //small trade end=======================================

    //check account=======================================
    @GET(".")
    Observable<Result<CheckAccountBean>> checkAccount(@Query("pid") String pid,
                                                      @Query("type") String type,
                                                      @Query("time") String time,
                                                      @Query("sign") String sign,
                                                      @Query("uname") String uname);
    //check account end=======================================

    //receive coupon=======================================
    @GET("/api/data/")
    Observable<Result<Object>> receiveCoupon(@Query("type") String type,
                                            @Query("time") String time,
                                            @Query("sign") String sign,
                                            @Query("uid") String uid,
                                            @Query("uname") String uname,
                                            @Query("discode_id") String discode_id);
    //receive coupon end=======================================

    //get register switch=======================================
    @GET(".")
    Observable<Result<RegisterSwitchBean>> getRegisterSwitch(@Query("pid") String pid,
                                             @Query("type") String type,
                                             @Query("time") String time,
                                             @Query("sign") String sign,
                                            @Query("tiket") String tiket);
    //get register switch end=======================================

    //register =======================================
    @GET(".")
    Observable<Result<String>> doRegister(@Query("pid") String pid,
                                          @Query("type") String type,
                                          @Query("time") String time,
                                          @Query("sign") String sign,
                                          @Query("uname") String uname,
                                          @Query("password") String password,
                                          @Query("session") String session,
                                          @Query("tiket") String tiket,
                                          @Query("source") String source,
                                          @Query("regtype") String regtype,
                                          @Query("realname") String realname,
                                          @Query("idcard") String idcard,
                                          @Query("gid") String gid,
                                          @Query("device") String device,
                                          @Query("imei") String imei,
                                          @Query("channelid") String channelid,
                                          @Query("smccode") String smccode,
                                          @Query("mailcode") String mailcode,
                                          @Query("ip") String ip,
                                          @Query("xy_channel_type") String xy_channel_type,
                                          @Query("xy_channelid") String xy_channelid,
                                          @Query("xy_system") String xy_system,
                                          @Query("xy_imei") String xy_imei,
                                          @Query("xy_version") String xy_version,
                                          @Query("xy_device_factory") String xy_device_factory,
                                          @Query("xy_clipboard") String xy_clipboard,
                                          @Query("xy_screen") String xy_screen,
                                          @Query("xy_language") String xy_language,
                                          @Query("xy_uuid") String xy_uuid,
                                          @Query("xy_extra") String xy_extra,
                                          @Query("xy_source_id") String xy_source_id,
                                          @Query("xy_package_id") String xy_package_id);
    //register end=======================================

    //login =======================================
    @GET(".")
    Observable<Result<String>> doLogin(@Query("pid") String pid,
                                          @Query("type") String type,
                                          @Query("time") String time,
                                          @Query("sign") String sign,
                                          @Query("uname") String uname,
                                          @Query("session") String session,
                                          @Query("tiket") String tiket,
                                          @Query("token") String token,
                                          @Query("gid") String gid,
                                          @Query("device") String device,
                                          @Query("imei") String imei,
                                          @Query("channelid") String channelid,
                                          @Query("xy_channel_type") String xy_channel_type,
                                          @Query("xy_channelid") String xy_channelid,
                                          @Query("xy_system") String xy_system,
                                          @Query("xy_imei") String xy_imei,
                                          @Query("xy_version") String xy_version,
                                          @Query("xy_device_factory") String xy_device_factory,
                                          @Query("xy_clipboard") String xy_clipboard,
                                          @Query("xy_screen") String xy_screen,
                                          @Query("xy_language") String xy_language,
                                          @Query("xy_uuid") String xy_uuid,
                                          @Query("xy_extra") String xy_extra);
    //login end=======================================

    //verify token =======================================
    @GET(".")
    Observable<Result<TokenBean>> doToken(@Query("pid") String pid,
                                          @Query("type") String type,
                                          @Query("time") String time,
                                          @Query("sign") String sign,
                                          @Query("tiket") String tiket,
                                          @Query("token") String token);
    //verify token end =======================================
}
