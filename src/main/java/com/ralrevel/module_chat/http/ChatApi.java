/*
 * Builds the chat Retrofit service on the inherited OkHttp client, with a Gson converter whose
 * Date format is yyyy-MM-dd HH:mm:ss and RxJava 2 call adapters. The holder creates the single
 * ChatApi on the first use of getVIPDefault, through the JVM's lazy class initialisation. Every
 * getVIPDefault call then rebuilds mRetrofit and chatService for VIP_BASE_URL and returns the new
 * service.
 */
package com.ralrevel.module_chat.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_common.net.Api;
import com.ralrevel.lib_common.net.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatApi extends Api {

    private ChatService chatService;

    public ChatApi() {
        getInstance();
    }

    public ChatApi initRetrofit(String baseUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        chatService = mRetrofit.create(ChatService.class);

        return this;
    }

    public static ChatService getVIPDefault() {
        return ChatApiHolder.instance.initRetrofit(ApiService.VIP_BASE_URL).chatService;
    }


    private static class ChatApiHolder {
        static ChatApi instance = new ChatApi();
    }
}
