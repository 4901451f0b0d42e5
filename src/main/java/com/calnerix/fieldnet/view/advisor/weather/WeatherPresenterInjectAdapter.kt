/*
 * Dagger binding that builds `WeatherPresenter`. `attach` looks up bindings by key for the view,
 * the service and `BasePresenter`'s members. `get` calls the constructor with the resolved view
 * and service, then injects the base class members. `attach` must run before `getDependencies`,
 * `get` or `injectMembers`, or their `!!` throws NullPointerException.
 */
package com.calnerix.fieldnet.view.advisor.weather

import com.calnerix.fieldnet.data.service.FieldService
import com.calnerix.fieldnet.view.BasePresenter

import dagger.internal.Binding
import dagger.internal.Linker

class `WeatherPresenter$$InjectAdapter` : Binding<WeatherPresenter>("com.calnerix.fieldnet.view.advisor.weather.WeatherPresenter", "members/com.calnerix.fieldnet.view.advisor.weather.WeatherPresenter", true, WeatherPresenter::class.java) {
  private var view: Binding<IWeatherView>? = null
  private var service: Binding<FieldService>? = null
  private var supertype: Binding<BasePresenter>? = null

  override fun attach(linker: Linker) {
    view = linker.requestBinding("com.calnerix.fieldnet.view.advisor.weather.IWeatherView", WeatherPresenter::class.java, javaClass.getClassLoader()) as Binding<IWeatherView>?
    service = linker.requestBinding("com.calnerix.fieldnet.data.service.FieldService", WeatherPresenter::class.java, javaClass.getClassLoader()) as Binding<FieldService>?
    supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", WeatherPresenter::class.java, javaClass.getClassLoader(), false, true) as Binding<BasePresenter>?
  }

  /**
   * View and service are constructor arguments, so they are get-dependencies. The supertype is
   * only member-injected.
   */
  override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
    getBindings.add(view!!)
    getBindings.add(service!!)
    injectMembersBindings.add(supertype!!)
  }

  override fun get(): WeatherPresenter {
    val result = WeatherPresenter(view!!.get(), service!!.get())
    injectMembers(result)
    return result
  }

  override fun injectMembers(`object`: WeatherPresenter) {
    supertype!!.injectMembers(`object`)
  }
}
