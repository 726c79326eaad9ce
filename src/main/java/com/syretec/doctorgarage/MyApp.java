/*
 * Keeps a static handle to the running Application so any code can reach the shared API without a
 * Context, and builds the Retrofit client on first use, then reuses it.
 */
package com.syretec.doctorgarage;

import android.app.Application;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application class. Holds the one Retrofit API, built on the base_url resource.
 */
public class MyApp extends Application {

    private static MyApp mInstance;
    private API myApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so screen code calling
        // getInstance gets this object rather than null.
        mInstance = this;
    }

    public static synchronized MyApp getInstance() {
        return mInstance;
    }

    public API getMyApi() {
        if (myApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            myApi = retrofit.create(API.class);
        }
        return myApi;
    }
}
