/*
 * Push notification factory that marks a notification as pending and broadcasts that a push
 * arrived, then builds the notification the default way.
 */
package com.calnerix.fieldnet.utils;

import android.app.Notification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnerix.fieldnet.data.model.event.PushReceivedEvent;
import com.calnerix.fieldnet.modules.names.HasNotification;
import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.utils.ObjectGraphContainer;
import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.notification.PushwooshNotificationFactory;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Extended pushwoosh factory to allow easier injection into the object graph.
 */
public class PushUtil extends PushwooshNotificationFactory {

	@Inject
	@HasNotification
	BooleanPreference hasNotification;

	@Nullable @Override
	public Notification onGenerateNotification(@NonNull PushMessage pushMessage) {
		// Injection runs on every push, before hasNotification is used; without it the field would
		// be null.
		ObjectGraphContainer.get().inject(this);
		hasNotification.set(true);

		// Posted on the default EventBus so that any registered subscriber can react to the new
		// push.
		EventBus.getDefault().post(new PushReceivedEvent());
		return super.onGenerateNotification(pushMessage);
	}

}
