/*
 * Binding that creates and fills a RainfallActivity. attach looks up the bindings for the
 * presenter, the adapter and the BaseActivity members. injectMembers copies the presenter and
 * adapter values into the activity, then hands it on for inherited fields.
 */
package com.calnerix.fieldnet.view.advisor.rainfall

import com.calnerix.fieldnet.view.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

class `RainfallActivity$$InjectAdapter` : Binding<RainfallActivity>("com.calnerix.fieldnet.view.advisor.rainfall.RainfallActivity", "members/com.calnerix.fieldnet.view.advisor.rainfall.RainfallActivity", false, RainfallActivity::class.java) {
  private var presenter: Binding<RainfallPresenter>? = null
  private var adapter: Binding<RainfallAdapter>? = null
  private var supertype: Binding<BaseActivity>? = null
  /**
   * attach must run before get or injectMembers. Both dereference these fields with !! and throw
   * while they are still null.
   */
  override fun attach(linker: Linker) {
    presenter = linker.requestBinding("com.calnerix.fieldnet.view.advisor.rainfall.RainfallPresenter", RainfallActivity::class.java, javaClass.classLoader) as Binding<RainfallPresenter>?
    adapter = linker.requestBinding("com.calnerix.fieldnet.view.advisor.rainfall.RainfallAdapter", RainfallActivity::class.java, javaClass.classLoader) as Binding<RainfallAdapter>?
    supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", RainfallActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>?
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
    // All three are member-injection dependencies because none is a constructor argument. The
    // activity is built with its no-argument constructor.
    injectMembersBindings.add(presenter)
    injectMembersBindings.add(adapter)
    injectMembersBindings.add(supertype)
  }

  override fun get(): RainfallActivity {
    val result = RainfallActivity()
    injectMembers(result)
    return result
  }

  override fun injectMembers(`object`: RainfallActivity) {
    `object`.presenter = presenter!!.get()
    `object`.adapter = adapter!!.get()
    // The activity's own fields are set first, then the supertype binding fills the fields that
    // BaseActivity declares.
    supertype!!.injectMembers(`object`)
  }
}
