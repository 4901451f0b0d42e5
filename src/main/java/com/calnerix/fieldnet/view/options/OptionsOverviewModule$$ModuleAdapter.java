/*
 * Lets Dagger read OptionsOverviewModule's bindings without reflection. The constructor passes the
 * module class, one members-injection key for OptionsOverviewActivity, and empty static-injection
 * and include lists. getBindings then adds one binding keyed by the IOptionsOverviewView type
 * name, and that binding's get() calls the module instance it was built with.
 */
package com.calnerix.fieldnet.view.options;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@link OptionsOverviewModule}.
 */
public final class OptionsOverviewModule$$ModuleAdapter extends ModuleAdapter<OptionsOverviewModule> {
  /**
   * The members/ prefix asks Dagger to inject the activity's fields rather than to construct the
   * activity.
   */
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.options.OptionsOverviewActivity",
  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
  };

  public OptionsOverviewModule$$ModuleAdapter() {
    super(OptionsOverviewModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, OptionsOverviewModule module) {
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.options.IOptionsOverviewView",
        new ProvideOptionsOverviewViewProvidesAdapter(module));
  }

  /**
   *  A provides method binding for {@link OptionsOverviewModule#provideOptionsOverviewView()}
   */
  public static final class ProvideOptionsOverviewViewProvidesAdapter extends ProvidesBinding<IOptionsOverviewView> {
    private final OptionsOverviewModule module;

    public ProvideOptionsOverviewViewProvidesAdapter(OptionsOverviewModule module) {
      // This key must equal the one used in getBindings; true caches a single instance, matching
      // @Singleton on the module method.
      super("com.calnerix.fieldnet.view.options.IOptionsOverviewView", true, "com.calnerix.fieldnet.view.options.OptionsOverviewModule", "provideOptionsOverviewView");
      this.module = module;
      setLibrary(false);
    }

    @Override public IOptionsOverviewView get() {
      return module.provideOptionsOverviewView();
    }

  }
}
