/*
 * Dagger binding for `CropZoneActivity`, which receives its dependencies through fields rather
 * than its constructor. `injectMembers` fills the presenter field and then the `BaseActivity`
 * members. It needs `attach` to have run first, or the `!!` checks throw.
 */
package com.calnerix.fieldnet.view.advisor.zones

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * The `false` argument makes the binding non-singleton, so each `get` builds a new activity.
 */
public class `CropZoneActivity$$InjectAdapter` : Binding<CropZoneActivity>("com.calnerix.fieldnet.view.advisor.zones.CropZoneActivity", "members/com.calnerix.fieldnet.view.advisor.zones.CropZoneActivity", false, CropZoneActivity::class.java) {
  private var presenter: Binding<CropZonePresenter>? = null
  private var supertype: Binding<BaseActivity>? = null

  override fun attach(linker: Linker) {
    presenter = linker.requestBinding("com.calnerix.fieldnet.view.advisor.zones.CropZonePresenter", CropZoneActivity::class.java, javaClass.getClassLoader()) as Binding<CropZonePresenter>?
    supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", CropZoneActivity::class.java, javaClass.getClassLoader(), false, true) as Binding<BaseActivity>?
  }

  override fun getDependencies(getBindings: MutableSet<Binding<out Any?>?>?, injectMembersBindings: MutableSet<Binding<out Any?>?>?) {
    // Both bindings are member-injection dependencies, and the get set is left empty, since
    // nothing is passed to the constructor.
    injectMembersBindings!!.add(presenter)
    injectMembersBindings.add(supertype)
  }

  override fun get(): CropZoneActivity {
    val result = CropZoneActivity()
    injectMembers(result)
    return result
  }

  override fun injectMembers(`object`: CropZoneActivity?) {
    `object`!!.presenter = presenter!!.get()
    supertype!!.injectMembers(`object`)
  }

}
