/*
 * Binding that builds a RainfallAdapter. attach resolves the presenter binding and the
 * RecyclerView.Adapter members binding. get constructs the adapter with a presenter from the first
 * binding, then runs member injection through the second. attach must run first, because get and
 * injectMembers use !! on both fields.
 */
package com.calnerix.fieldnet.view.advisor.rainfall

import androidx.recyclerview.widget.RecyclerView
import dagger.internal.Binding
import dagger.internal.Linker

class `RainfallAdapter$$InjectAdapter` : Binding<RainfallAdapter>("com.calnerix.fieldnet.view.advisor.rainfall.RainfallAdapter", "members/com.calnerix.fieldnet.view.advisor.rainfall.RainfallAdapter", false, RainfallAdapter::class.java) {
  private var presenter: Binding<RainfallPresenter>? = null
  private var supertype: Binding<RecyclerView.Adapter<*>>? = null
  override fun attach(linker: Linker) {
    presenter = linker.requestBinding("com.calnerix.fieldnet.view.advisor.rainfall.RainfallPresenter", RainfallAdapter::class.java, javaClass.classLoader) as Binding<RainfallPresenter>?
    supertype = linker.requestBinding("members/androidx.recyclerview.widget.RecyclerView\$Adapter", RainfallAdapter::class.java, javaClass.classLoader, false, true) as Binding<RecyclerView.Adapter<*>>?
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
    // The presenter is a get dependency because it is a constructor argument, while the supertype
    // only supplies member injection.
    getBindings.add(presenter)
    injectMembersBindings.add(supertype)
  }

  /**
   * Each call builds a new adapter. Whether the presenter instance is shared depends on how the
   * presenter's own binding is scoped.
   */
  override fun get(): RainfallAdapter {
    val result = RainfallAdapter(presenter!!.get())
    injectMembers(result)
    return result
  }

  override fun injectMembers(`object`: RainfallAdapter) {
    supertype!!.injectMembers(`object`)
  }
}
