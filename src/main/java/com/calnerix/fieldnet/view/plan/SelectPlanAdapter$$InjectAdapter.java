/*
 * Dagger binding that constructs SelectPlanAdapter from the SelectPlanPresenter binding and then
 * runs members injection for the RecyclerView.Adapter superclass. attach must run before get,
 * since get reads both binding fields that attach sets.
 */
package com.calnerix.fieldnet.view.plan;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link SelectPlanAdapter}'s members.
 */
public final class SelectPlanAdapter$$InjectAdapter extends Binding<SelectPlanAdapter> {
  private Binding<SelectPlanPresenter> presenter;
  private Binding<RecyclerView.Adapter> supertype;

  public SelectPlanAdapter$$InjectAdapter() {
    // The false flag makes this binding unscoped, so each get builds a new adapter.
    super("com.calnerix.fieldnet.view.plan.SelectPlanAdapter", "members/com.calnerix.fieldnet.view.plan.SelectPlanAdapter", false, SelectPlanAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<SelectPlanPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.plan.SelectPlanPresenter", SelectPlanAdapter.class, getClass().getClassLoader());
    // mustHaveInjections false and library true let linking succeed without injectable members in
    // RecyclerView.Adapter.
    supertype = (Binding<RecyclerView.Adapter>) linker.requestBinding("members/androidx.recyclerview.widget.RecyclerView$Adapter", SelectPlanAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SelectPlanAdapter get() {
    SelectPlanAdapter result = new SelectPlanAdapter(presenter.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SelectPlanAdapter object) {
    supertype.injectMembers(object);
  }

}
