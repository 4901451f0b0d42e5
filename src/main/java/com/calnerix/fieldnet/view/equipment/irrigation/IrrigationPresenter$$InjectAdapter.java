/*
 * Lets the object graph create an IrrigationPresenter. attach resolves the IIrrigationView
 * binding, the DashboardService binding and the BasePresenter members binding. get passes the view
 * and service to the constructor, then injects the superclass members. attach must have run first,
 * or the binding fields are null when get dereferences them.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import com.calnerix.fieldnet.data.service.DashboardService;
import com.calnerix.fieldnet.view.BasePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class IrrigationPresenter$$InjectAdapter extends Binding<IrrigationPresenter> {
  private Binding<IIrrigationView> view;

  private Binding<DashboardService> service;

  private Binding<BasePresenter> supertype;

  public IrrigationPresenter$$InjectAdapter() {
    // The true flag makes the presenter a singleton within its graph.
    super("com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter", "members/com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter", true, IrrigationPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    view = (Binding<IIrrigationView>) linker.requestBinding("com.calnerix.fieldnet.view.equipment.irrigation.IIrrigationView", IrrigationPresenter.class, getClass().getClassLoader());
    service = (Binding<DashboardService>) linker.requestBinding("com.calnerix.fieldnet.data.service.DashboardService", IrrigationPresenter.class, getClass().getClassLoader());
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", IrrigationPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // view and service go into getBindings because they are constructor arguments needed before an
    // instance can exist. supertype is used only for member injection afterwards.
    getBindings.add(view);
    getBindings.add(service);
    injectMembersBindings.add(supertype);
  }

  @Override
  public IrrigationPresenter get() {
    // Both dependencies are resolved before construction, so the presenter never exists without
    // its view and service.
    IrrigationPresenter result = new IrrigationPresenter(view.get(), service.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(IrrigationPresenter object) {
    // The presenter has no injected fields of its own, so only the superclass members are
    // injected.
    supertype.injectMembers(object);
  }
}
