package com.calnerix.fieldnet.utils;

import com.allelor.module_commons.prefs.StringPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} for the {@code @Inject} constructor of {@code FieldNetAuthInterceptor}.
 */
public final class FieldNetAuthInterceptor$$InjectAdapter extends Binding<FieldNetAuthInterceptor> {
  private Binding<StringPreference> currentToken;

  public FieldNetAuthInterceptor$$InjectAdapter() {
    super("com.calnerix.fieldnet.utils.FieldNetAuthInterceptor", "members/com.calnerix.fieldnet.utils.FieldNetAuthInterceptor", false, FieldNetAuthInterceptor.class);
  }

  /**
   * Links this binding to the access token binding from the given {@code Linker}.
   *
   * @param linker the binding {@code Linker} of a managed {@link dagger.ObjectGraph}.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    currentToken = (Binding<StringPreference>) linker.requestBinding("@com.allelor.module_commons.annotations.auth.AccessToken()/com.allelor.module_commons.prefs.StringPreference", FieldNetAuthInterceptor.class, getClass().getClassLoader());
  }

  /**
   * Adds the constructor binding to the given set.
   *
   * @param bindings the constructor and field dependencies.
   * @param injectMembersBindings the field dependencies only.
   */
  @Override
  public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
    bindings.add(currentToken);
  }

  /**
   * Returns a new instance of {@code FieldNetAuthInterceptor}.
   * This method may only be called when the binding is fully
   * {@link #attach(dagger.internal.Linker) linked} to other bindings.
   *
   * @return fully injected instance of {@code FieldNetAuthInterceptor}.
   */
  @Override
  public FieldNetAuthInterceptor get() {
    FieldNetAuthInterceptor result = new FieldNetAuthInterceptor(currentToken.get());
    return result;
  }
}
