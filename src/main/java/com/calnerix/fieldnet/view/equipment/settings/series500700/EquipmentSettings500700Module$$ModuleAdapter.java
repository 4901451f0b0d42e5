/*
 * Connects EquipmentSettings500700Module to Dagger's runtime object graph. The adapter declares
 * which class the module injects and contributes one binding whose get() calls the module's
 * provider method. A request for IEquipmentSettings500700View therefore resolves to the view
 * instance the module was constructed with.
 */
package com.calnerix.fieldnet.view.equipment.settings.series500700;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class EquipmentSettings500700Module$$ModuleAdapter extends ModuleAdapter<EquipmentSettings500700Module> {
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.equipment.settings.series500700.EquipmentSettings500700Activity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public EquipmentSettings500700Module$$ModuleAdapter() {
    super(EquipmentSettings500700Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true /*complete*/, false /*library*/);
  }

  /**
   * The binding is keyed by the interface's fully qualified name, the same string the presenter's
   * inject adapter passes to requestBinding.
   */
  @Override public void getBindings(BindingsGroup map, EquipmentSettings500700Module module) {
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.equipment.settings.series500700.IEquipmentSettings500700View", new ProvideEquipmentSettings500_700ViewProvidesAdapter(module));
  }

  /**
   * An adapter used to construct the {@code provideEquipmentSettings500_700View()} method on the {@code EquipmentSettings500700Module}.
   *
   * @see EquipmentSettings500700Module#provideEquipmentSettings500_700View()
   */
  public static final class ProvideEquipmentSettings500_700ViewProvidesAdapter extends ProvidesBinding<IEquipmentSettings500700View> {
    private final EquipmentSettings500700Module module;

    public ProvideEquipmentSettings500_700ViewProvidesAdapter(EquipmentSettings500700Module module) {
      super("com.calnerix.fieldnet.view.equipment.settings.series500700.IEquipmentSettings500700View", true, "com.calnerix.fieldnet.view.equipment.settings.series500700.EquipmentSettings500700Module", "provideEquipmentSettings500_700View");
      this.module = module;
      setLibrary(false);
    }

    /**
     * Each call delegates to the module, which returns the view object it was constructed with.
     */
    @Override public IEquipmentSettings500700View get() {
      return module.provideEquipmentSettings500_700View();
    }
  }
}
