/*
 * Dagger binding that injects ServiceStopActivity's members. attach resolves two bindings from the
 * graph: the presenter and the BaseActivity member injector. getDependencies reports both as
 * member-injection dependencies so the graph can validate them. injectMembers fills the presenter
 * field first and then runs the superclass injections.
 */
package com.calnerix.fieldnet.view.equipment.stop;

import com.calnerix.fieldnet.view.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ServiceStopActivity$$InjectAdapter extends Binding<ServiceStopActivity> {
  private Binding<ServiceStopPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public ServiceStopActivity$$InjectAdapter() {
    // The false argument marks this binding as unscoped.
    super("com.calnerix.fieldnet.view.equipment.stop.ServiceStopActivity", "members/com.calnerix.fieldnet.view.equipment.stop.ServiceStopActivity", false, com.calnerix.fieldnet.view.equipment.stop.ServiceStopActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<ServiceStopPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.equipment.stop.ServiceStopPresenter", com.calnerix.fieldnet.view.equipment.stop.ServiceStopActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", com.calnerix.fieldnet.view.equipment.stop.ServiceStopActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.calnerix.fieldnet.view.equipment.stop.ServiceStopActivity get() {
    com.calnerix.fieldnet.view.equipment.stop.ServiceStopActivity result = new com.calnerix.fieldnet.view.equipment.stop.ServiceStopActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.calnerix.fieldnet.view.equipment.stop.ServiceStopActivity object) {
    // presenter.get() builds or returns the presenter, which pulls IServiceStopView from the
    // graph; that view is provided by the module built from this same activity.
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
