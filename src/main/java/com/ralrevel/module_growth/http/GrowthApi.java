/*
 * Sets up the growth-task Retrofit service. initRetrofit points a new Retrofit at the given base
 * URL, using the inherited OkHttp client, a Gson converter with a yyyy-MM-dd HH:mm:ss Date pattern
 * and RxJava 2 adapters, then creates GrowthService from it. getVIPDefault reaches the single
 * instance through the holder and reinitialises it with VIP_BASE_URL on every call.
 */
package com.ralrevel.module_growth.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 成长任务api
 */
public class GrowthApi extends Api {

    private GrowthService growthService;

    public GrowthApi() {
        Api.getInstance();
    }

    public GrowthApi initRetrofit(String domainUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(domainUrl)
                .build();
        growthService = mRetrofit.create(GrowthService.class);
        // Returning this lets getVIPDefault read growthService in the same expression.
        return this;
    }

    private static class GrowthApiHolder {
        static GrowthApi instance = new GrowthApi();
    }

    /**
     * VIP
     */
    public static GrowthService getVIPDefault() {
        return GrowthApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).growthService;
    }
}
