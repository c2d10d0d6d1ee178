/*
 * Builds Retrofit clients for MainService against one of several base URLs through one shared,
 * lazily created instance. Each static getter makes that instance rebuild its Retrofit with the
 * chosen base URL and returns the newly created service. Every rebuild overwrites the inherited
 * Retrofit field and the cached service field.
 */
package com.ralrevel.module_main.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainApi extends Api {

    private MainService mainService;

    public MainApi() {
        getInstance();
    }

    public MainApi initRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        // Retrofit requires the base URL to end with a slash and throws IllegalArgumentException
        // otherwise. The HTTP client comes from the inherited field.
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        // A service returned by an earlier getter stays bound to its own Retrofit, so it keeps its
        // base URL after later rebuilds.
        mainService = mRetrofit.create(MainService.class);

        return this;
    }

    public static MainService getSmallTradeDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.SMALL_TRADE_BASE_URL).mainService;
    }

    public static MainService getRechargeDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.RECHARGE_BASE_URL).mainService;
    }

    public static MainService getVIPDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).mainService;
    }

    public static MainService getBoxDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.BOX_BASE_URL).mainService;
    }

    public static MainService getBaseDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.BASE_URL).mainService;
    }


    /**
     * Holder idiom: the singleton is built when this class is first used, and JVM class
     * initialization runs that only once.
     */
    private static class MainApiHolder {
        static MainApi instance = new MainApi();
    }
}
