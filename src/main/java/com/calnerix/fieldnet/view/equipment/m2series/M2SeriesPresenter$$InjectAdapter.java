/*
 * Dagger binding that builds M2SeriesPresenter. attach looks up bindings for the IM2SeriesView and
 * DashboardService constructor arguments and for BasePresenter's members. get calls the
 * constructor with the first two, then injects BasePresenter's members into the result. attach
 * must run before get or injectMembers, since it sets the fields they read.
 */
package com.calnerix.fieldnet.view.equipment.m2series;

import com.calnerix.fieldnet.data.service.DashboardService;
import com.calnerix.fieldnet.view.BasePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding for {@link M2SeriesPresenter}.
 **/
public final class M2SeriesPresenter$$InjectAdapter extends Binding<M2SeriesPresenter> {
  private Binding<IM2SeriesView> view;
  private Binding<DashboardService> service;
  private Binding<BasePresenter> supertype;

  public M2SeriesPresenter$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.equipment.m2series.M2SeriesPresenter",
          "members/com.calnerix.fieldnet.view.equipment.m2series.M2SeriesPresenter", true, M2SeriesPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    view = (Binding<IM2SeriesView>) linker.requestBinding(
        "com.calnerix.fieldnet.view.equipment.m2series.IM2SeriesView", M2SeriesPresenter.class, getClass().getClassLoader());
    service = (Binding<DashboardService>) linker.requestBinding(
        "com.calnerix.fieldnet.data.service.DashboardService", M2SeriesPresenter.class, getClass().getClassLoader());
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", M2SeriesPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Constructor arguments are reported as get bindings and the BasePresenter members as a
   * members-injection binding, so the linker can resolve them.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(view);
    getBindings.add(service);
    injectMembersBindings.add(supertype);
  }

  @Override
  public M2SeriesPresenter get() {
    M2SeriesPresenter result = new M2SeriesPresenter(view.get(), service.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(M2SeriesPresenter object) {
    supertype.injectMembers(object);
  }

}
