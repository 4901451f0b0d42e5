/*
 * Provides HistoryDomain instances to the Dagger 1 graph. attach must run first, since it resolves
 * the AppService binding and the BaseDomain members binding into the two fields. get builds a
 * HistoryDomain from the resolved AppService and then injects the inherited members.
 * getDependencies reports the two bindings in separate sets.
 */
package com.calnerix.fieldnet.data.domain;

import com.calnerix.fieldnet.data.AppService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<HistoryDomain>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the constructor marked with {@code @Inject}.</li>
 * <li>Delegating member injection to the super class binding.</li>
 * <li>Providing instances of {@code HistoryDomain}.</li>
 * <li>Linking dependencies.</li>
 * </ul>
 */
public final class HistoryDomain$$InjectAdapter extends Binding<HistoryDomain> {
  /**
   * Set only in attach; it stays null before then, and get would then fail with a
   * NullPointerException.
   */
  private Binding<AppService> appService;
  private Binding<BaseDomain> supertype;

  public HistoryDomain$$InjectAdapter() {
    // The provide key is the plain class name and the members key carries the "members/" prefix.
    // The flag true marks a singleton, matching the class's @Singleton.
    super("com.calnerix.fieldnet.data.domain.HistoryDomain", "members/com.calnerix.fieldnet.data.domain.HistoryDomain", true, HistoryDomain.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    appService = (Binding<AppService>) linker.requestBinding("com.calnerix.fieldnet.data.AppService", HistoryDomain.class, getClass().getClassLoader());
    // Passing false and true means BaseDomain need not declare injectable members, and its binding
    // is looked up as a library binding.
    supertype = (Binding<BaseDomain>) linker.requestBinding("members/com.calnerix.fieldnet.data.domain.BaseDomain", HistoryDomain.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new instance built with the {@code @Inject} constructor,
   * with its members injected.
   */
  @Override
  public HistoryDomain get() {
    HistoryDomain result = new HistoryDomain(appService.get());
    // Member injection follows construction, so inherited injected fields are unavailable inside
    // the HistoryDomain constructor.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited.
   */
  @Override
  public void injectMembers(HistoryDomain object) {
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
    // The constructor dependency and the supertype members dependency are reported apart, because
    // only AppService is needed to create the object.
    injectMembersBindings.add(supertype);
  }

}
