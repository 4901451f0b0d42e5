package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<EquipmentDomain>} implementation which satisfies Dagger's infrastructure
 * requirements including:
 * <ul>
 * <li>Autovivification
 * <li>Field injection
 * </ul>
 * 
 * @generated
 */
public final class EquipmentDomain$$InjectAdapter extends Binding<EquipmentDomain> {

  public EquipmentDomain$$InjectAdapter() {
    super("com.calnerix.fieldnet.data.domain.EquipmentDomain", "members/com.calnerix.fieldnet.data.domain.EquipmentDomain", true, EquipmentDomain.class);
  }

  @Override
  public void attach(Linker linker) {
    appService = (Binding<AppService>) linker.requestBinding("com.calnerix.fieldnet.data.AppService", EquipmentDomain.class, getClass().getClassLoader());
    supertype = (Binding<BaseDomain>) linker.requestBinding(
        "members/com.calnerix.fieldnet.data.domain.BaseDomain", EquipmentDomain.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EquipmentDomain get() {
    EquipmentDomain result = new EquipmentDomain(appService.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EquipmentDomain object) {
    supertype.injectMembers(object);
  }

  private Binding<AppService> appService;
  private Binding<BaseDomain> supertype;
}
