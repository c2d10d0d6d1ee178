/*
 * Builds an OkHttp client whose interceptors add a JSON header, unwrap the server's Result
 * envelope, rewrite cache headers based on network state, and log bodies in debuggable builds.
 * initRetrofit wraps that client in Retrofit with a Gson converter and an RxJava2 adapter to
 * create ApiService. There are two access paths: getInstance lazily creates one Api under a lock,
 * while getDefault reads the separate Api created by ApiHolder.
 */
package com.ralrevel.lib_common.net;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralrevel.lib_base.base.BaseApplication;
import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.lib_base.rx.RxServerIOException;
import com.ralrevel.lib_base.utils.NetWorkUtils;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.rx.ErrorCode;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @describe 网络请求
 */

public class Api {
    protected Retrofit mRetrofit;
    protected OkHttpClient mOkHttpClient;
    private Cache mCache;
    private static Api api;
    /**
     * All times are in milliseconds: 20000 to connect, and 5000 each to read and write.
     */
    private static final int CONNET_TIME_OUT = 20 * 1000;   //连接超时时间
    private static final int READ_TIME_OUT = 5 * 1000;      //读取超时时间
    private static final int WRITE_TIME_OUT = 5 * 1000;     //写入超时时间
    private HttpLoggingInterceptor mHttpLoggingInterceptor;
    private ApiService sApiService;
    /**
     * 100 * 1024 * 1024 = 104857600 bytes of disk cache.
     */
    private static final int FILE_CACHE_SIZE = 100 * 1024 * 1024;   //缓存目录 100MB
    private Interceptor mHeadInterceptor;            //header拦截器
    private Interceptor mRequestInterceptor;        //请求与结果拦截器
    private Interceptor mCacheInterceptor;         //缓存时间
    /**
     * In seconds: 60 * 60 * 24 * 2 = 172800, used as max-stale when the device is offline.
     */
    private static final long FILE_CACHE_STALE = 60 * 60 * 24 * 2;  //缓存时间2天
    private static final String MIME = "application/json;charset=utf-8";  //application/octet-stream，其他格式参照http mimetype

    /**
     * The init order matters because initOkHttpClient reads every interceptor field and the cache
     * set by the earlier steps. initResultInterceptor writes to the same mRequestInterceptor field
     * as initRequestInterceptor, so the client receives the result interceptor in that slot.
     */
    public Api() {
        initHeadInterceptor();
        initRequestInterceptor();
        initResultInterceptor();
        //打印请求log
        initLoggingInterceptor();
        //缓存路径与大小
        initCachePathAndSize();
        //缓存时间
        initCacheTime();
        //初始化okhttpclient
        initOkHttpClient();
    }

    /**
     * The lock makes concurrent first calls create only one Api for this path; ApiHolder keeps its
     * own instance.
     */
    public static synchronized Api getInstance() {
        if (api == null) {
            api = new Api();
        }
        return api;
    }

    //header拦截器
    private void initHeadInterceptor() {
        mHeadInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // addHeader appends, so a request that already carries a Content-Type ends up with
                // two.
                Request.Builder build = chain.request().newBuilder().addHeader("Content-Type", "application/json");
                Request mRequest = build.build();
                return chain.proceed(mRequest);
            }
        };
    }

    //Request拦截器
    private void initRequestInterceptor() {
        mRequestInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The URL is rebuilt unchanged, so the request passes through as it was.
                HttpUrl httpUrl = chain.request().url()
                        .newBuilder()
                        .build();
                Request request = chain.request().newBuilder().url(httpUrl).build();
                return chain.proceed(request);
            }
        };
    }

    //Result拦截器
    private void initResultInterceptor() {
        mRequestInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Only HTTP 200 responses are rewritten; any other status is returned untouched at
                // the end.
                Response response = chain.proceed(chain.request());
                if (response.code() == 200) {
                    String json = "";
                    Result<Object> result = new Result<>();
                    // OkHttp reports -1 when the length is unknown, so only a known zero length
                    // takes the empty-body branch; bodies of unknown length are read and parsed.
                    if (response.body() != null && response.body().contentLength() != 0) {
                        json = response.body().string();
                        result = new Gson().fromJson(json, Result.class);
                        if (result.isSuccess()) {
                            //当相应码为200，data为null时，给默认值
                            if (result.data == null) {
                                // On success, a null data field is replaced with "" so the
                                // re-serialized body always carries a data value.
                                result.data = "";
                            }
                        } else {
                            // These four codes clear the stored token and route to the login
                            // screen; execution then falls through to the throw below.
                            if (ErrorCode.TokenOffline.getCode().equals(result.code) ||
                                    ErrorCode.DeviceOffline.getCode().equals(result.code) ||
                                    ErrorCode.TokenEmpty.getCode().equals(result.code) ||
                                    ErrorCode.TokenInvalid.getCode().equals(result.code)) {
                                //token失效 跳转到登录
                                AppConfig.setToken(null);
                                RouterUtil.navigation(BaseApplication.getAppContext(), "/login/LoginActivity");
                            }
                            // Example: code "5" throws with msg as the message. Code "0" with an
                            // empty msg uses data as the message instead. If data is not a String,
                            // the cast fails, the error is printed, and the message stays "".
                            if (!result.code.equals("0") || !TextUtils.isEmpty(result.msg)) {
                                //返回码不为0，直接抛异常
                                throw new RxServerIOException(result.msg, result.code);
                            } else {
                                //返回码为0且msg为空，取data作为错误信息抛异常
                                String data = "";
                                try {
                                    data = (String) result.data;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // Throwing inside finally means this path always ends in
                                    // RxServerIOException, whether or not the cast succeeded.
                                    throw new RxServerIOException(data, result.code);
                                }
                            }
                        }
                    } else {
                        //当相应码为200，body为空时，需要给全部字段赋默认值
                        result.code = "1";
                        result.msg = "";
                        result.data = "";
                    }
                    // string() consumes the original body, so a new body built from the
                    // re-serialized Result must replace it.
                    json = new Gson().toJson(result);
                    return response.newBuilder()
                            .body(ResponseBody.create(MediaType.parse(MIME), json)).build();
                }
                return response;
            }
        };
    }

    //日志拦截器，只有可调试的包才打印
    private void initLoggingInterceptor() {
        // BODY logs full requests and responses only when the app's debuggable flag is set;
        // otherwise logging is NONE.
        boolean debuggable = (BaseApplication.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        mHttpLoggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    }

    //缓存路径与大小
    private void initCachePathAndSize() {
        // The cache lives in a "cache" subfolder of the app's cache directory.
        File cacheFile = new File(BaseApplication.getAppContext().getCacheDir(), "cache");
        mCache = new Cache(cacheFile, FILE_CACHE_SIZE);

    }

    //缓存时间
    private void initCacheTime() {
        mCacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //获取初始缓存时间
                String originalCacheString = chain.request().cacheControl().toString();
                return initResponseCacheTime(chain.proceed(chain.request()), originalCacheString);
            }
        };
    }

    //缓存时间逻辑判断,有网读网络，没网读缓存
    private Response initResponseCacheTime(Response originalResponse, String originalCacheString) {
        if (NetWorkUtils.isNetworkConnected(BaseApplication.getAppContext())) {
            return originalResponse.newBuilder()
                    .header("Cache-Control", originalCacheString)
                    .removeHeader("Pragma")
                    .build();
        }
        return originalResponse.newBuilder().header("Cache-Control",
                "public, only-if-cached, max-stale=" + FILE_CACHE_STALE).build();
    }

    //初始化okhttpclient,多个拦截器
    private void initOkHttpClient() {
        // Interceptors run in the order added: header, then the result interceptor held in
        // mRequestInterceptor, then cache, then logging. Logging is innermost, so it records the
        // raw server response before the result interceptor rewrites it.
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNET_TIME_OUT, TimeUnit.MILLISECONDS)
                .cache(mCache)
                .addInterceptor(mHeadInterceptor)
                .addInterceptor(mRequestInterceptor)
                .addInterceptor(mCacheInterceptor)
                .addInterceptor(mHttpLoggingInterceptor)
                .build();
    }

    //初始化retrofit
    private void initRetrofit() {
        // Date fields are parsed and written with the pattern yyyy-MM-dd HH:mm:ss.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        // Retrofit rejects an empty or invalid base URL, so ApiService.BASE_URL must be set to a
        // valid URL before this runs.
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiService.BASE_URL)
                .build();
        sApiService = mRetrofit.create(ApiService.class);
    }


    /**
     * Returns the ApiHolder instance's sApiService field, which is assigned only in initRetrofit.
     */
    public static ApiService getDefault() {
        return Api.ApiHolder.instance.sApiService;
    }


    /**
     * The holder's Api is created when the class is first initialized, on the first getDefault
     * call, and it is separate from the Api returned by getInstance.
     */
    public static class ApiHolder {
        static Api instance = new Api();
    }


}
