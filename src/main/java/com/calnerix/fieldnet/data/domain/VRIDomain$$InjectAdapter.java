/*
 * Lets the Dagger object graph build and inject VRIDomain. attach resolves the AppService binding
 * and the BaseDomain member-injection binding. get then constructs the instance through the
 * @Inject constructor and injects the superclass members. attach must run before get or
 * injectMembers, because both binding fields are assigned only there.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class VRIDomain$$InjectAdapter extends Binding<VRIDomain> {
  private Binding<AppService> appService;
  private Binding<BaseDomain> supertype;

  public VRIDomain$$InjectAdapter() {
    // Passes the provider key and the members-injection key; true marks the binding as a
    // singleton, matching @Singleton on VRIDomain.
    super("com.calnerix.fieldnet.data.domain.VRIDomain", "members/com.calnerix.fieldnet.data.domain.VRIDomain", true, VRIDomain.class);

  }

  @Override
  public void attach(Linker linker) {
    appService = (Binding<AppService>) linker.requestBinding("com.calnerix.fieldnet.data.AppService", VRIDomain.class, getClass().getClassLoader());
    supertype = (Binding<BaseDomain>) linker.requestBinding("members/com.calnerix.fieldnet.data.domain.BaseDomain", VRIDomain.class, getClass().getClassLoader(), false, true);

  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public VRIDomain get() {
    VRIDomain result = new VRIDomain(appService.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VRIDomain object) {
    supertype.injectMembers(object);

  }

}
