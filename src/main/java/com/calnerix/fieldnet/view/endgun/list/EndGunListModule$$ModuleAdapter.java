/*
 * Tells Dagger 1 what EndGunListModule contributes: the list activity as an injection target and
 * one provides binding that hands out the module's IEndGunListView. The module is flagged complete
 * and not a library, so its graph is checked for unresolved dependencies.
 */
package com.calnerix.fieldnet.view.endgun.list;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class EndGunListModule$$ModuleAdapter extends ModuleAdapter<EndGunListModule> {
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.endgun.list.EndGunListActivity", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = {  };

  public EndGunListModule$$ModuleAdapter() {
    super(EndGunListModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup bindings, EndGunListModule module) {
    bindings.contributeProvidesBinding("com.calnerix.fieldnet.view.endgun.list.IEndGunListView", new ProvideEndGunListViewProvidesAdapter(module));
  }

  public static final class ProvideEndGunListViewProvidesAdapter extends ProvidesBinding<IEndGunListView> {
    private final EndGunListModule module;

    public ProvideEndGunListViewProvidesAdapter(EndGunListModule module) {
      // true makes the binding a singleton, so provideEndGunListView is called once and its result
      // is reused.
      super("com.calnerix.fieldnet.view.endgun.list.IEndGunListView", true, "com.calnerix.fieldnet.view.endgun.list.EndGunListModule", "provideEndGunListView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IEndGunListView get() {
      return module.provideEndGunListView();
    }
  }
}
