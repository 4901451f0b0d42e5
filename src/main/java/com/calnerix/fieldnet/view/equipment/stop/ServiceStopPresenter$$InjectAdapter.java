/*
 * Dagger binding that builds ServiceStopPresenter through its constructor. attach resolves the
 * view, DashboardService and BasePresenter member bindings. getDependencies lists the first two as
 * construction dependencies and the last as member injection. get passes the resolved view and
 * service to the constructor, then applies BasePresenter's member injections.
 */
package com.calnerix.fieldnet.view.equipment.stop;

import com.calnerix.fieldnet.data.service.DashboardService;
import com.calnerix.fieldnet.view.BasePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ServiceStopPresenter$$InjectAdapter extends Binding<ServiceStopPresenter> {
  private Binding<IServiceStopView> view;

  private Binding<DashboardService> service;

  private Binding<BasePresenter> supertype;

  public ServiceStopPresenter$$InjectAdapter() {
    // The true argument marks the binding as singleton, matching the class's @Singleton.
    super("com.calnerix.fieldnet.view.equipment.stop.ServiceStopPresenter", "members/com.calnerix.fieldnet.view.equipment.stop.ServiceStopPresenter", true, com.calnerix.fieldnet.view.equipment.stop.ServiceStopPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    view = (Binding<IServiceStopView>) linker.requestBinding("com.calnerix.fieldnet.view.equipment.stop.IServiceStopView", ServiceStopPresenter.class, getClass().getClassLoader());
    service = (Binding<DashboardService>) linker.requestBinding("com.calnerix.fieldnet.data.service.DashboardService", ServiceStopPresenter.class, getClass().getClassLoader());
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", ServiceStopPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(view);
    getBindings.add(service);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ServiceStopPresenter get() {
    // The view comes from the module built with the activity, so the presenter is tied to that
    // activity instance.
    com.calnerix.fieldnet.view.equipment.stop.ServiceStopPresenter result = new com.calnerix.fieldnet.view.equipment.stop.ServiceStopPresenter(view.get(), service.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.calnerix.fieldnet.view.equipment.stop.ServiceStopPresenter object) {
    supertype.injectMembers(object);
  }
}
