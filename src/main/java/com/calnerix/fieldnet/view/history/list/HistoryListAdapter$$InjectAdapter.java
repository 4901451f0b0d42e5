/*
 * Dagger binding that builds HistoryListAdapter through its constructor. attach links the
 * presenter binding and the RecyclerView.Adapter member binding. getDependencies lists the
 * presenter as a provision dependency and the superclass as a members dependency. get passes the
 * presenter into the constructor and then runs injectMembers. attach must run first, because both
 * binding fields are null until linked.
 */
package com.calnerix.fieldnet.view.history.list;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class HistoryListAdapter$$InjectAdapter extends Binding<HistoryListAdapter> {
  private Binding<HistoryListPresenter> presenter;
  private Binding<RecyclerView.Adapter> supertype;

  public HistoryListAdapter$$InjectAdapter() {
    // The false flag means a fresh adapter is built on every get call.
    super("com.calnerix.fieldnet.view.history.list.HistoryListAdapter", "members/com.calnerix.fieldnet.view.history.list.HistoryListAdapter", false, HistoryListAdapter.class);
  }

  /**
   * Used internally to link bindings.
   */
  @Override
  public void attach(Linker linker) {
    presenter = (Binding<HistoryListPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.history.list.HistoryListPresenter", HistoryListAdapter.class, getClass().getClassLoader());
    supertype = (Binding<RecyclerView.Adapter>) linker.requestBinding("members/androidx.recyclerview.widget.RecyclerView$Adapter", HistoryListAdapter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally get dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public HistoryListAdapter get() {
    HistoryListAdapter result = new HistoryListAdapter(presenter.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects the dependencies of {@code object}.
   */
  @Override
  public void injectMembers(HistoryListAdapter object) {
    // The adapter declares no injected fields of its own, so only superclass members are injected
    // here.
    supertype.injectMembers(object);
  }

}
