package com.calnerix.fieldnet.view.equipment.settings.other;

import com.calnerix.fieldnet.view.BaseActivity;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link EquipmentSettingsActivity}.
 */
@SuppressWarnings("StringBufferReplaceableByString")
public final class EquipmentSettingsActivity$$InjectAdapter extends Binding<EquipmentSettingsActivity> {
  private Binding<EquipmentSettingsPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public EquipmentSettingsActivity$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.equipment.settings.other.EquipmentSettingsActivity", "members/com.calnerix.fieldnet.view.equipment.settings.other.EquipmentSettingsActivity", false, EquipmentSettingsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
   @Override
  public void attach(Linker linker) {
    presenter = (Binding<EquipmentSettingsPresenter>) linker.requestBinding("com.calnerix.fieldnet.view.equipment.settings.other.EquipmentSettingsPresenter", EquipmentSettingsActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", EquipmentSettingsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve bindings of the object's direct dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Instantiates a new {@link EquipmentSettingsActivity} with its no-arg constructor and injects
   * its members.
   */
  @Override
  public EquipmentSettingsActivity get() {
    EquipmentSettingsActivity result = new EquipmentSettingsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependency bindings into methods and fields on the supplied object.
   */
  @Override
  public void injectMembers(EquipmentSettingsActivity object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }
}
