/*
 * Builds an EquipmentLoadControlPresenter for the graph. attach must run before getDependencies or
 * get. It looks up bindings for the view, the service and BasePresenter's members. get then
 * constructs the presenter from the first two and fills inherited fields through the third.
 */
package com.calnerix.fieldnet.view.equipment.settings.load

import com.calnerix.fieldnet.data.service.EquipmentLoadControlService
import com.calnerix.fieldnet.view.BasePresenter

import dagger.internal.Binding
import dagger.internal.Linker

class `EquipmentLoadControlPresenter$$InjectAdapter` : Binding<EquipmentLoadControlPresenter> {

  private var view : Binding<IEquipmentLoadControlView>? ;
  private var service : Binding<EquipmentLoadControlService>? ;
  private var supertype : Binding<BasePresenter>? ;

  constructor() : super("com.calnerix.fieldnet.view.equipment.settings.load.EquipmentLoadControlPresenter", "members/com.calnerix.fieldnet.view.equipment.settings.load.EquipmentLoadControlPresenter", false,
  EquipmentLoadControlPresenter::class.java) {
    view=null
    service=null
    supertype=null
  }

  override fun attach(linker : Linker) {
    // When a lookup yields null, attach returns at once and the fields after it stay null.
    view=linker.requestBinding("com.calnerix.fieldnet.view.equipment.settings.load.IEquipmentLoadControlView", EquipmentLoadControlPresenter::class.java, javaClass.getClassLoader()) as Binding<IEquipmentLoadControlView>? ?: return
    service=linker.requestBinding("com.calnerix.fieldnet.data.service.EquipmentLoadControlService", EquipmentLoadControlPresenter::class.java, javaClass.getClassLoader()) as Binding<EquipmentLoadControlService>? ?: return
    // Uses the members/ key, so this binding injects BasePresenter's fields instead of creating a
    // BasePresenter.
    supertype=linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", EquipmentLoadControlPresenter::class.java, javaClass.getClassLoader(), false, true) as Binding<BasePresenter>? ?: return
  }

  override fun getDependencies(
      getBindings: MutableSet<Binding<*>?>,
      injectMembersBindings: MutableSet<Binding<*>?>
  ) {
    // view and service are needed for construction, while supertype is needed only for member
    // injection, hence the two separate sets.
    getBindings.add(view)
    getBindings.add(service)
    injectMembersBindings.add(supertype)
  }

  override fun get(): EquipmentLoadControlPresenter {
    // Construction comes before injectMembers, so BasePresenter's injected fields are still unset
    // while the constructor runs.
    var result=EquipmentLoadControlPresenter(view!!.get(), service!!.get())
    injectMembers(result)
    return result
  }

  override fun injectMembers(presenter : EquipmentLoadControlPresenter?) {
    supertype!!.injectMembers(presenter)
  }

}
