package com.calnerix.fieldnet.view.map;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link MapModule}.
 *
 * @generated
 */
public final class MapModule$$ModuleAdapter extends ModuleAdapter<MapModule> {
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.map.MapActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MapModule$$ModuleAdapter() {
    super(MapModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, MapModule module) {
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.map.IMapView", new ProvideMapViewProvidesAdapter(module));
  }

  /**
   * A {@code javax.inject.Provider} implementation which retains a
   * reference to the {@link MapModule} module and delegates
   * requests to {@link MapModule#provideMapView}.
   *
   * @generated
   */
  public static final class ProvideMapViewProvidesAdapter extends ProvidesBinding<IMapView> {
    private final MapModule module;

    public ProvideMapViewProvidesAdapter(MapModule module) {
      super("com.calnerix.fieldnet.view.map.IMapView", true, "com.calnerix.fieldnet.view.map.MapModule", "provideMapView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IMapView get() {
      return module.provideMapView();
    }
  }
}
