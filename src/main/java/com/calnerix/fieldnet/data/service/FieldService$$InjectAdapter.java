/*
 * Dagger binding that builds FieldService. attach looks up a FieldDomain binding for the
 * constructor and the BaseService members binding. get constructs the service with the resolved
 * domain, then runs member injection, which only forwards to the BaseService binding. attach must
 * run before get or injectMembers, because both binding fields stay null until it does.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.FieldDomain;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class FieldService$$InjectAdapter extends Binding<FieldService> {
  private Binding<FieldDomain> domain;
  private Binding<BaseService> supertype;

  public FieldService$$InjectAdapter() {
    // The true argument marks the binding as a singleton, matching the @Singleton annotation on
    // FieldService.
    super("com.calnerix.fieldnet.data.service.FieldService", "members/com.calnerix.fieldnet.data.service.FieldService", true, FieldService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    domain = (Binding<FieldDomain>) linker.requestBinding("com.calnerix.fieldnet.data.domain.FieldDomain", FieldService.class, getClass().getClassLoader());
    // The extra false and true arguments let the BaseService members binding resolve even if
    // BaseService declares no injected members.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", FieldService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings2) {
    injectMembersBindings.add(domain);
    injectMembersBindings2.add(supertype);
  }

  @Override
  public FieldService get() {
    FieldService result = new FieldService(domain.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FieldService object) {
    supertype.injectMembers(object);
  }
}
