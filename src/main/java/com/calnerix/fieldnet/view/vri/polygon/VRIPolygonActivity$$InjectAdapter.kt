/*
 * A Dagger binding that creates and member-injects VRIPolygonActivity. attach looks up a provision
 * binding for VRIPolygonPresenter and a members-only binding for BaseActivity. getDependencies
 * reports both as member-injection dependencies. get builds a new activity and passes it to
 * injectMembers, which fills this class's field and then hands off to the BaseActivity binding.
 * attach must run before the other methods, because they dereference both bindings with `!!`.
 */
package com.calnerix.fieldnet.view.vri.polygon

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

class `VRIPolygonActivity$$InjectAdapter` : Binding<VRIPolygonActivity>("com.calnerix.fieldnet.view.vri.polygon.VRIPolygonActivity", "members/com.calnerix.fieldnet.view.vri.polygon.VRIPolygonActivity", false, VRIPolygonActivity::class.java) {
    private var presenter: Binding<VRIPolygonPresenter>? = null
    private var supertype: Binding<BaseActivity>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.vri.polygon.VRIPolygonPresenter", VRIPolygonActivity::class.java, javaClass.classLoader) as Binding<VRIPolygonPresenter>? ?: return
		// The "members/" key prefix requests a binding that only injects BaseActivity's fields on
		// an existing object rather than constructing one.
		supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", VRIPolygonActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
		injectMembersBindings.add(presenter!!)
		injectMembersBindings.add(supertype!!)
    }

    override fun get(): VRIPolygonActivity {
        val result = VRIPolygonActivity()
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: VRIPolygonActivity) {
        // The presenter field is set first, then the supertype binding injects the fields declared
        // in BaseActivity.
        `object`.presenter = presenter!!.get()
        supertype!!.injectMembers(`object`)
    }

}
