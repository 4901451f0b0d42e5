/*
 * Lets Dagger's linker create AuthDomain singletons. attach resolves an AppService binding and a
 * BaseDomain members binding, and getDependencies exposes them to the graph. get calls the
 * constructor with the provided AppService and then injects BaseDomain members. attach has to run
 * first because the binding fields start null.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} implementation which injects dependencies into constructor-injected types.
 */
public final class AuthDomain$$InjectAdapter
    extends Binding<AuthDomain>
{

  private Binding<AppService> appService;
  private Binding<BaseDomain> supertype;

  public AuthDomain$$InjectAdapter() {
    super(
      "com.calnerix.fieldnet.data.domain.AuthDomain",
      "members/com.calnerix.fieldnet.data.domain.AuthDomain",
      true,
      AuthDomain.class);
  }

  public void attach(Linker linker) {
    appService = (Binding<AppService>) linker.requestBinding(
      "com.calnerix.fieldnet.data.AppService",
      AuthDomain.class,
      getClass().getClassLoader());
    // Asks for member injection of BaseDomain rather than for a way to construct it.
    supertype = (Binding<BaseDomain>) linker.requestBinding(
      "members/com.calnerix.fieldnet.data.domain.BaseDomain",
      AuthDomain.class,
      getClass().getClassLoader(),
      false,
      true);
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appService);
    injectMembersBindings.add(supertype);
  }

  public AuthDomain get() {
    AuthDomain result    = new AuthDomain(appService.get());
    injectMembers(result);
    return result;
  }

  /**
   * Delegates to the BaseDomain members binding; AuthDomain gets its own dependency through the
   * constructor.
   */
  public void injectMembers(AuthDomain object) {
    supertype.injectMembers(object);
  }

}
