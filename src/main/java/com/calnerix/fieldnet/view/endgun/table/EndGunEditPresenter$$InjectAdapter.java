/*
 * Dagger binding that constructs EndGunEditPresenter. attach resolves bindings for
 * IEndGunEditView, EndgunService and BasePresenter's members. getDependencies reports the first
 * two as constructor dependencies and the third as a members-injection one. get passes the
 * provided view and service to the constructor, then runs members injection. attach has to run
 * before get or injectMembers, because the binding fields stay null until then.
 */
package com.calnerix.fieldnet.view.endgun.table;

import com.calnerix.fieldnet.data.service.EndgunService;
import com.calnerix.fieldnet.view.BasePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class EndGunEditPresenter$$InjectAdapter extends Binding<EndGunEditPresenter> {
  private Binding<IEndGunEditView> view;
  private Binding<EndgunService> service;
  private Binding<BasePresenter> supertype;

  public EndGunEditPresenter$$InjectAdapter() {
    // The true argument marks the binding as a singleton, in line with @Singleton on the
    // presenter.
    super("com.calnerix.fieldnet.view.endgun.table.EndGunEditPresenter", "members/com.calnerix.fieldnet.view.endgun.table.EndGunEditPresenter", true, EndGunEditPresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    view = (Binding<IEndGunEditView>) linker.requestBinding("com.calnerix.fieldnet.view.endgun.table.IEndGunEditView", EndGunEditPresenter.class, getClass().getClassLoader());
    service = (Binding<EndgunService>) linker.requestBinding("com.calnerix.fieldnet.data.service.EndgunService", EndGunEditPresenter.class, getClass().getClassLoader());
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", EndGunEditPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(view);
    getBindings.add(service);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EndGunEditPresenter get() {
    EndGunEditPresenter result = new EndGunEditPresenter(view.get(), service.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EndGunEditPresenter object) {
    // The presenter declares no injected fields of its own, so only BasePresenter's members are
    // filled.
    supertype.injectMembers(object);
  }
}
