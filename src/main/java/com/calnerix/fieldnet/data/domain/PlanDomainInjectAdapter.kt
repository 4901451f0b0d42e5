/*
 * Lets Dagger create PlanDomain. attach resolves AppService and the members binding of BaseDomain.
 * get builds PlanDomain from the resolved AppService and then injects members, and injectMembers
 * hands the instance to the BaseDomain binding. The true constructor argument marks the binding as
 * a singleton, matching @Singleton on PlanDomain.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService

import dagger.internal.Binding
import dagger.internal.Linker

// Dagger looks this adapter up by the "$$InjectAdapter" class name.
class `PlanDomain$$InjectAdapter` : Binding<PlanDomain>("com.calnerix.fieldnet.data.domain.PlanDomain", "members/com.calnerix.fieldnet.data.domain.PlanDomain", true, PlanDomain::class.java) {
    private var appService: Binding<AppService>? = null
    private var supertype: Binding<BaseDomain>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        appService = linker.requestBinding("com.calnerix.fieldnet.data.AppService", PlanDomain::class.java, javaClass.classLoader) as Binding<AppService>? ?: return
        // The trailing false and true flags let this lookup succeed even when BaseDomain declares
        // no injectable members of its own.
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.data.domain.BaseDomain", PlanDomain::class.java, javaClass.classLoader, false, true) as Binding<BaseDomain>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        getBindings.add(appService)
        injectMembersBindings.add(supertype)
    }

    override fun get(): PlanDomain {
        val result = PlanDomain(appService!!.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(domain: PlanDomain?) {
        supertype!!.injectMembers(domain)
    }

}
