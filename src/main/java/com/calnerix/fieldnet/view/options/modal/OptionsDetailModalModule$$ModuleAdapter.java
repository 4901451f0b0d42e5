/*
 * Dagger 1 adapter for OptionsDetailModalModule: it records that the module serves members
 * injection of OptionsDetailModalActivity and registers one binding, keyed by the
 * IOptionsDetailModalView name, that gets its value from provideOptionsDetailModalView.
 */
package com.calnerix.fieldnet.view.options.modal;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@link OptionsDetailModalModule}.
 */
public final class OptionsDetailModalModule$$ModuleAdapter extends ModuleAdapter<OptionsDetailModalModule> {
  /**
   * The "members/" prefix is Dagger 1's key form for injecting fields into that activity.
   */
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.options.modal.OptionsDetailModalActivity",
  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
  };

  public OptionsDetailModalModule$$ModuleAdapter() {
    // Arguments in order: module class, injectable keys, static injections, overrides off,
    // included modules, complete on, library off.
    super(OptionsDetailModalModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, OptionsDetailModalModule module) {
    // This key must equal the key passed to ProvidesBinding below.
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.options.modal.IOptionsDetailModalView",
        new ProvideOptionsDetailModalViewProvidesAdapter(module));
  }

  /**
   *  A provides method binding for {@link OptionsDetailModalModule#provideOptionsDetailModalView()}
   */
  public static final class ProvideOptionsDetailModalViewProvidesAdapter extends ProvidesBinding<IOptionsDetailModalView> {
    private final OptionsDetailModalModule module;

    public ProvideOptionsDetailModalViewProvidesAdapter(OptionsDetailModalModule module) {
      // The second argument marks the binding as a singleton, so Dagger reuses the first view the
      // module returns.
      super("com.calnerix.fieldnet.view.options.modal.IOptionsDetailModalView", true, "com.calnerix.fieldnet.view.options.modal.OptionsDetailModalModule", "provideOptionsDetailModalView");
      this.module = module;
      setLibrary(false);
    }

    @Override public IOptionsDetailModalView get() {
      // Every call goes to the module instance given at construction.
      return module.provideOptionsDetailModalView();
    }

  }
}
