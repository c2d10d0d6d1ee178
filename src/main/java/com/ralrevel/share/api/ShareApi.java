package com.ralrevel.share.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 分享赚钱网络请求入口{@link Api}
 */
public class ShareApi extends Api {
    private ShareApiService shareService;

    public ShareApi() {
        getInstance();
    }

    public ShareApi initRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        shareService = mRetrofit.create(ShareApiService.class);
        return this;
    }

    public static ShareApiService getShareDefault() {
        return ShareApiHolder.instance.initRetrofit(ApiService.SHARE_BASE_URL).shareService;
    }

    public static ShareApiService getShareDefault2() {
        return ShareApiHolder.instance.initRetrofit(ApiService.BASE_URL).shareService;
    }

    private static class ShareApiHolder {
        static ShareApi instance = new ShareApi();
    }
}
