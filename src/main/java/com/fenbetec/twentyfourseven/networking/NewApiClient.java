/*
 * Configured like APIClient.getClient except for the base URL, but it returns the Retrofit itself,
 * so the caller creates its own service interface from it.
 */
package com.fenbetec.twentyfourseven.networking;

import android.os.Handler;
import android.os.Looper;

import com.fenbetec.twentyfourseven.utils.Constants;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit instance on Constants.BASE_URL_NEW for ApiClientProxy; callbacks run on the main
 * thread.
 */
public class NewApiClient {

    private NewApiClient() {
    }

    /**
     * Each call builds a new Retrofit and Handler; Rx call types ignore the main-thread executor
     * and run on the subscribing thread.
     */
    public static Retrofit getRetrofitInstance() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL_NEW)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
