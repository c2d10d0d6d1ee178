/*
 * Builds a Retrofit ManagerService over the inherited OkHttp client, using Gson with a fixed date
 * pattern and RxJava2 call adapters. One shared instance is created lazily through the holder
 * class. Each static getter rebuilds mRetrofit and managerService on that instance for its own
 * base URL and returns the new service. The instance's fields therefore hold whichever service was
 * built last.
 */
package com.ralrevel.module_small_manager.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ManagerApi extends Api {

    private ManagerService managerService;

    public ManagerApi() {
        getInstance();
    }

    /**
     * Returns this so the getters can chain straight to managerService.
     */
    public ManagerApi initRetrofit(String url) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build();
        managerService = mRetrofit.create(ManagerService.class);
        return this;
    }

    /**
     * The JVM initializes this holder once, on the first use of instance.
     */
    private static class MainApiHolder {
        static ManagerApi instance = new ManagerApi();
    }


    /**
     * 获取 充值服务默认域名
     */
    public static ManagerService getRechargeDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.RECHARGE_BASE_URL).managerService;
    }

    /**
     * 获取 VIP服务默认域名
     */
    public static ManagerService getVIPDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).managerService;
    }

    /**
     * 获取 盒子服务默认域名
     */
    public static ManagerService getBoxDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.BOX_BASE_URL).managerService;
    }

    /**
     * 获取 基础服务默认域名
     */
    public static ManagerService getBaseDefault() {
        return MainApiHolder.instance.initRetrofit(ApiService.BASE_URL).managerService;
    }


}
