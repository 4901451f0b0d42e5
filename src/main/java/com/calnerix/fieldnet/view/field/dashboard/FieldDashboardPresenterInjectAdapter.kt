/*
 * Builds FieldDashboardPresenter for the Dagger graph through constructor injection. attach
 * resolves bindings for IFieldDashboardView, FieldService and the BasePresenter members.
 * getDependencies lists the first two as needed by get and the supertype as needed by
 * injectMembers. get passes the resolved view and service to the constructor, then injectMembers
 * fills the inherited members. attach must run before get or injectMembers, because every binding
 * field starts null.
 */
package com.calnerix.fieldnet.view.field.dashboard

import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

public class `FieldDashboardPresenter$$InjectAdapter` : Binding<FieldDashboardPresenter>
    (
    "com.calnerix.fieldnet.view.field.dashboard.FieldDashboardPresenter",
    "members/com.calnerix.fieldnet.view.field.dashboard.FieldDashboardPresenter",
    true,
    FieldDashboardPresenter :: class.java )
{
  private var view : Binding<IFieldDashboardView>?=null
  private var service: Binding<FieldService>?=null
  private var supertype : Binding<BasePresenter>?=null

  override fun attach(linker: Linker) {
    view = linker.requestBinding("com.calnerix.fieldnet.view.field.dashboard.IFieldDashboardView", FieldDashboardPresenter::class.java, javaClass.classLoader) as Binding<IFieldDashboardView>?
    service = linker.requestBinding("com.calnerix.fieldnet.data.service.FieldService", FieldDashboardPresenter::class.java, javaClass.classLoader) as Binding<FieldService>?
    supertype=linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", FieldDashboardPresenter::class.java, javaClass.classLoader, false, true) as Binding<BasePresenter>?
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
    getBindings!!.add(view)
    getBindings.add(service)
    injectMembersBindings!!.add(supertype)
  }

  override fun get(): FieldDashboardPresenter {
    var fieldDashboardPresenter = FieldDashboardPresenter(view!!.get(), service!!.get())
    injectMembers(fieldDashboardPresenter)
    return fieldDashboardPresenter
  }

  override fun injectMembers(member: FieldDashboardPresenter?) {
    // Only the BasePresenter members are injected here; view and service arrive through the
    // constructor in get.
    supertype!!.injectMembers(member)
  }
}
