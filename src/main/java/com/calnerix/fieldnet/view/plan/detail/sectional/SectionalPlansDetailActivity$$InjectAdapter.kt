/*
 * Injects SectionalPlansDetailActivity's members through Dagger's runtime Binding API. attach must
 * run first: it looks up the presenter binding and the BaseActivity members binding from the
 * Linker. getDependencies reports both so the graph links them. injectMembers sets the presenter
 * field, then hands the object to the supertype binding for BaseActivity's own fields. get builds
 * a fresh activity and injects it.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional

import com.calnerix.fieldnet.view.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

/** [SectionalPlansDetailActivity]'s members injector.  */
@Suppress("UNCHECKED_CAST")
class `SectionalPlansDetailActivity$$InjectAdapter` : Binding<SectionalPlansDetailActivity>(
        "com.calnerix.fieldnet.view.plan.detail.sectional.SectionalPlansDetailActivity",
        "members/com.calnerix.fieldnet.view.plan.detail.sectional.SectionalPlansDetailActivity",
        false,
        SectionalPlansDetailActivity::class.java) {
    private lateinit var presenter: Binding<SectionalPlansDetailPresenter>
    private lateinit var supertype: Binding<BaseActivity>

    override fun attach(linker: Linker) {
        // If the Linker returns null, attach returns early and leaves the lateinit fields unset,
        // so later use of them throws UninitializedPropertyAccessException.
        presenter = linker.requestBinding("com.calnerix.fieldnet.view.plan.detail.sectional.SectionalPlansDetailPresenter", SectionalPlansDetailActivity::class.java, javaClass.classLoader) as Binding<SectionalPlansDetailPresenter>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", SectionalPlansDetailActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>,
                                 injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(supertype)
    }

    override fun get(): SectionalPlansDetailActivity {
        val activity = SectionalPlansDetailActivity()
        injectMembers(activity)
        return activity
    }

    override fun injectMembers(`object`: SectionalPlansDetailActivity) {
        `object`.presenter = presenter.get()
        supertype.injectMembers(`object`)
    }

}
