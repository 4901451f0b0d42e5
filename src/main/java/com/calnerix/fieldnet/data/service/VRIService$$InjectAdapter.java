/*
 * Dagger binding that builds the singleton VRIService: attach looks up the VRIDomain binding and
 * the members-injection binding of BaseService, and get builds the service from the resolved
 * domain and then runs BaseService member injection on it.
 */
package com.calnerix.fieldnet.data.service;

import com.calnerix.fieldnet.data.domain.VRIDomain;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VRIService$$InjectAdapter extends Binding<VRIService> {
  private Binding<VRIDomain> domain;
  private Binding<BaseService> supertype;

  public VRIService$$InjectAdapter() {
    super("com.calnerix.fieldnet.data.service.VRIService", "members/com.calnerix.fieldnet.data.service.VRIService", true, VRIService.class);
  }

  @Override
  public void attach(Linker linker) {
    domain = (Binding<VRIDomain>) linker.requestBinding("com.calnerix.fieldnet.data.domain.VRIDomain", VRIService.class, getClass().getClassLoader());
    // Asks only for the members binding of BaseService, the supertype, so its injected fields are
    // filled in on every VRIService this adapter creates.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", VRIService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(domain);
    injectMembersBindings.add(supertype);
  }

  @Override
  public VRIService get() {
    VRIService result = new VRIService(domain.get());
    // Runs after the constructor so the object returned already has its BaseService fields set,
    // which sendEvent may depend on.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VRIService object) {
    supertype.injectMembers(object);
  }

}
