/*
 * A Dagger 1 binding that builds SettingsPresenter. attach looks up bindings for the three
 * constructor arguments by key, get calls the constructor with their values, and injectMembers
 * passes the new object to BasePresenter's members binding. attach must run before get, since the
 * binding fields stay null until then.
 */
package com.calnerix.fieldnet.view.settings;

import com.calnerix.fieldnet.data.service.SettingsService;
import com.calnerix.fieldnet.view.BasePresenter;
import com.allelor.module_commons.prefs.BooleanPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SettingsPresenter$$InjectAdapter extends Binding<SettingsPresenter> {
  private Binding<ISettingsView> view;

  private Binding<SettingsService> service;

  private Binding<BooleanPreference> themePreference;

  private Binding<BasePresenter> supertype;

  public SettingsPresenter$$InjectAdapter() {
    // The provide key, the members key, singleton set to true to match @Singleton, and
    // SettingsPresenter as the requiring class.
    super("com.calnerix.fieldnet.view.settings.SettingsPresenter", "members/com.calnerix.fieldnet.view.settings.SettingsPresenter", true, SettingsPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    view = (Binding<ISettingsView>) linker.requestBinding("com.calnerix.fieldnet.view.settings.ISettingsView", SettingsPresenter.class, getClass().getClassLoader());
    service = (Binding<SettingsService>) linker.requestBinding("com.calnerix.fieldnet.data.service.SettingsService", SettingsPresenter.class, getClass().getClassLoader());
    // The qualifier is part of the key, so only a BooleanPreference bound with @ThemePreference
    // satisfies it.
    themePreference = (Binding<BooleanPreference>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.ThemePreference()/com.allelor.module_commons.prefs.BooleanPreference", SettingsPresenter.class, getClass().getClassLoader());
    // A members-injection key for BasePresenter. SettingsPresenter declares no injected fields
    // itself, so only its superclass's members need filling.
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", SettingsPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments are listed as get dependencies and the superclass as a members
    // dependency, so the linker resolves both before get runs.
    getBindings.add(view);
    getBindings.add(service);
    getBindings.add(themePreference);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SettingsPresenter get() {
    // Construction comes first, then member injection, so BasePresenter's injected fields are
    // still unset inside the constructor.
    SettingsPresenter result = new SettingsPresenter(view.get(), service.get(), themePreference.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SettingsPresenter object) {
    supertype.injectMembers(object);
  }
}
