/*
 * Dagger binding that builds HistoryService. attach resolves a HistoryDomain binding for the
 * constructor and the BaseService members binding. get creates the service with the resolved
 * domain and then applies member injection, which only delegates to BaseService. attach has to run
 * before get or injectMembers, since both binding fields start null.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.HistoryDomain;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class HistoryService$$InjectAdapter extends Binding<HistoryService> {
  private Binding<HistoryDomain> domain;
  private Binding<BaseService> supertype;

  public HistoryService$$InjectAdapter() {
    // The true flag makes this a singleton binding, in line with HistoryService's @Singleton
    // annotation.
    super("com.calnerix.fieldnet.data.service.HistoryService", "members/com.calnerix.fieldnet.data.service.HistoryService", true, HistoryService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    domain = (Binding<HistoryDomain>) linker.requestBinding("com.calnerix.fieldnet.data.domain.HistoryDomain", HistoryService.class, getClass().getClassLoader());
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", HistoryService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings2) {
    injectMembersBindings.add(domain);
    injectMembersBindings2.add(supertype);
  }

  @Override
  public HistoryService get() {
    HistoryService result = new HistoryService(domain.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HistoryService object) {
    supertype.injectMembers(object);
  }
}
