/*
 * Lets the Dagger object graph build DashboardService. attach resolves the DashboardDomain binding
 * and BaseService's members binding. get passes the resolved domain to the constructor and then
 * applies member injection. attach has to come before get or injectMembers, because both use
 * fields that only attach sets.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.DashboardDomain;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DashboardService$$InjectAdapter extends Binding<DashboardService> {
  private Binding<DashboardDomain> domain;
  private Binding<BaseService> supertype;

  public DashboardService$$InjectAdapter() {
    // The third argument flags the binding as a singleton.
    super("com.calnerix.fieldnet.data.service.DashboardService", "members/com.calnerix.fieldnet.data.service.DashboardService", true, DashboardService.class);
  }

  @Override
  public void attach(Linker linker) {
    domain = (Binding<DashboardDomain>) linker.requestBinding("com.calnerix.fieldnet.data.domain.DashboardDomain", DashboardService.class, getClass().getClassLoader());
    // A members/ key requests only BaseService member injection, never construction.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", DashboardService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(domain);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DashboardService get() {
    // Construction happens first, then the members declared through BaseService are injected into
    // the finished object.
    DashboardService result = new DashboardService(domain.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DashboardService object) {
    supertype.injectMembers(object);
  }
}
