/*
 * Builds and member-injects FieldDashboardActivity for the Dagger graph. attach must run first. It
 * asks the Linker for the presenter binding and the BaseActivity members binding, and
 * getDependencies then reports both as members-injection dependencies. get constructs the activity
 * with no arguments and hands it to injectMembers, which sets presenter before injecting the
 * BaseActivity members.
 */
package com.calnerix.fieldnet.view.field.dashboard

import com.calnerix.fieldnet.view.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

public class `FieldDashboardActivity$$InjectAdapter` : Binding<FieldDashboardActivity>
    (
    "com.calnerix.fieldnet.view.field.dashboard.FieldDashboardActivity",
    "members/com.calnerix.fieldnet.view.field.dashboard.FieldDashboardActivity",
    false,
    FieldDashboardActivity :: class.java )
{

  private var presenter : Binding<FieldDashboardPresenter>?=null
  private var supertype : Binding<BaseActivity>?=null


  override fun attach(linker: Linker) {
    presenter= linker.requestBinding("com.calnerix.fieldnet.view.field.dashboard.FieldDashboardPresenter", FieldDashboardActivity::class.java, javaClass.classLoader) as Binding<FieldDashboardPresenter>?
    supertype=linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", FieldDashboardActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>?
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
    injectMembersBindings!!.add(presenter)
    injectMembersBindings.add(supertype)
  }

  override fun get(): FieldDashboardActivity {
    var fieldDashboardActivity= FieldDashboardActivity()
    injectMembers(fieldDashboardActivity)
    return fieldDashboardActivity
  }

  override fun injectMembers(member: FieldDashboardActivity?) {
    // Both bindings stay null until attach has run, so calling this earlier throws a
    // NullPointerException through !!.
    member!!.presenter=presenter!!.get()
    supertype!!.injectMembers(member)
  }
}
