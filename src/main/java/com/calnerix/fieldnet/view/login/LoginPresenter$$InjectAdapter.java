/*
 * Dagger binding that builds LoginPresenter. attach looks up one binding for each constructor
 * argument plus the base class members binding, and getDependencies reports them to the graph. get
 * calls the constructor with their values, then injects the BasePresenter members. The linker must
 * call attach before get, or every binding field is still null.
 */
package com.calnerix.fieldnet.view.login;

import com.calnerix.fieldnet.data.service.AuthService;
import com.calnerix.fieldnet.view.BasePresenter;
import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.IntPreference;
import com.allelor.module_commons.prefs.StringPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LoginPresenter$$InjectAdapter extends Binding<LoginPresenter> {
  private Binding<ILoginView> view;
  private Binding<AuthService> service;
  private Binding<BooleanPreference> rememberMePref;
  private Binding<StringPreference> accessToken;
  private Binding<IntPreference> userId;
  private Binding<BasePresenter> supertype;

  public LoginPresenter$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.login.LoginPresenter", "members/com.calnerix.fieldnet.view.login.LoginPresenter", true, com.calnerix.fieldnet.view.login.LoginPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    view = (Binding<ILoginView>) linker.requestBinding("com.calnerix.fieldnet.view.login.ILoginView", com.calnerix.fieldnet.view.login.LoginPresenter.class, getClass().getClassLoader());
    service = (Binding<AuthService>) linker.requestBinding("com.calnerix.fieldnet.data.service.AuthService", com.calnerix.fieldnet.view.login.LoginPresenter.class, getClass().getClassLoader());
    // A qualified key puts the qualifier annotation before the type, which keeps these preference
    // bindings apart from unqualified preferences of the same class.
    rememberMePref = (Binding<BooleanPreference>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.RememberMe()/com.allelor.module_commons.prefs.BooleanPreference", com.calnerix.fieldnet.view.login.LoginPresenter.class, getClass().getClassLoader());
    accessToken = (Binding<StringPreference>) linker.requestBinding("@com.allelor.module_commons.annotations.auth.AccessToken()/com.allelor.module_commons.prefs.StringPreference", com.calnerix.fieldnet.view.login.LoginPresenter.class, getClass().getClassLoader());
    userId = (Binding<IntPreference>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.UserId()/com.allelor.module_commons.prefs.IntPreference", com.calnerix.fieldnet.view.login.LoginPresenter.class, getClass().getClassLoader());
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", com.calnerix.fieldnet.view.login.LoginPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies for a given injectable.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments are listed as get dependencies. The base class appears only as a
    // members dependency, because its members are injected after construction.
    getBindings.add(view);
    getBindings.add(service);
    getBindings.add(rememberMePref);
    getBindings.add(accessToken);
    getBindings.add(userId);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of the class, created through its
   * injectable constructor and then passed to {@link #injectMembers}.
   */
  @Override
  public LoginPresenter get() {
    // The arguments are passed in the constructor's parameter order: view, service, remember-me,
    // access token, user id.
    LoginPresenter result = new LoginPresenter(view.get(), service.get(), rememberMePref.get(), accessToken.get(), userId.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code object}.
   */
  @Override
  public void injectMembers(LoginPresenter object) {
    // Only base class members are injected, since all of LoginPresenter's own dependencies arrive
    // through the constructor.
    supertype.injectMembers(object);
  }
}
