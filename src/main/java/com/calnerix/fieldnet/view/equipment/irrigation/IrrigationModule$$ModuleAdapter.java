/*
 * Registers IrrigationModule's single provider with the object graph. getBindings contributes
 * ProvideIrrigationViewProvidesAdapter under the IIrrigationView key, and that adapter's get
 * returns the view the module was constructed with. INJECTS lists IrrigationActivity as the type
 * this module can fill.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for IrrigationModule.
 */
public final class IrrigationModule$$ModuleAdapter extends ModuleAdapter<IrrigationModule> {
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.equipment.irrigation.IrrigationActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public IrrigationModule$$ModuleAdapter() {
    super(IrrigationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, IrrigationModule module) {
    // Only one key is contributed, so IIrrigationView is the sole binding this module adds.
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.equipment.irrigation.IIrrigationView", new ProvideIrrigationViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<IIrrigationView>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link IrrigationModule#provideIrrigationView()}.
   */
  public static final class ProvideIrrigationViewProvidesAdapter extends ProvidesBinding<IIrrigationView> {
    private final IrrigationModule module;

    public ProvideIrrigationViewProvidesAdapter(IrrigationModule module) {
      // The true argument marks the binding as a singleton, matching the @Singleton on
      // provideIrrigationView.
      super("com.calnerix.fieldnet.view.equipment.irrigation.IIrrigationView", true, "com.calnerix.fieldnet.view.equipment.irrigation.IrrigationModule", "provideIrrigationView");
      this.module = module;
      // setLibrary(false) marks this binding as not part of a library.
      setLibrary(false);
    }

    @Override
    public IIrrigationView get() {
      // Delegates to the module on every call. Since provideIrrigationView returns a stored field,
      // every call yields the same view object.
      return module.provideIrrigationView();
    }
  }
}
