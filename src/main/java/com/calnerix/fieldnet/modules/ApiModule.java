/*
 * Dagger module that builds the HTTP stack as singletons: an OkHttpClient with two interceptors, a
 * Gson set up with custom type adapters and snake_case field names, a Retrofit instance joining
 * the two, and the AppService proxy built from Retrofit. It also provides a WebUrl-qualified web
 * address string.
 */
package com.calnerix.fieldnet.modules;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.modules.names.WebUrl;
import com.calnerix.fieldnet.utils.FieldNetAuthInterceptor;
import com.calnerix.fieldnet.utils.json.GrowthStageJsonAdapter;
import com.calnerix.fieldnet.utils.json.IrrigationSettingsJsonAdapter;
import com.calnerix.fieldnet.utils.json.UnitOfMeasureJsonAdapter;
import com.calnerix.fieldnet.utils.json.VRIDashboardJsonAdapter;
import com.allelor.module_commons.utils.api.ConnectivityInterceptor;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module(complete = false, library = true)
public class ApiModule {

    /**
     * Base URL used when the API_URL_SETTING system property is not set.
     */
    public static final String PROD_API_URL = "https://api.irrigation.example/";
    /** The setting (a system property) that points the app at another API server, such as the stand-in on this machine. */
    public static final String API_URL_SETTING = "fieldnet.api.url";

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(ConnectivityInterceptor connectivityInterceptor, FieldNetAuthInterceptor authInterceptor) {
        // Interceptors run in the order they are added, so the connectivity check sees each
        // request before the auth interceptor.
        return new OkHttpClient.Builder()
                .addInterceptor(connectivityInterceptor)
                .addInterceptor(authInterceptor)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new GrowthStageJsonAdapter())
                .registerTypeAdapterFactory(new IrrigationSettingsJsonAdapter())
                .registerTypeAdapterFactory(new VRIDashboardJsonAdapter())
                .registerTypeAdapterFactory(new UnitOfMeasureJsonAdapter())
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty(API_URL_SETTING, PROD_API_URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    AppService provideAppService(Retrofit retrofit) {
        // Returns a Retrofit proxy whose methods perform HTTP calls through the client and Gson
        // converter above.
        return retrofit.create(AppService.class);
    }

    @WebUrl
    @Provides
    @Singleton
    String provideWebUrl() {
        return "https://app.irrigation.example/";
    }
}
