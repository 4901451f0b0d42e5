/*
 * Supplies OptionsOverviewPresenter instances to Dagger's linker-built object graph. attach must
 * run first: it resolves the view and OptionsService bindings used as constructor arguments, plus
 * BasePresenter's members binding. get builds the presenter from the first two, then applies the
 * supertype injection. getDependencies reports the constructor bindings separately from the
 * members-injection one.
 */
package com.calnerix.fieldnet.view.options

import com.calnerix.fieldnet.data.service.OptionsService
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

class `OptionsOverviewPresenter$$InjectAdapter` : Binding<OptionsOverviewPresenter>("com.calnerix.fieldnet.view.options.OptionsOverviewPresenter", "members/com.calnerix.fieldnet.view.options.OptionsOverviewPresenter", false, OptionsOverviewPresenter::class.java) {
  private lateinit var view : Binding<IOptionsOverviewView>
  private lateinit var service : Binding<OptionsService>
  private lateinit var supertype : Binding<BasePresenter>

  override fun attach(linker: Linker?) {
    // If the linker is null or a request yields null, attach returns early, leaving this and later
    // lateinit fields unset, so any later use of them throws.
    view = linker?.requestBinding("com.calnerix.fieldnet.view.options.IOptionsOverviewView", OptionsOverviewPresenter::class.java, javaClass.classLoader) as Binding<IOptionsOverviewView>? ?: return
    service = linker?.requestBinding("com.calnerix.fieldnet.data.service.OptionsService", OptionsOverviewPresenter::class.java, javaClass.classLoader) as Binding<OptionsService>? ?: return
    // The "members/" key asks for the binding that fills BasePresenter's injected fields, not one
    // that constructs it.
    supertype = linker?.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", OptionsOverviewPresenter::class.java, javaClass.classLoader, false, true) as Binding<BasePresenter>? ?: return
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>?) {
    getBindings?.add(view)
    getBindings?.add(service)
    injectMembersBindings?.add(supertype)
  }

  override fun get(): OptionsOverviewPresenter {
    val optionsOverviewPresenter = OptionsOverviewPresenter(view.get(), service.get())
    // Construction comes first and field injection second, so the returned presenter already has
    // its BasePresenter dependencies set.
    injectMembers(optionsOverviewPresenter)
    return optionsOverviewPresenter
  }

  override fun injectMembers(optionsOverviewPresenter: OptionsOverviewPresenter?) {
    supertype.injectMembers(optionsOverviewPresenter)
  }

}
