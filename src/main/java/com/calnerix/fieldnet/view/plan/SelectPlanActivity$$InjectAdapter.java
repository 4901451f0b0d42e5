/*
 * Dagger binding for SelectPlanActivity that does only field injection. attach resolves the
 * presenter, adapter and BaseActivity members bindings. injectMembers sets the presenter and
 * adapter fields and then injects the base class. get creates the activity with its no-argument
 * constructor before running the same members step.
 */
package com.calnerix.fieldnet.view.plan;

import com.calnerix.fieldnet.view.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link SelectPlanActivity}'s members.
 */
public final class SelectPlanActivity$$InjectAdapter extends Binding<SelectPlanActivity> {
  private Binding<SelectPlanPresenter> presenter;
  private Binding<SelectPlanAdapter> adapter;
  private Binding<BaseActivity> supertype;

  public SelectPlanActivity$$InjectAdapter() {
    // The false flag makes this binding unscoped, unlike the presenter's binding, so each get
    // builds a new activity object.
    super("com.calnerix.fieldnet.view.plan.SelectPlanActivity", "members/com.calnerix.fieldnet.view.plan.SelectPlanActivity", false, SelectPlanActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<SelectPlanPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.plan.SelectPlanPresenter", SelectPlanActivity.class, getClass().getClassLoader());
    adapter = (Binding<SelectPlanAdapter>) linker.requestBinding("com.calnerix.fieldnet.view.plan.SelectPlanAdapter", SelectPlanActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", SelectPlanActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings go into injectMembersBindings because the activity has only @Inject
    // fields and inherited members, with no injectable constructor.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SelectPlanActivity get() {
    SelectPlanActivity result = new SelectPlanActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SelectPlanActivity object) {
    object.presenter = presenter.get();
    object.adapter = adapter.get();
    supertype.injectMembers(object);
  }

}
