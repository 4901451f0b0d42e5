/*
 * Runs around each OkHttp call. With no stored token, the request passes through unchanged.
 * Otherwise the interceptor fills in the Authorization header if it is missing, adds a profile
 * header and inspects the response code. The injected StringPreference is shared state that this
 * class clears.
 */
package com.calnerix.fieldnet.utils;

import com.allelor.module_commons.annotations.auth.AccessToken;
import com.allelor.module_commons.models.LogoutEvent;
import com.allelor.module_commons.prefs.StringPreference;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

// Adds the stored access token to outgoing requests and logs out on 401
public class FieldNetAuthInterceptor implements Interceptor {

    private final StringPreference currentToken;

    @Inject
    public FieldNetAuthInterceptor(
               @AccessToken StringPreference currentToken) {
        this.currentToken = currentToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Don't modify request if there is no Auth
        if (!currentToken.isSet()) {
            return chain.proceed(original);
        }

        Request.Builder builder;

        // A caller-supplied Authorization header wins; otherwise the value is "linc " followed by
        // the token.
        if (original.header("Authorization") == null) {
            builder = original.newBuilder()
                    .header("Authorization", "linc " + currentToken.get());
        } else {
            builder = original.newBuilder();
        }

            // Added on both branches; addHeader appends, so a request that already carries this
            // header gets a second value.
            builder.addHeader("x-linc-profile-uom", "true");

        Request request = builder.build();

        Response response = chain.proceed(request);

        // On a 401 with a token present, it deletes the token and posts LogoutEvent(true); the 401
        // response is still returned to the caller.
        if (currentToken.get() != null && response.code() == 401) {
            currentToken.delete();
            EventBus.getDefault().post(new LogoutEvent(true));
        }

        return response;
    }
}
