package com.calnerix.fieldnet.view.login;

import com.calnerix.fieldnet.view.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity> {
  private Binding<LoginPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public LoginActivity$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.login.LoginActivity", "members/com.calnerix.fieldnet.view.login.LoginActivity", false, com.calnerix.fieldnet.view.login.LoginActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<LoginPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.login.LoginPresenter", com.calnerix.fieldnet.view.login.LoginActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", com.calnerix.fieldnet.view.login.LoginActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies for a given injectable.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of the class.
   */
  @Override
  public LoginActivity get() {
    LoginActivity result = new LoginActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code object}.
   */
  @Override
  public void injectMembers(LoginActivity object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
