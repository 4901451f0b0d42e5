/*
 * Fetches the user's notifications from NotificationDomain and posts the outcome as a
 * GetNotificationsEvent through BaseService's sendEvent.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.NotificationDomain;
import com.calnerix.fieldnet.data.model.Notification;
import com.calnerix.fieldnet.data.model.event.GetNotificationsEvent;
import com.allelor.module_commons.utils.SimpleDomainCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationService extends BaseService {

  private final NotificationDomain domain;

  @Inject
  public NotificationService(NotificationDomain domain) {
    super();
    this.domain = domain;
  }

  /**
   * Takes no parameters; the list is posted as received, and failures use the event's (false,
   * message) form.
   */
  public void getNotifications() {
    domain.getNotifications(new SimpleDomainCallback<List<Notification>>() {
      @Override
      public void success(List<Notification> result) {
        sendEvent(new GetNotificationsEvent(result));
      }

      @Override
      public void failure(String error) {
        sendEvent(new GetNotificationsEvent(false, error));
      }
    });
  }
}
