/*
 * Dagger members-injection binding for BaseFragment. attach resolves the Application binding and
 * the Fragment superclass binding, and getDependencies reports both as members-injection
 * dependencies. injectMembers sets app and then runs the superclass binding; attach must run
 * first.
 */
package com.calnerix.fieldnet.view;

import android.app.Application;

import androidx.fragment.app.Fragment;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding between {@link com.calnerix.fieldnet.view.BaseFragment BaseFragment}'s members and the object graph.
 */
public final class BaseFragment$$InjectAdapter extends Binding<BaseFragment> {

  private Binding<Application> app;
  private Binding<Fragment> supertype;

  public BaseFragment$$InjectAdapter() {
    super(null, "members/com.calnerix.fieldnet.view.BaseFragment", false, com.calnerix.fieldnet.view.BaseFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    app = (Binding<Application>) linker.requestBinding("android.app.Application", com.calnerix.fieldnet.view.BaseFragment.class, getClass().getClassLoader());
    // The members/ key targets injection of Fragment's own fields, which runs after app is set.
    supertype = (Binding<Fragment>) linker.requestBinding("members/androidx.fragment.app.Fragment", com.calnerix.fieldnet.view.BaseFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(app);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(com.calnerix.fieldnet.view.BaseFragment object) {
    // app is protected in BaseFragment, and same-package access lets this adapter assign it.
    object.app = app.get();
    supertype.injectMembers(object);
  }

}
