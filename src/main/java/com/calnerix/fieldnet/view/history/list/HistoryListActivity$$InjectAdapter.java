/*
 * Dagger binding that builds and fills a HistoryListActivity. attach resolves the presenter,
 * adapter and BaseActivity member bindings through the Linker, and getDependencies reports all
 * three as members dependencies. injectMembers assigns the presenter and adapter fields, then
 * hands the same object to the BaseActivity binding. attach must run before get or injectMembers,
 * because the three binding fields stay null until then.
 */
package com.calnerix.fieldnet.view.history.list;

import com.calnerix.fieldnet.view.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class HistoryListActivity$$InjectAdapter extends Binding<HistoryListActivity> {
  private Binding<HistoryListPresenter> presenter;
  private Binding<HistoryListAdapter> adapter;
  private Binding<BaseActivity> supertype;

  public HistoryListActivity$$InjectAdapter() {
    // The false flag marks the binding as not singleton, so each get call builds a new activity.
    super("com.calnerix.fieldnet.view.history.list.HistoryListActivity", "members/com.calnerix.fieldnet.view.history.list.HistoryListActivity", false, HistoryListActivity.class);
  }

  /**
   * Used internally to link bindings.
   */
  @Override
  public void attach(Linker linker) {
    presenter = (Binding<HistoryListPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.history.list.HistoryListPresenter", HistoryListActivity.class, getClass().getClassLoader());
    adapter = (Binding<HistoryListAdapter>) linker.requestBinding("com.calnerix.fieldnet.view.history.list.HistoryListAdapter", HistoryListActivity.class, getClass().getClassLoader());
    // The trailing false and true ask for a members-only library binding, so linking does not fail
    // when BaseActivity declares no injected members of its own.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", HistoryListActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public HistoryListActivity get() {
    HistoryListActivity result = new HistoryListActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the dependencies of {@code object}.
   */
  @Override
  public void injectMembers(HistoryListActivity object) {
    object.presenter = presenter.get();
    object.adapter = adapter.get();
    // Superclass members are injected last, after this class's own fields.
    supertype.injectMembers(object);
  }

}
