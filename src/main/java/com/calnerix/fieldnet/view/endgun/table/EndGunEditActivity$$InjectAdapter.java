/*
 * Lets Dagger create and inject an EndGunEditActivity. attach resolves the presenter binding and
 * the BaseActivity members binding, and getDependencies reports both as member-injection
 * dependencies. injectMembers sets the presenter and then lets the superclass binding fill the
 * inherited fields. attach must run before get or injectMembers, because both binding fields start
 * null.
 */
package com.calnerix.fieldnet.view.endgun.table;

import com.calnerix.fieldnet.view.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A Binding representing an Activity with injections.
 */
public final class EndGunEditActivity$$InjectAdapter extends Binding<EndGunEditActivity> {
  private Binding<EndGunEditPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public EndGunEditActivity$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.endgun.table.EndGunEditActivity", "members/com.calnerix.fieldnet.view.endgun.table.EndGunEditActivity", false, com.calnerix.fieldnet.view.endgun.table.EndGunEditActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<EndGunEditPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.endgun.table.EndGunEditPresenter", com.calnerix.fieldnet.view.endgun.table.EndGunEditActivity.class, getClass().getClassLoader());
    // The members/ key asks for BaseActivity's field injections rather than a provided instance,
    // so the superclass's injected fields are filled for this activity too.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", com.calnerix.fieldnet.view.endgun.table.EndGunEditActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.calnerix.fieldnet.view.endgun.table.EndGunEditActivity get() {
    // The activity is built with its no-argument constructor and then injected in the same way as
    // one created by the platform.
    com.calnerix.fieldnet.view.endgun.table.EndGunEditActivity result = new com.calnerix.fieldnet.view.endgun.table.EndGunEditActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.calnerix.fieldnet.view.endgun.table.EndGunEditActivity object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
