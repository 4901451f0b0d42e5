/*
 * Dagger binding for EquipmentListActivity, which has only a no-arg constructor, so all wiring
 * happens in injectMembers. That method sets the presenter field from its binding and then fills
 * BottomNavActivity's injected members. Because the presenter is a field, getDependencies lists it
 * with the supertype as a members-injection dependency rather than a provision one.
 */
package com.calnerix.fieldnet.view.equipment;

import com.calnerix.fieldnet.view.navigation.BottomNavActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class EquipmentListActivity$$InjectAdapter extends Binding<EquipmentListActivity> {
  private Binding<EquipmentListPresenter> presenter;
  private Binding<BottomNavActivity> supertype;

  public EquipmentListActivity$$InjectAdapter() {
    // The false argument means no singleton, so each get builds a new activity.
    super("com.calnerix.fieldnet.view.equipment.EquipmentListActivity", "members/com.calnerix.fieldnet.view.equipment.EquipmentListActivity", false, EquipmentListActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<EquipmentListPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.equipment.EquipmentListPresenter", EquipmentListActivity.class, getClass().getClassLoader());
    supertype = (Binding<BottomNavActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.navigation.BottomNavActivity", EquipmentListActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EquipmentListActivity get() {
    EquipmentListActivity result = new EquipmentListActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EquipmentListActivity object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
