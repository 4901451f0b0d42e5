/*
 * Lets the Dagger object graph build EndgunService. attach resolves the EndgunDomain binding and
 * BaseService's members binding. get builds the service with the resolved domain and then applies
 * member injection. attach must be called before get or injectMembers, because the fields they
 * read start out null.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.EndgunDomain;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class EndgunService$$InjectAdapter extends Binding<EndgunService> {
  private Binding<EndgunDomain> domain;
  private Binding<BaseService> supertype;

  public EndgunService$$InjectAdapter() {
    super("com.calnerix.fieldnet.data.service.EndgunService", "members/com.calnerix.fieldnet.data.service.EndgunService", true, EndgunService.class);
  }

  @Override
  public void attach(Linker linker) {
    // Unqualified key, so any EndgunDomain binding in the graph satisfies it.
    domain = (Binding<EndgunDomain>) linker.requestBinding("com.calnerix.fieldnet.data.domain.EndgunDomain", EndgunService.class, getClass().getClassLoader());
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", EndgunService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(domain);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EndgunService get() {
    // The service is constructed first, and only then does member injection for BaseService run on
    // the instance.
    EndgunService result = new EndgunService(domain.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EndgunService object) {
    supertype.injectMembers(object);
  }
}
