package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.EquipmentDomain;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<Equipment500700Service>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Equipment500700Service constructor</li>
 * <li>Delegating injection requests for supertype members</li>
 * </ul>
 */
public final class Equipment500700Service$$InjectAdapter extends Binding<Equipment500700Service> {
  private Binding<EquipmentDomain> domain;
  private Binding<BaseService> supertype;

  public Equipment500700Service$$InjectAdapter() {
    super("com.calnerix.fieldnet.data.service.Equipment500700Service", "members/com.calnerix.fieldnet.data.service.Equipment500700Service", true, Equipment500700Service.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    domain = (Binding<EquipmentDomain>) linker.requestBinding("com.calnerix.fieldnet.data.domain.EquipmentDomain", Equipment500700Service.class, getClass().getClassLoader());
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", Equipment500700Service.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(domain);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<Equipment500700Service>}.
   */
  @Override
  public Equipment500700Service get() {
    Equipment500700Service result = new Equipment500700Service(domain.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the supertype members of the given instance.
   */
  @Override
  public void injectMembers(Equipment500700Service object) {
    supertype.injectMembers(object);
  }
}
