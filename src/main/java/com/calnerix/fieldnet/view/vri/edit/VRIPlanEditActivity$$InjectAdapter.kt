package com.calnerix.fieldnet.view.vri.edit

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * Binding that creates {@link com.calnerix.fieldnet.view.vri.edit.VRIPlanEditActivity} and injects its fields.
 */
class `VRIPlanEditActivity$$InjectAdapter` : Binding<VRIPlanEditActivity>(
        "com.calnerix.fieldnet.view.vri.edit.VRIPlanEditActivity",
        "members/com.calnerix.fieldnet.view.vri.edit.VRIPlanEditActivity", false,
        VRIPlanEditActivity::class.java) {
    private var presenter: Binding<VRIPlanEditPresenter>? = null
    private var supertype: Binding<BaseActivity>? = null

    /**
     * {@inheritDoc}
     *
     * Note: This method should only used by {@link dagger.ObjectGraph}
     *     internals and shouldn't be used in normal code.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        presenter = linker.requestBinding(
                "com.calnerix.fieldnet.view.vri.edit.VRIPlanEditPresenter",
                VRIPlanEditActivity::class.java, javaClass.classLoader) as Binding<VRIPlanEditPresenter>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity",
                VRIPlanEditActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
    }

    /**
     * {@inheritDoc}
     *
     * Note: This method should only used by {@link dagger.ObjectGraph}
     *     internals and shouldn't be used in normal code.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(presenter)
        injectMembersBindings.add(supertype)
    }

    /**
     * {@inheritDoc}
     *
     * Note: This method should only used by {@link dagger.ObjectGraph}
     *     internals and shouldn't be used in normal code.
     */
    override fun get(): VRIPlanEditActivity {
        val result = VRIPlanEditActivity()
        injectMembers(result)
        return result
    }

    /**
     * {@inheritDoc}
     *
     * Note: This method should only used by {@link dagger.ObjectGraph}
     *     internals and shouldn't be used in normal code.
     */
    override fun injectMembers(`object`: VRIPlanEditActivity) {
        `object`.presenter = presenter!!.get()
        supertype!!.injectMembers(`object`)
    }
}
