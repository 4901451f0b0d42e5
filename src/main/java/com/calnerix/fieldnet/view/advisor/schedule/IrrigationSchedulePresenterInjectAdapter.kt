/*
 * A Dagger binding that builds IrrigationSchedulePresenter. attach asks the Linker for bindings to
 * the view interface, to FieldService and to the members of BasePresenter. getDependencies reports
 * the first two as values to get and the third as members to inject. get must run after attach,
 * because all three bindings start as null and are dereferenced with !!. It builds the presenter
 * from the two resolved instances, then injects BasePresenter's members into it.
 */
package com.calnerix.fieldnet.view.advisor.schedule

import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

class `IrrigationSchedulePresenter$$InjectAdapter` : Binding<IrrigationSchedulePresenter>("com.calnerix.fieldnet.view.advisor.schedule.IrrigationSchedulePresenter", "members/com.calnerix.fieldnet.view.advisor.schedule.IrrigationSchedulePresenter", true, IrrigationSchedulePresenter::class.java) {
  private var view: Binding<IIrrigationScheduleView>? = null
  private var service: Binding<FieldService>? = null
  private var supertype: Binding<BasePresenter>? = null

  override fun attach(linker: Linker) {
    view = linker.requestBinding("com.calnerix.fieldnet.view.advisor.schedule.IIrrigationScheduleView", IrrigationSchedulePresenter::class.java, javaClass.classLoader) as Binding<IIrrigationScheduleView>?
    service = linker.requestBinding("com.calnerix.fieldnet.data.service.FieldService", IrrigationSchedulePresenter::class.java, javaClass.classLoader) as Binding<FieldService>?
    supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", IrrigationSchedulePresenter::class.java, javaClass.classLoader, false, true) as Binding<BasePresenter>?
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
    getBindings.add(view)
    getBindings.add(service)
    injectMembersBindings.add(supertype)
  }

  override fun get(): IrrigationSchedulePresenter {
    val result = IrrigationSchedulePresenter(view!!.get(), service!!.get())
    injectMembers(result)
    return result
  }

  override fun injectMembers(`object`: IrrigationSchedulePresenter) {
    // Only BasePresenter's members are injected here, because the constructor already supplies the
    // view and the service.
    supertype!!.injectMembers(`object`)
  }
}
