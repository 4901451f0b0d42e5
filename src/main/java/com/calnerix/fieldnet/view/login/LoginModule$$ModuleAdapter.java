package com.calnerix.fieldnet.view.login;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of locations and stubs that relate to a @{@link Module}-annotated class. Used
 * internally by Dagger to aggregate the injectable types of a module without having to eagerly
 * load classes.
 */
public final class LoginModule$$ModuleAdapter extends ModuleAdapter<com.calnerix.fieldnet.view.login.LoginModule> {
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.login.LoginActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public LoginModule$$ModuleAdapter() {
    super(com.calnerix.fieldnet.view.login.LoginModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*addsTo*/, false /*complete*/);
  }

  @Override
  public void getBindings(BindingsGroup map, com.calnerix.fieldnet.view.login.LoginModule module) {
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.login.ILoginView", new ProvideLoginViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<ILoginView>} created from the method {@code LoginModule.provideLoginView()}. 
   */
  public static final class ProvideLoginViewProvidesAdapter extends ProvidesBinding<ILoginView> {
    private final com.calnerix.fieldnet.view.login.LoginModule module;

    public ProvideLoginViewProvidesAdapter(com.calnerix.fieldnet.view.login.LoginModule module) {
      super("com.calnerix.fieldnet.view.login.ILoginView", true, "com.calnerix.fieldnet.view.login.LoginModule", "provideLoginView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ILoginView get() {
      return module.provideLoginView();
    }
  }
}
