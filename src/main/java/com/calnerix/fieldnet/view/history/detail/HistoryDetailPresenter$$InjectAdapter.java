package com.calnerix.fieldnet.view.history.detail;

import com.calnerix.fieldnet.data.service.HistoryService;
import com.calnerix.fieldnet.view.BasePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger adapter for the {@link com.calnerix.fieldnet.view.history.detail.HistoryDetailPresenter}
 * class.
 */
public final class HistoryDetailPresenter$$InjectAdapter extends Binding<HistoryDetailPresenter> {
  private Binding<IHistoryDetailView> view;
  private Binding<com.calnerix.fieldnet.data.service.HistoryService> service;
  private Binding<BasePresenter> supertype;

  public HistoryDetailPresenter$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.history.detail.HistoryDetailPresenter", "members/com.calnerix.fieldnet.view.history.detail.HistoryDetailPresenter", true, HistoryDetailPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    view = (Binding<IHistoryDetailView>) linker.requestBinding("com.calnerix.fieldnet.view.history.detail.IHistoryDetailView", HistoryDetailPresenter.class, getClass().getClassLoader());
    service = (Binding<com.calnerix.fieldnet.data.service.HistoryService>) linker.requestBinding("com.calnerix.fieldnet.data.service.HistoryService", HistoryDetailPresenter.class, getClass().getClassLoader());
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", HistoryDetailPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather dependencies for bindings/providers.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(view);
    getBindings.add(service);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the binding for {@code T}. Injectable constructors will be called
   * to create the instance.
   */
  @Override
  public HistoryDetailPresenter get() {
    HistoryDetailPresenter result = new HistoryDetailPresenter(view.get(), service.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code t}.
   */
  @Override
  public void injectMembers(HistoryDetailPresenter object) {
    supertype.injectMembers(object);
  }

}
