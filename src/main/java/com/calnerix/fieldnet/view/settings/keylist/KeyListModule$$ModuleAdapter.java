/*
 * Registers KeyListModule with Dagger's object graph. It declares that the module injects
 * KeyListActivity, marks it complete with no includes or static injections, and contributes one
 * binding. That binding answers requests for IKeyListView by calling provideKeyListView on the
 * module instance.
 */
package com.calnerix.fieldnet.view.settings.keylist;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class KeyListModule$$ModuleAdapter extends ModuleAdapter<KeyListModule> {
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.settings.keylist.KeyListActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public KeyListModule$$ModuleAdapter() {
    super(KeyListModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, true /* complete */, false /* library */);
  }

  @Override
  public void getBindings(BindingsGroup map, KeyListModule module) {
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.settings.keylist.IKeyListView", new ProvideKeyListViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<IKeyListView>} which "provides" the {@code IKeyListView} instance
   * requested from the object graph.
   */
  public static final class ProvideKeyListViewProvidesAdapter extends ProvidesBinding<IKeyListView> {
    private final KeyListModule module;

    public ProvideKeyListViewProvidesAdapter(KeyListModule module) {
      // The true flag matches the @Singleton on provideKeyListView.
      super("com.calnerix.fieldnet.view.settings.keylist.IKeyListView", true, "com.calnerix.fieldnet.view.settings.keylist.KeyListModule", "provideKeyListView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IKeyListView get() {
      // Returns the same view that was given to the module's constructor.
      return module.provideKeyListView();
    }
  }
}
