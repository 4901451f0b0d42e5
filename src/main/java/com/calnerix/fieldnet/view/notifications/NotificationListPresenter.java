/*
 * Singleton presenter for the notification list. It asks NotificationService to fetch
 * notifications and receives the result as a sticky GetNotificationsEvent on the default EventBus.
 * start and retry show progress before requesting, while refersh requests without it. The event
 * handler hides progress, stops refreshing and shows either the list or an empty state. The
 * received list is kept in a field that Icepick persists across instance-state saves.
 */
package com.calnerix.fieldnet.view.notifications;

import com.calnerix.fieldnet.data.model.Notification;
import com.calnerix.fieldnet.data.model.event.GetNotificationsEvent;
import com.calnerix.fieldnet.data.service.NotificationService;
import com.calnerix.fieldnet.modules.names.HasNotification;
import com.calnerix.fieldnet.utils.ParcelerBundler;
import com.calnerix.fieldnet.view.BasePresenter;
import com.allelor.module_commons.prefs.BooleanPreference;

import icepick.State;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Singleton
public class NotificationListPresenter extends BasePresenter {

    private final INotificationListView view;
    private final NotificationService service;
    private final BooleanPreference hasNotification;

    @State(ParcelerBundler.class)
    List<Notification> notifications;

    @Inject
    NotificationListPresenter(INotificationListView view, NotificationService service, @HasNotification BooleanPreference hasNotification) {
        this.view = view;
        this.service = service;
        this.hasNotification = hasNotification;
    }

    void start() {
        view.showProgress();
        service.getNotifications();
        // Sets the HasNotification preference to false as soon as loading starts, before any
        // result arrives.
        hasNotification.set(false);
    }

    void refersh() {
        service.getNotifications();
    }

    @Override
    public void retry() {
        view.showProgress();
        service.getNotifications();
    }

    public void onItemClick(Notification notify) {
        // Clicking a notification whose accountDeviceId is null does nothing.
        if (notify.accountDeviceId != null)
            view.toDashboard(notify.accountDeviceId, notify.equipmentType);
    }

    @Subscribe(sticky = true)
    public void onGetNotificationsEvent(GetNotificationsEvent event) {
        // Removes the sticky event first so that a later subscriber registration does not receive
        // the same result again.
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();
        view.setRefreshing(false);
        if (!isError(event, view, false)) {
            this.notifications = event.notifications;
            view.setDataItems(notifications);
        } else {
            view.showEmptyState(true);
        }
    }
}
