/*
 * Lazily builds one shared Retrofit instance and one Api proxy from it, using double-checked
 * locking on the class. The base URL is read once from the application's API_HOST meta-data when
 * the class loads, so the application instance must exist first. Each request goes through a
 * network interceptor that adds the login token when there is one, device and system details, and
 * app version headers. The app version values are looked up and cached in Sys on first use.
 * Responses are parsed with Gson, and connection attempts time out after five seconds.
 */
package com.dl.sx.network;

import com.eltelor.androidlib.Sys;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.util.LibUtil;
import com.dl.sx.core.BaseApplication;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Api管理类
 */

public class RetrofitHelper {

	/** 请求地址 */
	private static final String BASE_URL = LibUtil.getMetaData(BaseApplication.getInstance(), "API_HOST");
	/**
	 * A null proxy leaves OkHttp to pick a proxy through its default proxy selection.
	 */
	private static final Proxy proxy = null;
	/** 接口 */
	private static Api serviceApi;
	/** 初始化retrofit */
	private static Retrofit retrofit;

	private static Retrofit getRetrofit() {
		if (retrofit == null) {
			synchronized (RetrofitHelper.class) {
				if (retrofit == null) {
					/* 初始化okHttpClient */
					OkHttpClient okHttpClient = new OkHttpClient.Builder()
							.proxy(proxy)
							// 增加头部信息
							.addNetworkInterceptor(chain -> {
                BaseApplication instance = BaseApplication.getInstance();
                // The token is read again for each request, so logging in or out changes the
                // header without rebuilding the client.
                String token = instance.getToken();
                Request.Builder request = chain.request().newBuilder();
                if (!LibStr.isEmpty(token)) {
                  request.addHeader("token", token);
                }
                if (!LibStr.isEmpty(Sys.BRAND)) {
                  request.addHeader("client-device-brand", Sys.BRAND);
                }
                if (!LibStr.isEmpty(Sys.DEVICE)) {
                  request.addHeader("client-device-model", Sys.DEVICE);
                }
                request.addHeader("client-system-type", "android");
                if (!LibStr.isEmpty(Sys.RELEASE)) {
                  request.addHeader("client-system-version", Sys.RELEASE);
                }
                // The version name is looked up only while it is empty, and the version code only
                // while it is -1. After that the cached values are reused for every later request.
                if (LibStr.isEmpty(Sys.PACK_VERSION)) {
                  Sys.PACK_VERSION = Sys.packageVersion(instance);
                }
                if (Sys.PACK_CODE == -1) {
                  Sys.PACK_CODE = Sys.packageCode(instance);
                }
                // The client-system-version-code header carries the Android SDK level, not the
                // app's version code.
                request.addHeader("client-system-version-code", String.valueOf(Sys.SDK))
                  .addHeader("client-app-version", Sys.PACK_VERSION)
                  .addHeader("client-app-version-code", String.valueOf(Sys.PACK_CODE));
                return chain.proceed(request.build());
              })
							// 5秒连接超时
							.connectTimeout(5, TimeUnit.SECONDS)
							.build();
					/* 初始化retrofit */
					retrofit = new Retrofit.Builder()
							// 网络请求地址
							.baseUrl(BASE_URL)
							// 自定义okHttpClient
							.client(okHttpClient)
							// 增加返回值GSON转化器
							.addConverterFactory(GsonConverterFactory.create())
							.build();
				}
			}
		}
		return retrofit;
	}

	/**
	 * This is package-private, so only classes in this package can get the shared Api instance.
	 */
	static Api getServiceApi() {
		if (serviceApi == null) {
			synchronized(RetrofitHelper.class) {
				if (serviceApi == null) {
					serviceApi = getRetrofit().create(Api.class);
				}
			}
		}
		return serviceApi;
	}

	public static String getBaseUrl() {
		return BASE_URL;
	}
}
