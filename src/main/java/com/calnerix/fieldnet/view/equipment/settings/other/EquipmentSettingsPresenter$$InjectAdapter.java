package com.calnerix.fieldnet.view.equipment.settings.other;

import com.calnerix.fieldnet.data.service.DashboardService;
import com.calnerix.fieldnet.data.service.EquipmentService;
import com.calnerix.fieldnet.view.BasePresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link EquipmentSettingsPresenter}.
 */
@SuppressWarnings("StringBufferReplaceableByString")
public final class EquipmentSettingsPresenter$$InjectAdapter extends Binding<EquipmentSettingsPresenter> {
  private Binding<IEquipmentSettingsView> view;
  private Binding<EquipmentService> service;
  private Binding<DashboardService> dashboardService;
  private Binding<BasePresenter> supertype;

  public EquipmentSettingsPresenter$$InjectAdapter() {
    super("com.calnerix.fieldnet.view.equipment.settings.other.EquipmentSettingsPresenter", "members/com.calnerix.fieldnet.view.equipment.settings.other.EquipmentSettingsPresenter", true, EquipmentSettingsPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
   @Override
  public void attach(Linker linker) {
    view = (Binding<IEquipmentSettingsView>) linker.requestBinding("com.calnerix.fieldnet.view.equipment.settings.other.IEquipmentSettingsView", EquipmentSettingsPresenter.class, getClass().getClassLoader());
    service = (Binding<EquipmentService>) linker.requestBinding("com.calnerix.fieldnet.data.service.EquipmentService", EquipmentSettingsPresenter.class, getClass().getClassLoader());
    dashboardService = (Binding<DashboardService>) linker.requestBinding("com.calnerix.fieldnet.data.service.DashboardService", EquipmentSettingsPresenter.class, getClass().getClassLoader());
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", EquipmentSettingsPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve bindings of the object's direct dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(view);
    getBindings.add(service);
    getBindings.add(dashboardService);
    injectMembersBindings.add(supertype);
  }

  /**
   * Instantiates a new {@link EquipmentSettingsPresenter} with the dependencies supplied per
   * {@link #attach(Linker)} and injects its members.
   */
  @Override
  public EquipmentSettingsPresenter get() {
    EquipmentSettingsPresenter result = new EquipmentSettingsPresenter(view.get(), service.get(), dashboardService.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependency bindings into methods and fields on the supplied object.
   */
  @Override
  public void injectMembers(EquipmentSettingsPresenter object) {
    supertype.injectMembers(object);
  }
}
