/*
 * Lists ExpansionModule's bindings for Dagger. getBindings maps the IExpansionView key to an
 * adapter whose get delegates to module.provideExpansionView.
 */
package com.calnerix.fieldnet.view.expansion;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for ExpansionModule.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ExpansionModule$$ModuleAdapter extends ModuleAdapter<ExpansionModule> {
  // Uses the same members/ key that ExpansionActivity's inject adapter registers, so this module
  // covers that activity's members injection.
  private static final String[] INJECTS = {
    "members/com.calnerix.fieldnet.view.expansion.ExpansionActivity",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public ExpansionModule$$ModuleAdapter() {
    super(ExpansionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ExpansionModule module) {
    // This is the only binding the module contributes, so IExpansionView is all a graph built from
    // it adds.
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.expansion.IExpansionView", new ProvideExpansionViewProvidesAdapter(module));
  }

  /**
   * A {@code @Provides}-annotated method.
   */
  public static final class ProvideExpansionViewProvidesAdapter extends ProvidesBinding<IExpansionView> {
    private final ExpansionModule module;

    public ProvideExpansionViewProvidesAdapter(ExpansionModule module) {
      // The true argument marks the binding as singleton, matching @Singleton, so the graph reuses
      // the first view it returns.
      super("com.calnerix.fieldnet.view.expansion.IExpansionView", true, "com.calnerix.fieldnet.view.expansion.ExpansionModule", "provideExpansionView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IExpansionView get() {
      return module.provideExpansionView();
    }
  }
}
