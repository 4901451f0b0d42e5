/*
 * Registers ServiceStopModule with the Dagger graph. It declares ServiceStopActivity as the
 * injection entry point and contributes one binding. That binding is IServiceStopView, resolved by
 * calling provideServiceStopView on the module instance.
 */
package com.calnerix.fieldnet.view.equipment.stop;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class ServiceStopModule$$ModuleAdapter extends ModuleAdapter<ServiceStopModule> {
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.equipment.stop.ServiceStopActivity", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public ServiceStopModule$$ModuleAdapter() {
    super(com.calnerix.fieldnet.view.equipment.stop.ServiceStopModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ServiceStopModule module) {
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.equipment.stop.IServiceStopView", new ProvideServiceStopViewProvidesAdapter(module));
  }

  public static final class ProvideServiceStopViewProvidesAdapter extends ProvidesBinding<IServiceStopView> {
    private final ServiceStopModule module;

    public ProvideServiceStopViewProvidesAdapter(ServiceStopModule module) {
      super("com.calnerix.fieldnet.view.equipment.stop.IServiceStopView", true, "com.calnerix.fieldnet.view.equipment.stop.ServiceStopModule", "provideServiceStopView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IServiceStopView get() {
      return module.provideServiceStopView();
    }
  }
}
