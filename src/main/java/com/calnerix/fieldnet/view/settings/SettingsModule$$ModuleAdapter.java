/*
 * Registers SettingsModule's single provider with a Dagger 1 graph. getBindings adds a binding
 * under the ISettingsView key, and that binding's get calls provideProfileView on the supplied
 * module instance.
 */
package com.calnerix.fieldnet.view.settings;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class SettingsModule$$ModuleAdapter extends ModuleAdapter<SettingsModule> {
  /**
   * The one entry point this module may inject. The members/ prefix makes it a members-injection
   * key for SettingsActivity.
   */
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.settings.SettingsActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public SettingsModule$$ModuleAdapter() {
    super(SettingsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, SettingsModule module) {
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.settings.ISettingsView", new ProvideProfileViewProvidesAdapter(module));
  }

  public static final class ProvideProfileViewProvidesAdapter extends ProvidesBinding<ISettingsView> {
    private final SettingsModule module;

    public ProvideProfileViewProvidesAdapter(SettingsModule module) {
      // Registers under the ISettingsView key as a singleton, naming SettingsModule and
      // provideProfileView as its source.
      super("com.calnerix.fieldnet.view.settings.ISettingsView", true, "com.calnerix.fieldnet.view.settings.SettingsModule", "provideProfileView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ISettingsView get() {
      return module.provideProfileView();
    }
  }
}
