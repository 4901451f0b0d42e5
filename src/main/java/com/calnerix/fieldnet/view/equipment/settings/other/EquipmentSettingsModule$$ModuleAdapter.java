/*
 * Describes EquipmentSettingsModule to the Dagger graph: it lists EquipmentSettingsActivity as a
 * type whose members may be injected, and registers one provides binding for
 * IEquipmentSettingsView. getBindings puts that binding into the group under the interface's name.
 * The nested adapter's get forwards to the module instance it was given, so the view comes from
 * the module.
 */
package com.calnerix.fieldnet.view.equipment.settings.other;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@link EquipmentSettingsModule}.
 */
@SuppressWarnings("StringBufferReplaceableByString")
public final class EquipmentSettingsModule$$ModuleAdapter extends ModuleAdapter<EquipmentSettingsModule> {
  /**
   * The "members/" prefix matches the key EquipmentSettingsActivity's inject adapter registers
   * under, which lets this graph inject that activity.
   */
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.equipment.settings.other.EquipmentSettingsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public EquipmentSettingsModule$$ModuleAdapter() {
    super(EquipmentSettingsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, EquipmentSettingsModule module) {
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.equipment.settings.other.IEquipmentSettingsView", new ProvideEquipmentSettingsViewProvidesAdapter(module));
  }

  /**
   * Provides {@link IEquipmentSettingsView} for {@link EquipmentSettingsModule#provideEquipmentSettingsView()}.
   */
  public static final class ProvideEquipmentSettingsViewProvidesAdapter extends ProvidesBinding<IEquipmentSettingsView> {
    private final EquipmentSettingsModule module;

    public ProvideEquipmentSettingsViewProvidesAdapter(EquipmentSettingsModule module) {
      // The key here must equal the one used in getBindings. The true flag matches @Singleton on
      // provideEquipmentSettingsView.
      super("com.calnerix.fieldnet.view.equipment.settings.other.IEquipmentSettingsView", true, "com.calnerix.fieldnet.view.equipment.settings.other.EquipmentSettingsModule", "provideEquipmentSettingsView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IEquipmentSettingsView get() {
      // Returns the view instance the module was constructed with, so every request in this graph
      // gets that same object.
      return module.provideEquipmentSettingsView();
    }
  }
}
