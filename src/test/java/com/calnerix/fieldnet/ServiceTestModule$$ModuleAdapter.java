package com.calnerix.fieldnet;

import dagger.internal.ModuleAdapter;

/** Dagger 1 finds a module's adapter by name; this module provides nothing, it only names its entry points. */
public final class ServiceTestModule$$ModuleAdapter extends ModuleAdapter<ServiceTestModule> {
  private static final String[] INJECTS = { "com.calnerix.fieldnet.data.AppService", "members/com.calnerix.fieldnet.data.service.AuthService", "members/com.calnerix.fieldnet.data.service.SettingsService", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ServiceTestModule$$ModuleAdapter() {
    super(ServiceTestModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ServiceTestModule newModule() {
    return new ServiceTestModule();
  }
}
