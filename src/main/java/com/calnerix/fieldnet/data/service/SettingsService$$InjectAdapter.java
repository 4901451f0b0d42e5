/*
 * Dagger binding that builds SettingsService. attach requests a SettingsDomain binding for the
 * constructor and the BaseService members binding. get constructs the service from the resolved
 * domain, then applies member injection, which just delegates to BaseService. attach must run
 * first, because both binding fields are null until it does.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.SettingsDomain;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SettingsService$$InjectAdapter extends Binding<SettingsService> {
  private Binding<SettingsDomain> domain;
  private Binding<BaseService> supertype;

  public SettingsService$$InjectAdapter() {
    // The true argument registers this as a singleton binding, consistent with the @Singleton on
    // SettingsService.
    super("com.calnerix.fieldnet.data.service.SettingsService", "members/com.calnerix.fieldnet.data.service.SettingsService", true, SettingsService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    domain = (Binding<SettingsDomain>) linker.requestBinding("com.calnerix.fieldnet.data.domain.SettingsDomain", SettingsService.class, getClass().getClassLoader());
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", SettingsService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings2) {
    injectMembersBindings.add(domain);
    injectMembersBindings2.add(supertype);
  }

  @Override
  public SettingsService get() {
    SettingsService result = new SettingsService(domain.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SettingsService object) {
    supertype.injectMembers(object);
  }
}
