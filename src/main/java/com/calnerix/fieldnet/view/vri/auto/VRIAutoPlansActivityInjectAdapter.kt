/*
 * Dagger members-injection binding for VRIAutoPlansActivity. attach resolves the presenter binding
 * and the BaseActivity members binding through the Linker, and getDependencies reports both.
 * injectMembers fills the presenter field and then lets the BaseActivity binding inject the
 * inherited fields. attach must run before get or injectMembers, because both bindings stay null
 * until then and are dereferenced with !!.
 */
package com.calnerix.fieldnet.view.vri.auto

import com.calnerix.fieldnet.view.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

class `VRIAutoPlansActivity$$InjectAdapter` : Binding<VRIAutoPlansActivity>(
        "com.calnerix.fieldnet.view.vri.auto.VRIAutoPlansActivity",
        "members/com.calnerix.fieldnet.view.vri.auto.VRIAutoPlansActivity",
        false,
        VRIAutoPlansActivity::class.java) {
    private var presenter: Binding<VRIAutoPlansPresenter>? = null
    private var supertype: Binding<BaseActivity>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        presenter = linker.requestBinding(
                "com.calnerix.fieldnet.view.vri.auto.VRIAutoPlansPresenter", VRIAutoPlansActivity::class.java,
                javaClass.classLoader) as Binding<VRIAutoPlansPresenter>? ?: return
        // The members/ key asks only for BaseActivity's field injection, not for a way to
        // construct one.
        supertype = linker.requestBinding(
                "members/com.calnerix.fieldnet.view.BaseActivity", VRIAutoPlansActivity::class.java,
                javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: Set<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenter!!)
        injectMembersBindings.add(supertype!!)
    }

    override fun get(): VRIAutoPlansActivity {
        // Builds with the no-argument constructor, then injects into that instance.
        val result = VRIAutoPlansActivity()
        injectMembers(result)
        return result
    }

    override fun injectMembers(activity: VRIAutoPlansActivity) {
        // The subclass field is set first, then the supertype fields, all on the same instance.
        activity.presenter = presenter!!.get()
        supertype!!.injectMembers(activity)
    }
}
