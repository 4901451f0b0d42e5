package com.calnerix.fieldnet.view.expansion;

import com.calnerix.fieldnet.view.BaseActivity;
import dagger.internal.Binding;
import dagger.internal.Linker;
import java.util.Set;

/**
 * A {@code Binding<ExpansionActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * - Injecting the members of ExpansionActivity
 */
public final class ExpansionActivity$$InjectAdapter extends Binding<ExpansionActivity> {
    
    
  private Binding<ExpansionPresenter> presenter;

  private Binding<BaseActivity> supertype;

  public ExpansionActivity$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.expansion.ExpansionActivity", "members/com.calnerix.fieldnet.view.expansion.ExpansionActivity", NOT_SINGLETON, ExpansionActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    presenter = (Binding<ExpansionPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.expansion.ExpansionPresenter", ExpansionActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", ExpansionActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependent bindings/providers by dagger.ObjectGraph
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ExpansionActivity get() {
    ExpansionActivity result = new ExpansionActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ExpansionActivity object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
