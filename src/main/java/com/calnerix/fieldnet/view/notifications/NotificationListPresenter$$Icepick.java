/*
 * Saves and restores the presenter's notifications list in an Android Bundle under the key
 * "notifications", using the ParcelerBundler registered for that key. save writes the list after
 * the superclass has saved, and restore reads it before delegating to the superclass.
 */
package com.calnerix.fieldnet.view.notifications;

import android.os.Bundle;

import com.calnerix.fieldnet.utils.ParcelerBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationListPresenter$$Icepick<T extends NotificationListPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.calnerix.fieldnet.view.notifications.NotificationListPresenter$$Icepick.", BUNDLERS);
  static {
    BUNDLERS.put("notifications", new ParcelerBundler<>());
  }

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved. The target keeps its current list, and the superclass
    // restore is skipped as well.
    if (state == null) {
      return;
    }
    target.notifications = (List) H.getWithBundler(state, "notifications");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "notifications", target.notifications);
  }
}
