/*
 * Supplies RankService for the analysis base URL; getAnalysDomain rebuilds the singleton's
 * Retrofit on every call with a Gson that reads dates in a fixed pattern.
 */
package com.ralrevel.module_ranking.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 排行榜api
 */
public class RankApi extends Api {

    private RankService rankService;

    public RankApi() {
        Api.getInstance();
    }

    public RankApi initRetrofit(String domainUrl) {
        // Any java.util.Date field in a response is parsed with this pattern, year-month-day then
        // 24-hour time with seconds; text in another shape fails to parse.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(domainUrl)
                .build();
        rankService = mRetrofit.create(RankService.class);
        return this;
    }

    private static class RankApiHolder {
        /**
         * Built once, lazily, on first access to RankApiHolder.
         */
        static RankApi instance = new RankApi();
    }

    /**
     * 数据分析域名
     */
    public static RankService getAnalysDomain() {
        return RankApiHolder.instance.initRetrofit(ApiService.AnalysDomain).rankService;
    }
}
