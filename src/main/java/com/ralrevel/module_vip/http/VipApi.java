/*
 * Builds Retrofit-backed VipService instances for several base URLs on one shared VipApi. The
 * holder class creates that instance the first time any getXDefault method runs. Each such call
 * rebuilds mRetrofit on the inherited mOkHttpClient with a Gson converter and an RxJava2 call
 * adapter, replaces vipService, and returns the new service.
 */
package com.ralrevel.module_vip.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Desc: Vip网络请求入口{@link Api}
 */
public class VipApi extends Api {
    private VipService vipService;

    public VipApi() {
        getInstance();
    }

    public VipApi initRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        // Overwrites the shared mRetrofit on every call; a VipService returned earlier stays bound
        // to the Retrofit, and the base URL, it was created from.
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        vipService = mRetrofit.create(VipService.class);
        return this;
    }

    public static VipService getRechargeDefault() {
        return VipApiHolder.instance.initRetrofit(ApiService.RECHARGE_BASE_URL).vipService;
    }

    public static VipService getVIPDefault() {
        return VipApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).vipService;
    }

    public static VipService getBoxDefault() {
        return VipApiHolder.instance.initRetrofit(ApiService.BOX_BASE_URL).vipService;
    }

    public static VipService getBaseDefault() {
        return VipApiHolder.instance.initRetrofit(ApiService.BASE_URL).vipService;
    }

    private static class VipApiHolder {
        static VipApi instance = new VipApi();
    }
}
