package com.calnerix.fieldnet.view.vri.auto

import com.calnerix.fieldnet.data.service.DashboardService
import com.calnerix.fieldnet.view.BasePresenter
import dagger.internal.Binding
import dagger.internal.Linker

/**
 * A {@link Linker}-compatible {@link Binding} with a no-arg constructor for {@link VRIAutoPlansPresenter}.
 */
class `VRIAutoPlansPresenter$$InjectAdapter` : Binding<VRIAutoPlansPresenter>("com.calnerix.fieldnet.view.vri.auto.VRIAutoPlansPresenter", "members/com.calnerix.fieldnet.view.vri.auto.VRIAutoPlansPresenter", true, VRIAutoPlansPresenter::class.java) {
	/** Injected dependencies. */
    private lateinit var view: Binding<IVRIAutoPlansView>
    private lateinit var service: Binding<DashboardService>
    private lateinit var supertype: Binding<BasePresenter>

	/**
	 * {@inheritDoc}
	 *
	 * Links all its parameter bindings in preparation for providing an instance.
	 */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        view = linker.requestBinding("com.calnerix.fieldnet.view.vri.auto.IVRIAutoPlansView", VRIAutoPlansPresenter::class.java, javaClass.classLoader) as Binding<IVRIAutoPlansView>? ?: return
        service = linker.requestBinding("com.calnerix.fieldnet.data.service.DashboardService", VRIAutoPlansPresenter::class.java, javaClass.classLoader) as Binding<DashboardService>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BasePresenter", VRIAutoPlansPresenter::class.java, javaClass.classLoader, false, true) as Binding<BasePresenter>? ?: return
    }

	/**
	 * {@inheritDoc}
	 *
	 * Adds all its parameter bindings to {@code getBindings}.
	 */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(view)
        getBindings.add(service)
        injectMembersBindings.add(supertype)
    }

    override fun get(): VRIAutoPlansPresenter {
        val result = VRIAutoPlansPresenter(view.get(), service.get())
        injectMembers(result)
        return result
    }

	/**
	 * {@inheritDoc}
	 *
	 * Injects any {@code @Inject} fields and methods in the provided instance, recursively up the
	 * type hierarchy.  Injected dependencies are retrieved from each parameter binding.
	 */
    override fun injectMembers(t: VRIAutoPlansPresenter) {
        supertype.injectMembers(t)
    }

}
