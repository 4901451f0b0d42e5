/*
 * Dagger adapter for M2SeriesModule. It declares that the module injects M2SeriesActivity's
 * members, and it registers one provider that answers IM2SeriesView requests by calling the
 * module's providePumpView.
 */
package com.calnerix.fieldnet.view.equipment.m2series;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class M2SeriesModule$$ModuleAdapter extends ModuleAdapter<M2SeriesModule> {
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.equipment.m2series.M2SeriesActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public M2SeriesModule$$ModuleAdapter() {
    super(M2SeriesModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, M2SeriesModule module) {
    // Registered under the IM2SeriesView key, so any dependency on that interface in this graph
    // resolves to the module's stored view.
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.equipment.m2series.IM2SeriesView", new ProvidePumpViewProvidesAdapter(module));
  }

  public static final class ProvidePumpViewProvidesAdapter extends ProvidesBinding<IM2SeriesView> {
    private final M2SeriesModule module;

    public ProvidePumpViewProvidesAdapter(M2SeriesModule module) {
      // The true argument marks the binding as a singleton, matching the @Singleton on
      // providePumpView.
      super("com.calnerix.fieldnet.view.equipment.m2series.IM2SeriesView", true, "com.calnerix.fieldnet.view.equipment.m2series.M2SeriesModule", "providePumpView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IM2SeriesView get() {
      return module.providePumpView();
    }
  }
}
