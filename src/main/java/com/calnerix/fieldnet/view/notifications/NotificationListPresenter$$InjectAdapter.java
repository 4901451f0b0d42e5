/*
 * Dagger binding that builds NotificationListPresenter. attach resolves bindings for the view, the
 * notification service, the HasNotification-qualified BooleanPreference and the BasePresenter
 * members, and getDependencies reports them to the graph. get constructs the presenter from the
 * first three and then injects its inherited members. attach must run before get or injectMembers,
 * since both read the binding fields it fills.
 */
package com.calnerix.fieldnet.view.notifications;

import com.calnerix.fieldnet.data.service.NotificationService;
import com.calnerix.fieldnet.view.BasePresenter;
import com.allelor.module_commons.prefs.BooleanPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link NotificationListPresenter}'s members.
 */
public final class NotificationListPresenter$$InjectAdapter extends Binding<NotificationListPresenter> {
  private Binding<INotificationListView> view;
  private Binding<NotificationService> service;
  private Binding<BooleanPreference> hasNotification;
  private Binding<BasePresenter> supertype;

  public NotificationListPresenter$$InjectAdapter() {
    // The third argument marks the binding as a singleton, matching @Singleton on the presenter,
    // so the graph hands out one shared instance.
    super("com.calnerix.fieldnet.view.notifications.NotificationListPresenter", "members/com.calnerix.fieldnet.view.notifications.NotificationListPresenter", true, NotificationListPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    view = (Binding<INotificationListView>) linker.requestBinding("com.calnerix.fieldnet.view.notifications.INotificationListView", NotificationListPresenter.class, getClass().getClassLoader());
    service = (Binding<NotificationService>) linker.requestBinding("com.calnerix.fieldnet.data.service.NotificationService", NotificationListPresenter.class, getClass().getClassLoader());
    hasNotification = (Binding<BooleanPreference>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.HasNotification()/com.allelor.module_commons.prefs.BooleanPreference", NotificationListPresenter.class, getClass().getClassLoader());
    // The members binding for BasePresenter is requested with mustHaveInjections false and library
    // true, so linking succeeds even if the base class has no injectable members.
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", NotificationListPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(view);
    getBindings.add(service);
    getBindings.add(hasNotification);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NotificationListPresenter get() {
    // The constructor arguments come from the three get bindings; the members step that follows
    // only fills what BasePresenter declares.
    NotificationListPresenter result = new NotificationListPresenter(view.get(), service.get(), hasNotification.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NotificationListPresenter object) {
    supertype.injectMembers(object);
  }

}
