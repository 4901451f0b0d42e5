/*
 * Creates SettingsDomain instances for the Dagger 1 graph. attach has to run first to resolve the
 * AppService binding and the BaseDomain members binding. get then constructs SettingsDomain and
 * injects the inherited members. getDependencies reports the two bindings in separate sets for
 * graph validation.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<SettingsDomain>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the constructor marked with {@code @Inject}.</li>
 * <li>Delegating member injection to the super class binding.</li>
 * <li>Providing instances of {@code SettingsDomain}.</li>
 * <li>Linking dependencies.</li>
 * </ul>
 */
public final class SettingsDomain$$InjectAdapter extends Binding<SettingsDomain> {
  /**
   * Null until attach links it; get depends on it being set.
   */
  private Binding<AppService> appService;
  private Binding<BaseDomain> supertype;

  public SettingsDomain$$InjectAdapter() {
    // The provide key is the class name and the members key adds the "members/" prefix. true marks
    // the binding as a singleton, in line with @Singleton.
    super("com.calnerix.fieldnet.data.domain.SettingsDomain", "members/com.calnerix.fieldnet.data.domain.SettingsDomain", true, SettingsDomain.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    appService = (Binding<AppService>) linker.requestBinding("com.calnerix.fieldnet.data.AppService", SettingsDomain.class, getClass().getClassLoader());
    // The arguments false and true let BaseDomain have no injectable members and mark this as a
    // library binding request.
    supertype = (Binding<BaseDomain>) linker.requestBinding("members/com.calnerix.fieldnet.data.domain.BaseDomain", SettingsDomain.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new instance built with the {@code @Inject} constructor,
   * with its members injected.
   */
  @Override
  public SettingsDomain get() {
    SettingsDomain result = new SettingsDomain(appService.get());
    // Injection happens after construction, so inherited injected fields are not set while the
    // SettingsDomain constructor runs.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited.
   */
  @Override
  public void injectMembers(SettingsDomain object) {
    supertype.injectMembers(object);
  }

  /**
   * Notifies the dependency resolution system of all the dependencies
   * of our constructor injected type, in order to satisfy the full
   * dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appService);
    // The binding needed to construct goes in getBindings, and the supertype's member binding goes
    // in injectMembersBindings.
    injectMembersBindings.add(supertype);
  }

}
