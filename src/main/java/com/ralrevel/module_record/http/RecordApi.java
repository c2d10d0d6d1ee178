/*
 * Supplies RecordService for the VIP base URL; getVIPDefault rebuilds the singleton's Retrofit
 * with the shared OkHttp client and a date-aware Gson each time it is called, then returns the
 * fresh service.
 */
package com.ralrevel.module_record.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RecordApi extends Api {

    private RecordService recordService;

    public RecordApi() {
        getInstance();
    }

    public RecordApi initRetrofit(String baseUrl) {
        // Date fields in responses are parsed as year-month-day plus 24-hour time with seconds;
        // other shapes fail to parse.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        recordService = mRetrofit.create(RecordService.class);

        return this;
    }

    public static RecordService getVIPDefault() {
        return RecordApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).recordService;
    }


    private static class RecordApiHolder {
        /**
         * Created once, on first access to RecordApiHolder.
         */
        static RecordApi instance = new RecordApi();
    }
}
