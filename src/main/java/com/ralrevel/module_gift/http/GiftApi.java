/*
 * Builds GiftService instances from one shared GiftApi, created lazily by MainApiHolder, each
 * bound to one of four base URLs from ApiService. Every getter calls initRetrofit, which rebuilds
 * mRetrofit with mOkHttpClient, a Gson converter and an RxJava2 call adapter, then replaces
 * giftService. So each call returns a newly created service, and the shared fields hold whatever
 * the most recent call built.
 */
package com.ralrevel.module_gift.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 礼包api
 */
public class GiftApi extends Api {

    private GiftService giftService;

    public GiftApi() {
        // Only calls Api.getInstance(); the returned value is not stored.
        Api.getInstance();
    }

    /**
     * 根据域名进行初始化
     * @param domainUrl 域名
     */
    public GiftApi initRetrofit(String domainUrl) {

        // This pattern applies to Date fields during conversion; the beans in this module keep
        // their times as Strings.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))//Gson转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // Rx适配器
                .baseUrl(domainUrl)
                .build();
        // Retrofit.create builds an implementation of GiftService's annotated methods against this
        // base URL.
        giftService = mRetrofit.create(GiftService.class);
        return this;
    }

    /**
     * 静态内部类单例
     */
    private static class MainApiHolder {
        /**
         * The JVM initializes MainApiHolder on first use, so the single instance is built lazily
         * and once without explicit locking.
         */
        static GiftApi instance = new GiftApi();
    }

    public static GiftService getRechargeDefault() {
        // initRetrofit returns this, so giftService is read right after being replaced with the
        // one for the recharge URL.
        return MainApiHolder.instance.initRetrofit(ApiService.RECHARGE_BASE_URL).giftService;
    }

    /**
     * VIP
     */
    public static GiftService getVIPDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).giftService;
    }



    public static GiftService getBoxDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.BOX_BASE_URL).giftService;
    }


    public static GiftService getBaseDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.BASE_URL).giftService;
    }



}
