/*
 * Lets the Dagger object graph build DemoService. The constructor takes no arguments, so attach
 * resolves only BaseService's members binding. get constructs the service and then applies that
 * member injection.
 */
package com.calnerix.fieldnet.data.service;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DemoService$$InjectAdapter extends Binding<DemoService> {
  private Binding<BaseService> supertype;

  public DemoService$$InjectAdapter() {
    super("com.calnerix.fieldnet.data.service.DemoService", "members/com.calnerix.fieldnet.data.service.DemoService", true, DemoService.class);
  }

  @Override
  public void attach(Linker linker) {
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", DemoService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings, because the constructor needs no injected values.
    injectMembersBindings.add(supertype);
  }

  @Override
  public DemoService get() {
    DemoService result = new DemoService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DemoService object) {
    supertype.injectMembers(object);
  }
}
