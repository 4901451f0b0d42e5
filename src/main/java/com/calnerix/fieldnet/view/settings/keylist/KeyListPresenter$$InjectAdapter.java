/*
 * Dagger binding for KeyListPresenter. attach resolves the IKeyListView and DemoService bindings
 * plus the BasePresenter members binding. get passes the first two to the constructor and then
 * runs the supertype's member injection.
 */
package com.calnerix.fieldnet.view.settings.keylist;

import com.calnerix.fieldnet.data.service.DemoService;
import com.calnerix.fieldnet.view.BasePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class KeyListPresenter$$InjectAdapter extends Binding<KeyListPresenter> {
  private Binding<IKeyListView> view;
  private Binding<DemoService> service;
  private Binding<BasePresenter> supertype;

  public KeyListPresenter$$InjectAdapter() {
    // The true flag marks a singleton binding, matching @Singleton on KeyListPresenter.
    super("com.calnerix.fieldnet.view.settings.keylist.KeyListPresenter", "members/com.calnerix.fieldnet.view.settings.keylist.KeyListPresenter", true, KeyListPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    view = (Binding<IKeyListView>) linker.requestBinding("com.calnerix.fieldnet.view.settings.keylist.IKeyListView", KeyListPresenter.class, getClass().getClassLoader());
    service = (Binding<DemoService>) linker.requestBinding("com.calnerix.fieldnet.data.service.DemoService", KeyListPresenter.class, getClass().getClassLoader());
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", KeyListPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // view and service go into the get set because the constructor needs them; the supertype is
    // only used for member injection afterwards.
    getBindings.add(view);
    getBindings.add(service);
    injectMembersBindings.add(supertype);
  }

  @Override
  public KeyListPresenter get() {
    KeyListPresenter result = new KeyListPresenter(view.get(), service.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(KeyListPresenter object) {
    supertype.injectMembers(object);
  }

}
