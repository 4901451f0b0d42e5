/*
 * Dagger binding that creates an M2SeriesActivity and fills its injected members. attach resolves
 * three dependency bindings by key: the presenter, the String qualified by WebUrl, and the members
 * of BaseActivity. injectMembers then sets presenter and webUrl and hands the same object to the
 * BaseActivity binding, so the superclass fields are filled as well. attach must run before get or
 * injectMembers, because until then the three Binding fields are null.
 */
package com.calnerix.fieldnet.view.equipment.m2series;

import com.calnerix.fieldnet.view.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class M2SeriesActivity$$InjectAdapter extends Binding<M2SeriesActivity> {
  private Binding<M2SeriesPresenter> presenter;
  private Binding<String> webUrl;
  private Binding<BaseActivity> supertype;

  public M2SeriesActivity$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.equipment.m2series.M2SeriesActivity", "members/com.calnerix.fieldnet.view.equipment.m2series.M2SeriesActivity", false, M2SeriesActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<M2SeriesPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.equipment.m2series.M2SeriesPresenter", M2SeriesActivity.class, getClass().getClassLoader());
    // The key carries the WebUrl qualifier, so only a String provided under that qualifier
    // satisfies it, not any plain String.
    webUrl = (Binding<String>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.WebUrl()/java.lang.String", M2SeriesActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", M2SeriesActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are member-injection dependencies, because the activity receives them through
    // fields rather than constructor arguments.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(webUrl);
    injectMembersBindings.add(supertype);
  }

  @Override
  public M2SeriesActivity get() {
    M2SeriesActivity result = new M2SeriesActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(M2SeriesActivity object) {
    object.presenter = presenter.get();
    object.webUrl = webUrl.get();
    // The subclass's own fields are set first, then BaseActivity's injected fields on the same
    // instance.
    supertype.injectMembers(object);
  }
}
