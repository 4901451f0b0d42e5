/*
 * Wires AuthService into the Dagger object graph. attach resolves the domain, the three qualified
 * preference bindings and BaseService's members binding. getDependencies reports them to the
 * linker, and get builds the service from them. The constructor-argument order in get must stay in
 * step with AuthService's constructor, because the three preference bindings differ only by
 * qualifier.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.AuthDomain;
import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.IntPreference;
import com.allelor.module_commons.prefs.StringPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AuthService$$InjectAdapter extends Binding<AuthService> {
  private Binding<AuthDomain> domain;
  private Binding<StringPreference> accessToken;
  private Binding<IntPreference> userId;
  private Binding<BooleanPreference> rememberMePref;
  private Binding<BaseService> supertype;

  public AuthService$$InjectAdapter() {
    // The third argument marks the binding as a singleton, matching AuthService's @Singleton.
    super("com.calnerix.fieldnet.data.service.AuthService", "members/com.calnerix.fieldnet.data.service.AuthService", true, AuthService.class);
  }

  @Override
  public void attach(Linker linker) {
    domain = (Binding<AuthDomain>) linker.requestBinding("com.calnerix.fieldnet.data.domain.AuthDomain", AuthService.class, getClass().getClassLoader());
    // The "@Qualifier()/" prefix makes the key specific to the annotated preference, so the access
    // token, user id and remember-me bindings cannot be swapped for another StringPreference,
    // IntPreference or BooleanPreference.
    accessToken = (Binding<StringPreference>) linker.requestBinding("@com.allelor.module_commons.annotations.auth.AccessToken()/com.allelor.module_commons.prefs.StringPreference", AuthService.class, getClass().getClassLoader());
    userId = (Binding<IntPreference>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.UserId()/com.allelor.module_commons.prefs.IntPreference", AuthService.class, getClass().getClassLoader());
    rememberMePref = (Binding<BooleanPreference>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.RememberMe()/com.allelor.module_commons.prefs.BooleanPreference", AuthService.class, getClass().getClassLoader());
    // A members/ key asks only for injecting BaseService's members, not for creating a
    // BaseService.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", AuthService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(domain);
    getBindings.add(accessToken);
    getBindings.add(userId);
    getBindings.add(rememberMePref);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AuthService get() {
    // Arguments follow the constructor's order; member injection runs after construction.
    AuthService result = new AuthService(domain.get(), accessToken.get(), userId.get(), rememberMePref.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AuthService object) {
    supertype.injectMembers(object);
  }
}
