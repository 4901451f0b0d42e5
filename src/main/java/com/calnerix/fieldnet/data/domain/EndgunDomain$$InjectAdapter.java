/*
 * Builds EndgunDomain instances for Dagger's object graph. attach must run first: it resolves the
 * AppService binding and a members-only binding for BaseDomain, and until then both fields are
 * null. getDependencies then reports those bindings, and get calls the constructor before
 * injecting inherited members.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding that constructs and injects {@code EndgunDomain}.
 */
public final class EndgunDomain$$InjectAdapter extends Binding<EndgunDomain> {

  private Binding<AppService> appService;
  private Binding<BaseDomain> supertype;

  public EndgunDomain$$InjectAdapter() {
    // The true flag marks the binding as singleton, which matches the @Singleton annotation on the
    // class.
    super("com.calnerix.fieldnet.data.domain.EndgunDomain", "members/com.calnerix.fieldnet.data.domain.EndgunDomain", true, EndgunDomain.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    appService = (Binding<AppService>) linker.requestBinding("com.calnerix.fieldnet.data.AppService", EndgunDomain.class, getClass().getClassLoader());
    // This binding only injects fields declared in BaseDomain; it never constructs an object.
    supertype = (Binding<BaseDomain>) linker.requestBinding("members/com.calnerix.fieldnet.data.domain.BaseDomain", EndgunDomain.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // AppService is needed to construct the object, while supertype is only used for member
    // injection, so the two go into different sets.
    getBindings.add(appService);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully-injected instance.
   */
  @Override
  public EndgunDomain get() {
    EndgunDomain result = new EndgunDomain(appService.get());
    // This runs after the constructor so that BaseDomain's fields are set before the instance is
    // handed out.
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of {@code object}.
   */
  @Override
  public void injectMembers(EndgunDomain object) {
    supertype.injectMembers(object);
  }

}
