/*
 * Dagger binding for KeyListActivity. attach looks up the presenter binding and the BaseActivity
 * members binding by key. get creates the activity with its no-argument constructor and then runs
 * injectMembers. injectMembers sets presenter and then hands over to the supertype's member
 * injection.
 */
package com.calnerix.fieldnet.view.settings.keylist;

import com.calnerix.fieldnet.view.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class KeyListActivity$$InjectAdapter extends Binding<KeyListActivity> {
  private Binding<KeyListPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public KeyListActivity$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.settings.keylist.KeyListActivity", "members/com.calnerix.fieldnet.view.settings.keylist.KeyListActivity", false, KeyListActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<KeyListPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.settings.keylist.KeyListPresenter", KeyListActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", KeyListActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members-injection set because the activity receives them after
    // construction, not through its constructor.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public KeyListActivity get() {
    KeyListActivity result = new KeyListActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(KeyListActivity object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
