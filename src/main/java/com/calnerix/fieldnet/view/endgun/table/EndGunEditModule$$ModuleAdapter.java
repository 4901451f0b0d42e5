/*
 * Describes EndGunEditModule to Dagger. It lists EndGunEditActivity's members as the only
 * injection target, has no static injections or includes, and contributes one provides binding.
 * That binding serves IEndGunEditView by calling the module's provideEndGunTableView.
 */
package com.calnerix.fieldnet.view.endgun.table;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for EndGunEditModule.
 */
public final class EndGunEditModule$$ModuleAdapter extends ModuleAdapter<EndGunEditModule> {
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.endgun.table.EndGunEditActivity", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public EndGunEditModule$$ModuleAdapter() {
    super(
        com.calnerix.fieldnet.view.endgun.table.EndGunEditModule.class,
        INJECTS,
        STATIC_INJECTIONS,
        false,
        INCLUDES,
        true,
        false);
  }

  @Override
  public void getBindings(BindingsGroup map, EndGunEditModule module) {
    // The key is the interface's full name, so injection points asking for IEndGunEditView resolve
    // to this binding.
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.endgun.table.IEndGunEditView", new ProvideEndGunTableViewProvidesAdapter(module));
  }

  /**
   * A binding for {@code com.calnerix.fieldnet.view.endgun.table.IEndGunEditView} used to back {@code @Provides}
   * methods.
   */
  public static final class ProvideEndGunTableViewProvidesAdapter extends ProvidesBinding<IEndGunEditView> {
    private final EndGunEditModule module;

    public ProvideEndGunTableViewProvidesAdapter(EndGunEditModule module) {
      // The true flag marks the binding as a singleton, matching @Singleton on the module method,
      // and the last two arguments name that method's module and the method itself.
      super("com.calnerix.fieldnet.view.endgun.table.IEndGunEditView", true, "com.calnerix.fieldnet.view.endgun.table.EndGunEditModule", "provideEndGunTableView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IEndGunEditView get() {
      return module.provideEndGunTableView();
    }
  }
}
