package com.calnerix.fieldnet.view.history.detail;

import com.calnerix.fieldnet.view.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Dagger adapter for the {@link com.calnerix.fieldnet.view.history.detail.HistoryDetailActivity}
 * class.
 */
public final class HistoryDetailActivity$$InjectAdapter extends Binding<HistoryDetailActivity> {
  private Binding<HistoryDetailPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public HistoryDetailActivity$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.history.detail.HistoryDetailActivity", "members/com.calnerix.fieldnet.view.history.detail.HistoryDetailActivity", false, HistoryDetailActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    presenter = (Binding<HistoryDetailPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.history.detail.HistoryDetailPresenter", HistoryDetailActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", HistoryDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather dependencies for bindings/providers.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the binding for {@code T}. Injectable constructors will be called
   * to create the instance.
   */
  @Override
  public HistoryDetailActivity get() {
    HistoryDetailActivity result = new HistoryDetailActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods of {@code t}.
   */
  @Override
  public void injectMembers(HistoryDetailActivity object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
