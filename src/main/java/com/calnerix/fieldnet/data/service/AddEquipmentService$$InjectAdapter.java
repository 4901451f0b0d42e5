/*
 * Lets the Dagger object graph build AddEquipmentService. attach looks up the AddEquipmentDomain
 * binding and BaseService's members binding. get then calls the constructor with the resolved
 * domain and runs member injection. attach must run before get or injectMembers, because both read
 * fields that only attach fills.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.AddEquipmentDomain;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AddEquipmentService$$InjectAdapter extends Binding<AddEquipmentService> {
  private Binding<AddEquipmentDomain> domain;
  private Binding<BaseService> supertype;

  public AddEquipmentService$$InjectAdapter() {
    // The third argument marks the binding as a singleton, matching the @Singleton on
    // AddEquipmentService.
    super("com.calnerix.fieldnet.data.service.AddEquipmentService", "members/com.calnerix.fieldnet.data.service.AddEquipmentService", true, AddEquipmentService.class);
  }

  @Override
  public void attach(Linker linker) {
    domain = (Binding<AddEquipmentDomain>) linker.requestBinding("com.calnerix.fieldnet.data.domain.AddEquipmentDomain", AddEquipmentService.class, getClass().getClassLoader());
    // The members/ key asks only for injection into the BaseService part of the object, never for
    // constructing a BaseService.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", AddEquipmentService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(domain);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AddEquipmentService get() {
    AddEquipmentService result = new AddEquipmentService(domain.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddEquipmentService object) {
    supertype.injectMembers(object);
  }
}
