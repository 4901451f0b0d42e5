package com.calnerix.fieldnet.view.endgun.list;

import com.calnerix.fieldnet.view.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} for {@link EndGunListActivity}.
 */
@SuppressWarnings("unchecked")
public final class EndGunListActivity$$InjectAdapter extends Binding<EndGunListActivity> {
  private Binding<EndGunListPresenter> presenter;
  private Binding<EndGunListAdapter> adapter;
  private Binding<BaseActivity> supertype;

  public EndGunListActivity$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.endgun.list.EndGunListActivity", "members/com.calnerix.fieldnet.view.endgun.list.EndGunListActivity", false, EndGunListActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    presenter = (Binding<EndGunListPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.endgun.list.EndGunListPresenter", EndGunListActivity.class, getClass().getClassLoader());
    adapter = (Binding<EndGunListAdapter>) linker.requestBinding("com.calnerix.fieldnet.view.endgun.list.EndGunListAdapter", EndGunListActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", EndGunListActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this {@code @Inject}-annotated class.
   */
  @Override
  public EndGunListActivity get() {
    EndGunListActivity result = new EndGunListActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of {@code endGunListActivity}.
   */
  @Override
  public void injectMembers(EndGunListActivity object) {
    object.presenter = presenter.get();
    object.adapter = adapter.get();
    supertype.injectMembers(object);
  }
}
