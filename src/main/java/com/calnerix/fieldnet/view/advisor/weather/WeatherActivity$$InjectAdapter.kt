/*
 * Tells the dependency graph how to build and fill a WeatherActivity. attach looks up the bindings
 * for WeatherPresenter and for BaseActivity's members, and getDependencies reports them.
 * injectMembers sets the presenter and then passes the target to the base class binding. attach
 * must run before get or injectMembers, because both fields start null and the !! would throw.
 */
package com.calnerix.fieldnet.view.advisor.weather

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

class `WeatherActivity$$InjectAdapter` : Binding<WeatherActivity>("com.calnerix.fieldnet.view.advisor.weather.WeatherActivity", "members/com.calnerix.fieldnet.view.advisor.weather.WeatherActivity", false, WeatherActivity::class.java) {
    private var presenter: Binding<WeatherPresenter>? = null
    private var supertype: Binding<BaseActivity>? = null

    override fun attach(linker: Linker) {
        this.presenter = linker.requestBinding("com.calnerix.fieldnet.view.advisor.weather.WeatherPresenter", WeatherActivity::class.java, this.javaClass.classLoader) as Binding<WeatherPresenter>?
        this.supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", WeatherActivity::class.java, this.javaClass.classLoader, false, true) as Binding<BaseActivity>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        // Both bindings are listed under member injection, because they fill fields of an existing
        // object rather than constructor arguments.
        injectMembersBindings.add(this.presenter)
        injectMembersBindings.add(this.supertype)
    }

    override fun get(): WeatherActivity {
        // get builds the activity with its no-argument constructor and then fills its fields the
        // same way injectMembers does.
        val result = WeatherActivity()
        this.injectMembers(result)
        return result
    }

    override fun injectMembers(target: WeatherActivity) {
        target.presenter = this.presenter!!.get()
        // The subclass field is set first; the BaseActivity binding then fills the inherited
        // members.
        this.supertype!!.injectMembers(target)
    }
}
