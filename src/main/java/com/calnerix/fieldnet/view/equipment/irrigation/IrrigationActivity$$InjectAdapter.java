/*
 * Lets the Dagger object graph create and fill an IrrigationActivity. attach resolves three
 * bindings: the presenter, the WebUrl-qualified String and BaseActivity's own members.
 * injectMembers then assigns the first two to fields and hands the object to the superclass
 * binding for the rest. attach must run before get or injectMembers, since the binding fields are
 * null until then.
 */
package com.calnerix.fieldnet.view.equipment.irrigation;

import com.calnerix.fieldnet.view.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class IrrigationActivity$$InjectAdapter extends Binding<IrrigationActivity> {
  private Binding<IrrigationPresenter> presenter;

  private Binding<String> webUrl;

  private Binding<BaseActivity> supertype;

  public IrrigationActivity$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get() constructs a new
    // activity.
    super("com.calnerix.fieldnet.view.equipment.irrigation.IrrigationActivity", "members/com.calnerix.fieldnet.view.equipment.irrigation.IrrigationActivity", false, IrrigationActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<IrrigationPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.equipment.irrigation.IrrigationPresenter", IrrigationActivity.class, getClass().getClassLoader());
    webUrl = (Binding<String>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.WebUrl()/java.lang.String", IrrigationActivity.class, getClass().getClassLoader());
    // Requested with mustHaveInjections false and library true, so linking does not fail if
    // BaseActivity has no injectable members.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", IrrigationActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into injectMembersBindings and none into getBindings, because the activity is
    // built with its no-argument constructor and receives everything by field assignment.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(webUrl);
    injectMembersBindings.add(supertype);
  }

  @Override
  public IrrigationActivity get() {
    IrrigationActivity result = new IrrigationActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(IrrigationActivity object) {
    object.presenter = presenter.get();
    object.webUrl = webUrl.get();
    // Superclass members are injected after this class's own two fields.
    supertype.injectMembers(object);
  }
}
