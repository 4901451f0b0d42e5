/*
 * Builds the singleton EndGunListPresenter for Dagger 1. attach resolves the view, the end gun
 * service and the BasePresenter members binding. get passes the first two to the constructor, then
 * runs BasePresenter member injection on the result. getDependencies lists view and service as
 * needed by get, and the supertype as needed only for member injection.
 */
package com.calnerix.fieldnet.view.endgun.list;

import com.calnerix.fieldnet.data.service.EndgunService;
import com.calnerix.fieldnet.view.BasePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class EndGunListPresenter$$InjectAdapter extends Binding<EndGunListPresenter> {
  private Binding<IEndGunListView> view;
  private Binding<EndgunService> service;
  private Binding<BasePresenter> supertype;

  public EndGunListPresenter$$InjectAdapter() {
    // The true flag marks the binding as a singleton, so every consumer in one graph receives the
    // same presenter.
    super("com.calnerix.fieldnet.view.endgun.list.EndGunListPresenter", "members/com.calnerix.fieldnet.view.endgun.list.EndGunListPresenter", true, EndGunListPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    view = (Binding<IEndGunListView>) linker.requestBinding("com.calnerix.fieldnet.view.endgun.list.IEndGunListView", EndGunListPresenter.class, getClass().getClassLoader());
    service = (Binding<EndgunService>) linker.requestBinding("com.calnerix.fieldnet.data.service.EndgunService", EndGunListPresenter.class, getClass().getClassLoader());
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", EndGunListPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(view);
    getBindings.add(service);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EndGunListPresenter get() {
    EndGunListPresenter result = new EndGunListPresenter(view.get(), service.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EndGunListPresenter object) {
    supertype.injectMembers(object);
  }
}
