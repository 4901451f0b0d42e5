/*
 * Supplies DashboardDomain to the injector. attach resolves bindings for AppService and for
 * BaseDomain's member injection. get builds the domain with the resolved service, then injects
 * inherited members. attach must run before get or injectMembers, since both binding fields stay
 * null until then.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DashboardDomain$$InjectAdapter extends Binding<DashboardDomain> {
  private Binding<AppService> appService;
  private Binding<BaseDomain> supertype;

  public DashboardDomain$$InjectAdapter() {
    super("com.calnerix.fieldnet.data.domain.DashboardDomain", "members/com.calnerix.fieldnet.data.domain.DashboardDomain", true, DashboardDomain.class);
  }

  @Override
  public void attach(Linker linker) {
    appService = (Binding<AppService>) linker.requestBinding("com.calnerix.fieldnet.data.AppService", DashboardDomain.class, getClass().getClassLoader());
    supertype = (Binding<BaseDomain>) linker.requestBinding("members/com.calnerix.fieldnet.data.domain.BaseDomain", DashboardDomain.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DashboardDomain get() {
    DashboardDomain result = new DashboardDomain(appService.get());
    // Member injection runs after construction, so BaseDomain's injected fields are set before the
    // instance is returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DashboardDomain object) {
    supertype.injectMembers(object);
  }

}
