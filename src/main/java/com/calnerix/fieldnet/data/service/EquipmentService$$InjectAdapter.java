/*
 * Provides EquipmentService instances for the dependency graph. attach looks up two bindings: the
 * EquipmentDomain instance the constructor needs, and the members binding of BaseService. get
 * builds the service from the domain and then injects the superclass members. attach must run
 * before get or injectMembers, because both bindings are null until then.
 */
package com.calnerix.fieldnet.data.service;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class EquipmentService$$InjectAdapter extends Binding<EquipmentService> {
  private Binding<com.calnerix.fieldnet.data.domain.EquipmentDomain> domain;
  private Binding<BaseService> supertype;

  public EquipmentService$$InjectAdapter() {
    // The third argument marks the binding as a singleton, which matches the @Singleton annotation
    // on EquipmentService.
    super("com.calnerix.fieldnet.data.service.EquipmentService", "members/com.calnerix.fieldnet.data.service.EquipmentService", true, EquipmentService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    domain = (Binding<com.calnerix.fieldnet.data.domain.EquipmentDomain>) linker.requestBinding("com.calnerix.fieldnet.data.domain.EquipmentDomain", EquipmentService.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection into BaseService, not for a way to
    // construct it.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", EquipmentService.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(domain);
    // The superclass binding goes into the members set because it is only used to fill fields,
    // never to create an instance.
    injectMembersBindings.add(supertype);
  }

  @Override
  public EquipmentService get() {
    EquipmentService result = new EquipmentService(domain.get());
    // Members are injected after construction so the BaseService fields are set before the
    // instance is returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EquipmentService object) {
    supertype.injectMembers(object);
  }

}
