/*
 * Builds EquipmentSettings500700Presenter for Dagger's runtime graph. attach resolves bindings for
 * the view and both services by key, and get calls the constructor with their values and then runs
 * BasePresenter member injection on the result. getDependencies lists the three constructor
 * bindings and the supertype member binding.
 */
package com.calnerix.fieldnet.view.equipment.settings.series500700

import com.calnerix.fieldnet.data.service.DashboardService
import com.calnerix.fieldnet.data.service.Equipment500700Service
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

class `EquipmentSettings500700Presenter$$InjectAdapter` :
  Binding<EquipmentSettings500700Presenter>("com.calnerix.fieldnet.view.equipment.settings.series500700.EquipmentSettings500700Presenter", "members/com.calnerix.fieldnet.view.equipment.settings.series500700.EquipmentSettings500700Presenter", false, EquipmentSettings500700Presenter::class.java) {
  private lateinit var view: Binding<IEquipmentSettings500700View>
  private lateinit var service: Binding<Equipment500700Service>
  private lateinit var dashboardService: Binding<DashboardService>
  private lateinit var supertype: Binding<BasePresenter>

  @Suppress("UNCHECKED_CAST")
  override fun attach(linker: Linker) {
    // A request that comes back null ends attach early, so the fields after it stay uninitialised.
    view = linker.requestBinding("com.calnerix.fieldnet.view.equipment.settings.series500700.IEquipmentSettings500700View", EquipmentSettings500700Presenter::class.java, javaClass.classLoader) as Binding<IEquipmentSettings500700View>? ?: return
    service = linker.requestBinding("com.calnerix.fieldnet.data.service.Equipment500700Service", EquipmentSettings500700Presenter::class.java, javaClass.classLoader) as Binding<Equipment500700Service>? ?: return
    dashboardService = linker.requestBinding("com.calnerix.fieldnet.data.service.DashboardService", EquipmentSettings500700Presenter::class.java, javaClass.classLoader) as Binding<DashboardService>? ?: return
    supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", EquipmentSettings500700Presenter::class.java, javaClass.classLoader, false, true) as Binding<BasePresenter>? ?: return
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
    getBindings.add(view)
    getBindings.add(service)
    getBindings.add(dashboardService)
    injectMembersBindings.add(supertype)
  }

  /**
   * attach must have filled all four bindings first; the constructor arguments come from them in
   * declaration order.
   */
  override fun get(): EquipmentSettings500700Presenter {
    val result = EquipmentSettings500700Presenter(view.get(), service.get(), dashboardService.get())
    injectMembers(result)
    return result
  }

  override fun injectMembers(presenter: EquipmentSettings500700Presenter) {
    // Only the BasePresenter part gets member injection; the presenter's own dependencies arrive
    // through its constructor.
    supertype.injectMembers(presenter)
  }
}
