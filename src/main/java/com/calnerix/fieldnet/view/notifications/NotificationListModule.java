/*
 * Dagger module that hands its constructor's view out as the single INotificationListView binding
 * used when injecting NotificationListActivity.
 */
package com.calnerix.fieldnet.view.notifications;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(addsTo = ApplicationModule.class, injects = {NotificationListActivity.class})
class NotificationListModule {

	private INotificationListView view;

	NotificationListModule(INotificationListView view) {
		this.view = view;
	}

	@Provides
	@Singleton
	INotificationListView provideNotificationListView() {
		return view;
	}

}
