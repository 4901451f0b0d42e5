/*
 * Builds FieldDomain instances for the Dagger 1 object graph. The adapter first looks up the
 * AppService binding and the BaseDomain members binding in attach. get then constructs FieldDomain
 * with an AppService and injects the inherited members. getDependencies reports both bindings so
 * the graph can be checked and linked.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<FieldDomain>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the constructor marked with {@code @Inject}.</li>
 * <li>Delegating member injection to the super class binding.</li>
 * <li>Providing instances of {@code FieldDomain}.</li>
 * <li>Linking dependencies.</li>
 * </ul>
 */
public final class FieldDomain$$InjectAdapter extends Binding<FieldDomain> {
  /**
   * Null until attach runs, so get would fail if it were called before linking.
   */
  private Binding<AppService> appService;
  private Binding<BaseDomain> supertype;

  public FieldDomain$$InjectAdapter() {
    // The arguments are the provide key (the plain class name), the members key (prefixed with
    // "members/"), true to mark the binding as a singleton to match @Singleton, and the class used
    // as requiredBy.
    super("com.calnerix.fieldnet.data.domain.FieldDomain", "members/com.calnerix.fieldnet.data.domain.FieldDomain", true, FieldDomain.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    appService = (Binding<AppService>) linker.requestBinding("com.calnerix.fieldnet.data.AppService", FieldDomain.class, getClass().getClassLoader());
    // The two extra arguments, false and true, differ from the AppService request: BaseDomain is
    // not required to have injectable members, and its binding is requested as a library binding.
    supertype = (Binding<BaseDomain>) linker.requestBinding("members/com.calnerix.fieldnet.data.domain.BaseDomain", FieldDomain.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new instance built with the {@code @Inject} constructor,
   * with its members injected.
   */
  @Override
  public FieldDomain get() {
    FieldDomain result = new FieldDomain(appService.get());
    // Members are injected only after the constructor returns, so inherited injected fields are
    // not yet set while the constructor runs.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited.
   */
  @Override
  public void injectMembers(FieldDomain object) {
    supertype.injectMembers(object);
  }

  /**
   * Notifies the dependency resolution system of all the dependencies
   * of our constructor injected type, in order to satisfy the full
   * dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // AppService is needed to construct the object, while BaseDomain is needed only for member
    // injection, so each goes into its own set.
    getBindings.add(appService);
    injectMembersBindings.add(supertype);
  }

}
