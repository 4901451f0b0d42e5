/*
 * Lets the Dagger 1 object graph fill SelectVRIPlanActivity's injected fields. First, attach
 * resolves bindings by key for the presenter, the adapter and BaseActivity's own members. Next,
 * getDependencies reports all three as members-injection dependencies. Finally, injectMembers
 * assigns presenter and adapter and passes the activity to the BaseActivity binding so its fields
 * are injected too. attach must run before injectMembers or get, because the bindings start as
 * null.
 */
package com.calnerix.fieldnet.view.vri.list

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

class `SelectVRIPlanActivity$$InjectAdapter` : Binding<SelectVRIPlanActivity> {
    private var presenter: Binding<SelectVRIPlanPresenter>? = null
    private var adapter: Binding<SelectVRIPlanAdapter>? = null
    private var supertype: Binding<BaseActivity>? = null
    /**
     * The first key names the class for provision and the "members/" key names it for field
     * injection. The false argument marks the binding as not a singleton.
     */
    constructor() : super("com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity", "members/com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity", false, com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity::class.java) {
    }
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.vri.list.SelectVRIPlanPresenter", com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity::class.java, javaClass.classLoader) as Binding<SelectVRIPlanPresenter>? ?: return
        adapter = linker.requestBinding("com.calnerix.fieldnet.view.vri.list.SelectVRIPlanAdapter", com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity::class.java, javaClass.classLoader) as Binding<SelectVRIPlanAdapter>? ?: return
        // Unlike the two lookups above, this one passes false for mustHaveInjections and true for
        // library. BaseActivity is therefore allowed to have no injected members.
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(adapter)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(activity: com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity) {
        activity.presenter = presenter!!.get()
        activity.adapter = adapter!!.get()
        supertype!!.injectMembers(activity)
    }

    override fun get(): com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity {
        // Builds an instance directly and still runs field injection on it before returning it.
        val result = com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity()
        injectMembers(result)
        return result
    }

}
