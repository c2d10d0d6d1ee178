/*
 * Supplies the PlayService Retrofit interface for the play base URL; the holder's single PlayApi,
 * created on first use, rebuilds its Retrofit with the shared OkHttp client on every
 * getPlayDefault call.
 */
package com.ralrevel.module_play.http;

import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 试玩api
 */
public class PlayApi extends Api {

    private PlayService playService;

    public PlayApi() {
        Api.getInstance();
    }

    /**
     * 根据域名进行初始化
     * @param domainUrl 域名
     */
    public PlayApi initRetrofit(String domainUrl) {
        // Each call replaces mRetrofit and playService, so the last base URL passed wins for this
        // instance.
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(domainUrl)
                .build();
        playService = mRetrofit.create(PlayService.class);
        return this;
    }

    private static class PlayApiHolder {
        /**
         * Created the first time PlayApiHolder is touched; Java class initialization runs this
         * once.
         */
        static PlayApi instance = new PlayApi();
    }

    /**
     * 试玩域名
     */
    public static PlayService getPlayDefault() {
        return PlayApiHolder.instance.initRetrofit(ApiService.PLAY_BASE_URL).playService;
    }
}
