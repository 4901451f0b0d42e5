package com.calnerix.fieldnet;

import android.app.Application;

import com.calnerix.fieldnet.modules.ApplicationModule;
import com.calnerix.fieldnet.utils.PushUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.allelor.module_commons.utils.ObjectGraphContainer;
import com.pushwoosh.Pushwoosh;

import timber.log.Timber;

/** The app: builds the root object graph, hands push messages to PushUtil, and keeps the instance and analytics for the rest of the code. */
public class FieldNetApplication extends Application {

    private static FieldNetApplication instance;

    private FirebaseAnalytics analytics;

    public static FieldNetApplication get() {
        return instance;
    }

    public static FirebaseAnalytics getAnalytics() {
        return instance.analytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
        ObjectGraphContainer.init(new ApplicationModule(this));
        Pushwoosh.getInstance().setNotificationFactory(this, new PushUtil());
        analytics = FirebaseAnalytics.getInstance(this);
    }
}
