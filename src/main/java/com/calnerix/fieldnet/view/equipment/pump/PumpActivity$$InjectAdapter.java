/*
 * This Dagger binding creates and fills a PumpActivity. attach resolves bindings for the
 * presenter, the WebUrl-qualified string and BaseActivity's members. injectMembers copies the
 * first two into the activity, then passes it to the BaseActivity members binding. attach must run
 * before get or injectMembers, because the three binding fields start out null.
 */
package com.calnerix.fieldnet.view.equipment.pump;

import com.calnerix.fieldnet.view.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class PumpActivity$$InjectAdapter extends Binding<PumpActivity> {
  private Binding<PumpPresenter> presenter;
  private Binding<String> webUrl;
  private Binding<BaseActivity> supertype;

  public PumpActivity$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.equipment.pump.PumpActivity", "members/com.calnerix.fieldnet.view.equipment.pump.PumpActivity", false, PumpActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<PumpPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.equipment.pump.PumpPresenter", PumpActivity.class, getClass().getClassLoader());
    webUrl = (Binding<String>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.WebUrl()/java.lang.String", PumpActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", PumpActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are member-injection dependencies; get needs nothing more than a plain new
    // PumpActivity.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(webUrl);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PumpActivity get() {
    PumpActivity result = new PumpActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PumpActivity object) {
    object.presenter = presenter.get();
    object.webUrl = webUrl.get();
    // Superclass members are filled after this class's own two fields.
    supertype.injectMembers(object);
  }
}
