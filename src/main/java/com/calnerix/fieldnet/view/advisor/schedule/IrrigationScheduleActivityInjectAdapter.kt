/*
 * Dagger binding that fills the activity's presenter field and then its BaseActivity members.
 * attach looks up both bindings from the linker, getDependencies reports them as members-injection
 * dependencies, and injectMembers uses them, so attach must run before the other two. get builds a
 * new activity and injects it.
 */
package com.calnerix.fieldnet.view.advisor.schedule

import com.calnerix.fieldnet.view.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

class `IrrigationScheduleActivity$$InjectAdapter` : Binding<IrrigationScheduleActivity>("com.calnerix.fieldnet.view.advisor.schedule.IrrigationScheduleActivity", "members/com.calnerix.fieldnet.view.advisor.schedule.IrrigationScheduleActivity", false, IrrigationScheduleActivity::class.java) {
  private lateinit var presenter: Binding<IrrigationSchedulePresenter>
  private lateinit var supertype: Binding<BaseActivity>

  @Suppress("UNCHECKED_CAST")
  override fun attach(linker: Linker) {
    presenter = linker.requestBinding("com.calnerix.fieldnet.view.advisor.schedule.IrrigationSchedulePresenter", IrrigationScheduleActivity::class.java, javaClass.classLoader) as Binding<IrrigationSchedulePresenter>? ?: return
    supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", IrrigationScheduleActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
    injectMembersBindings.add(presenter)
    injectMembersBindings.add(supertype)
  }

  override fun injectMembers(`object`: IrrigationScheduleActivity) {
    `object`.presenter = presenter.get()
    // Delegating to the supertype binding covers the fields declared in BaseActivity, which this
    // adapter does not list itself.
    supertype.injectMembers(`object`)
  }

  override fun get(): IrrigationScheduleActivity {
    return IrrigationScheduleActivity().also {
      injectMembers(it)
    }
  }

}
