/*
 * Adds an OkHttp interceptor to a client builder. The interceptor copies each outgoing request,
 * adds an X-AirStash-Date header with the current local time, and sends on the copy.
 */
package com.calnerix.fieldnet.view.transfer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OfflineUtil {

    static OkHttpClient.Builder getInterceptor(OkHttpClient.Builder client) {
        return client.addInterceptor(chain -> {
            //Adds the current time as a custom AirStash header
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZZZ", Locale.US);
            Date currentTime = Calendar.getInstance().getTime();

            Request original = chain.request();
            // addHeader appends, so an existing header with the same name is kept alongside the
            // new one.
            Request request = original.newBuilder()
                    .addHeader("X-AirStash-Date", format.format(currentTime))
                    .build();

            return chain.proceed(request);
        });
    }
}
