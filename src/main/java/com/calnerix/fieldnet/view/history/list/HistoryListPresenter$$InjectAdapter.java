/*
 * Dagger binding that builds HistoryListPresenter by passing the IHistoryListView and
 * HistoryService bindings into its constructor. The BasePresenter member binding then fills
 * inherited fields. getDependencies reports the view and service as provision dependencies and the
 * superclass as a members dependency. attach must link all three bindings before get runs.
 */
package com.calnerix.fieldnet.view.history.list;

import com.calnerix.fieldnet.data.service.HistoryService;
import com.calnerix.fieldnet.view.BasePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class HistoryListPresenter$$InjectAdapter extends Binding<HistoryListPresenter> {
  private Binding<IHistoryListView> view;
  private Binding<HistoryService> service;
  private Binding<BasePresenter> supertype;

  public HistoryListPresenter$$InjectAdapter() {
    // The true flag makes the presenter a singleton within its graph, so every request gets the
    // same instance, holding the view it was first built with.
    super("com.calnerix.fieldnet.view.history.list.HistoryListPresenter", "members/com.calnerix.fieldnet.view.history.list.HistoryListPresenter", true, HistoryListPresenter.class);
  }

  /**
   * Used internally to link bindings.
   */
  @Override
  public void attach(Linker linker) {
    view = (Binding<IHistoryListView>) linker.requestBinding("com.calnerix.fieldnet.view.history.list.IHistoryListView", HistoryListPresenter.class, getClass().getClassLoader());
    service = (Binding<HistoryService>) linker.requestBinding("com.calnerix.fieldnet.data.service.HistoryService", HistoryListPresenter.class, getClass().getClassLoader());
    // Requested as a members-only library binding, so BasePresenter may have no injected fields at
    // all.
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", HistoryListPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(view);
    getBindings.add(service);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public HistoryListPresenter get() {
    HistoryListPresenter result = new HistoryListPresenter(view.get(), service.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the dependencies of {@code object}.
   */
  @Override
  public void injectMembers(HistoryListPresenter object) {
    supertype.injectMembers(object);
  }

}
