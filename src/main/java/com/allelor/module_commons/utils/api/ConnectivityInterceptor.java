/*
 * Runs in OkHttp's interceptor chain and checks the active network on every request, before the
 * request reaches the server.
 */
package com.allelor.module_commons.utils.api;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Fails a request with NoConnectivityException before it is sent when the device is offline. */
public class ConnectivityInterceptor implements Interceptor {

    private final Context context;

    @Inject
    public ConnectivityInterceptor(Application application) {
        // The application context is stored, so the interceptor holds no activity.
        this.context = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, hence the null
        // check.
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            // Being an IOException, this reaches the caller through OkHttp's normal failure path,
            // like any network error.
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }
}
