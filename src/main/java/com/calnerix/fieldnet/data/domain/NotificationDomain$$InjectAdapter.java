/*
 * Supplies NotificationDomain instances to the Dagger 1 graph. attach resolves the AppService
 * binding and the BaseDomain members binding. get, which needs attach to have run first,
 * constructs NotificationDomain and then injects inherited members. getDependencies lists the
 * constructor binding and the member binding separately.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<NotificationDomain>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the constructor marked with {@code @Inject}.</li>
 * <li>Delegating member injection to the super class binding.</li>
 * <li>Providing instances of {@code NotificationDomain}.</li>
 * <li>Linking dependencies.</li>
 * </ul>
 */
public final class NotificationDomain$$InjectAdapter extends Binding<NotificationDomain> {
  /**
   * Resolved in attach and read in get; before attach runs it is null.
   */
  private Binding<AppService> appService;
  private Binding<BaseDomain> supertype;

  public NotificationDomain$$InjectAdapter() {
    // The arguments are the class name as provide key, the "members/" key for member injection,
    // true for singleton scope as declared by @Singleton, and the class as requiredBy.
    super("com.calnerix.fieldnet.data.domain.NotificationDomain", "members/com.calnerix.fieldnet.data.domain.NotificationDomain", true, NotificationDomain.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    appService = (Binding<AppService>) linker.requestBinding("com.calnerix.fieldnet.data.AppService", NotificationDomain.class, getClass().getClassLoader());
    // With false and true, the lookup does not demand injectable members on BaseDomain and treats
    // its binding as a library binding.
    supertype = (Binding<BaseDomain>) linker.requestBinding("members/com.calnerix.fieldnet.data.domain.BaseDomain", NotificationDomain.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new instance built with the {@code @Inject} constructor,
   * with its members injected.
   */
  @Override
  public NotificationDomain get() {
    NotificationDomain result = new NotificationDomain(appService.get());
    // The object is fully constructed before inherited members are injected, so the constructor
    // cannot use them.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited.
   */
  @Override
  public void injectMembers(NotificationDomain object) {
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
    // Only AppService is needed for construction, and only BaseDomain is needed for member
    // injection; each goes in the matching set.
    injectMembersBindings.add(supertype);
  }

}
