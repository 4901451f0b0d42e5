/*
 * Dagger binding that builds NotificationService. attach requests a NotificationDomain binding for
 * the constructor and the BaseService members binding. get constructs the service from the
 * resolved domain, then runs member injection, which only forwards to BaseService. attach must
 * precede get and injectMembers, since both bindings are null until then.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.NotificationDomain;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class NotificationService$$InjectAdapter extends Binding<NotificationService> {
  private Binding<NotificationDomain> domain;
  private Binding<BaseService> supertype;

  public NotificationService$$InjectAdapter() {
    // True marks the binding as a singleton, matching NotificationService's @Singleton annotation.
    super("com.calnerix.fieldnet.data.service.NotificationService", "members/com.calnerix.fieldnet.data.service.NotificationService", true, NotificationService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    domain = (Binding<NotificationDomain>) linker.requestBinding("com.calnerix.fieldnet.data.domain.NotificationDomain", NotificationService.class, getClass().getClassLoader());
    // The trailing false and true arguments let this resolve even if BaseService has no injected
    // members.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", NotificationService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings2) {
    injectMembersBindings.add(domain);
    injectMembersBindings2.add(supertype);
  }

  @Override
  public NotificationService get() {
    NotificationService result = new NotificationService(domain.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NotificationService object) {
    supertype.injectMembers(object);
  }
}
