package com.ralrevel.module_sign.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 签到api
 */
public class SignApi extends Api {

    private SignService signService;

    public SignApi() {
        Api.getInstance();
    }

    public SignApi initRetrofit(String domainUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(domainUrl)
                .build();
        signService = mRetrofit.create(SignService.class);
        return this;
    }

    private static class SignApiHolder {
        static SignApi instance = new SignApi();
    }

    /**
     * VIP
     */
    public static SignService getVIPDefault() {
        return SignApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).signService;
    }
}
