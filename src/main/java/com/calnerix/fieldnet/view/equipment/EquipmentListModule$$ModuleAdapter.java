/*
 * Registers EquipmentListModule with Dagger's runtime graph. The constructor declares that the
 * module injects only EquipmentListActivity's members and lists no static injections or included
 * modules. getBindings then adds one binding that answers every IEquipmentListView request by
 * calling the module's provideEquipmentListView on the instance it is given.
 */
package com.calnerix.fieldnet.view.equipment;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class EquipmentListModule$$ModuleAdapter extends ModuleAdapter<EquipmentListModule> {
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.equipment.EquipmentListActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public EquipmentListModule$$ModuleAdapter() {
    super(EquipmentListModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, EquipmentListModule module) {
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.equipment.IEquipmentListView", new ProvideEquipmentListViewProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider}, as well as
   * delegating for the key {@code com.calnerix.fieldnet.view.equipment.IEquipmentListView}.
   */
  public static final class ProvideEquipmentListViewProvidesAdapter extends ProvidesBinding<com.calnerix.fieldnet.view.equipment.IEquipmentListView> {
    private final EquipmentListModule module;

    public ProvideEquipmentListViewProvidesAdapter(EquipmentListModule module) {
      // The true argument marks the binding as a singleton, matching @Singleton on the provider
      // method. The last two strings name the module and the method, for error reporting.
      super("com.calnerix.fieldnet.view.equipment.IEquipmentListView",
            true,
            "com.calnerix.fieldnet.view.equipment.EquipmentListModule",
            "provideEquipmentListView");
      this.module = module;
      setLibrary(false);
    }

    @Override public com.calnerix.fieldnet.view.equipment.IEquipmentListView get() {
      return module.provideEquipmentListView();
    }
  }
}
