/*
 * Dagger 1 binding for PlanService. It resolves the PlanDomain binding and BaseService's members
 * binding in attach, then constructs the service and injects the supertype members in get.
 */
package com.calnerix.fieldnet.data.service

import com.calnerix.fieldnet.data.domain.PlanDomain
import dagger.internal.Binding
import dagger.internal.Linker

@Suppress("UNCHECKED_CAST")
class `PlanService$$InjectAdapter` : Binding<PlanService>("com.calnerix.fieldnet.data.service.PlanService", "members/com.calnerix.fieldnet.data.service.PlanService", true, PlanService::class.java) {
    private var domain: Binding<PlanDomain>? = null
    private var supertype: Binding<BaseService>? = null

    override fun attach(linker: Linker) {
        // If the domain binding comes back null, attach returns at once and never requests the
        // supertype binding, leaving both fields null.
        domain = linker.requestBinding("com.calnerix.fieldnet.data.domain.PlanDomain", PlanService::class.java, javaClass.classLoader) as Binding<PlanDomain>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", PlanService::class.java, javaClass.classLoader, false, true) as Binding<BaseService>? ?: return
    }

    /**
     * Relies on attach having filled both fields; a null left by the early return makes !! throw
     * here.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(domain!!)
        injectMembersBindings.add(supertype!!)
    }

    override fun get(): PlanService {
        val result = PlanService(domain!!.get())
        injectMembers(result)
        return result
    }

    /**
     * Delegates to BaseService's members binding, so only the superclass's injected members are
     * set.
     */
    override fun injectMembers(`object`: PlanService) {
        supertype!!.injectMembers(`object`)
    }
}
