/*
 * Registry entry for SelectPlanModule. It declares that the module injects SelectPlanActivity and
 * includes nothing. It contributes one provides binding, for ISelectPlanView, whose get calls the
 * module's provideSelectPlanView.
 */
package com.calnerix.fieldnet.view.plan;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@link SelectPlanModule}.
 */
public final class SelectPlanModule$$ModuleAdapter extends ModuleAdapter<SelectPlanModule> {
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.plan.SelectPlanActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public SelectPlanModule$$ModuleAdapter() {
    // The arguments after INCLUDES mark the module as not overriding, complete and not a library.
    super(SelectPlanModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, SelectPlanModule module) {
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.plan.ISelectPlanView", new ProvideSelectPlanViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<ISelectPlanView>} which implements
   * {@link com.calnerix.fieldnet.view.plan.SelectPlanModule#provideSelectPlanView()}.
   */
  public static final class ProvideSelectPlanViewProvidesAdapter extends ProvidesBinding<ISelectPlanView> {
    private final SelectPlanModule module;

    public ProvideSelectPlanViewProvidesAdapter(SelectPlanModule module) {
      // The true flag makes the provided view a singleton, as @Singleton on provideSelectPlanView
      // requires.
      super("com.calnerix.fieldnet.view.plan.ISelectPlanView", true, "com.calnerix.fieldnet.view.plan.SelectPlanModule", "provideSelectPlanView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ISelectPlanView get() {
      return module.provideSelectPlanView();
    }
  }
}
