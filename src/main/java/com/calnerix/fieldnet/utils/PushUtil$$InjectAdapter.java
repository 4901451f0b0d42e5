/*
 * Dagger binding that creates PushUtil instances and fills their hasNotification field. The attach
 * method must run first to resolve the qualified preference binding and the supertype's members
 * binding.
 */
package com.calnerix.fieldnet.utils;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.pushwoosh.notification.PushwooshNotificationFactory;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class PushUtil$$InjectAdapter extends Binding<PushUtil> {
  private Binding<BooleanPreference> hasNotification;
  private Binding<PushwooshNotificationFactory> supertype;

  public PushUtil$$InjectAdapter() {
    super("com.calnerix.fieldnet.utils.PushUtil", "members/com.calnerix.fieldnet.utils.PushUtil", false, PushUtil.class);
  }

  @Override public void attach(Linker linker) {
    // The key pairs the HasNotification qualifier with BooleanPreference, so it matches only a
    // binding that carries that qualifier.
    hasNotification = (Binding<BooleanPreference>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.HasNotification()/com.allelor.module_commons.prefs.BooleanPreference", PushUtil.class, getClass().getClassLoader());
    supertype = (Binding<PushwooshNotificationFactory>) linker.requestBinding("members/com.pushwoosh.notification.PushwooshNotificationFactory", PushUtil.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(hasNotification);
    injectMembersBindings.add(supertype);
  }

  /**
   * Builds with the no-arg constructor, then injects fields.
   */
  @Override public PushUtil get() {
    PushUtil result = new PushUtil();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(PushUtil object) {
    object.hasNotification = hasNotification.get();
    // Fields declared in superclasses are injected after this class's own field.
    supertype.injectMembers(object);
  }

}
