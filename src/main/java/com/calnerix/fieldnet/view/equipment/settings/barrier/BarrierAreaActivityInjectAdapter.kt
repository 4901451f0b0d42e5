package com.calnerix.fieldnet.view.equipment.settings.barrier

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * A Dagger binding for BarrierAreaActivity. attach resolves the presenter binding and
 * BaseActivity's members binding, and must run before get or injectMembers because both fields are
 * lateinit. Injection sets presenter and then lets the BaseActivity binding fill the inherited
 * members. get also creates a new activity instance, while injectMembers works on an existing one.
 */
class `BarrierAreaActivity$$InjectAdapter` : Binding<BarrierAreaActivity>("com.calnerix.fieldnet.view.equipment.settings.barrier.BarrierAreaActivity", "members/com.calnerix.fieldnet.view.equipment.settings.barrier.BarrierAreaActivity", false, BarrierAreaActivity::class.java) {

    private lateinit var presenter: Binding<BarrierAreaPresenter>
    private lateinit var supertype: Binding<BaseActivity>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.equipment.settings.barrier.BarrierAreaPresenter", BarrierAreaActivity::class.java, javaClass.classLoader) as Binding<BarrierAreaPresenter>? ?: return
        // The last two arguments differ from the presenter request, because this requests members
        // injection for the superclass rather than an instance.
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", BarrierAreaActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>?, injectMembersBindings: MutableSet<Binding<*>>?) {
        // Both bindings are declared as members-injection dependencies. The set must not be null.
        injectMembersBindings!!.add(presenter)
        injectMembersBindings.add(supertype)
    }

    override fun get(): BarrierAreaActivity {
        val result = BarrierAreaActivity()
        injectMembers(result)
        return result
    }

    override fun injectMembers(barrierAreaActivity: BarrierAreaActivity) {
        barrierAreaActivity.presenter = presenter.get()
        supertype.injectMembers(barrierAreaActivity)
    }

}
