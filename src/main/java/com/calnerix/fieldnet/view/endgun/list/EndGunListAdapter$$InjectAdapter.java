/*
 * Builds EndGunListAdapter instances for Dagger 1. attach looks up the presenter binding and the
 * RecyclerView.Adapter members binding. get constructs the adapter with the presenter's instance,
 * then runs member injection for the supertype. attach has to run before get or injectMembers,
 * because both binding fields stay null until the linker fills them.
 */
package com.calnerix.fieldnet.view.endgun.list;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class EndGunListAdapter$$InjectAdapter extends Binding<EndGunListAdapter> {
  private Binding<EndGunListPresenter> presenter;
  private Binding<RecyclerView.Adapter> supertype;

  public EndGunListAdapter$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so each get call builds a fresh
    // adapter.
    super("com.calnerix.fieldnet.view.endgun.list.EndGunListAdapter", "members/com.calnerix.fieldnet.view.endgun.list.EndGunListAdapter", false, EndGunListAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<EndGunListPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.endgun.list.EndGunListPresenter", EndGunListAdapter.class, getClass().getClassLoader());
    supertype = (Binding<RecyclerView.Adapter>) linker.requestBinding("members/androidx.recyclerview.widget.RecyclerView$Adapter", EndGunListAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EndGunListAdapter get() {
    EndGunListAdapter result = new EndGunListAdapter(presenter.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EndGunListAdapter object) {
    supertype.injectMembers(object);
  }
}
