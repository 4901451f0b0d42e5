/*
 * Builds SectionPlansService for Dagger 1. attach asks the linker for the SectionPlansDomain
 * binding and the members binding of BaseService, and getDependencies reports both. get constructs
 * the service from the domain binding and then runs the BaseService member injection on it. attach
 * must run before get or injectMembers, or the non-null assertions throw.
 */
package com.calnerix.fieldnet.data.service

import com.calnerix.fieldnet.data.domain.SectionPlansDomain

import dagger.internal.Binding
import dagger.internal.Linker

// Dagger 1 looks this adapter up by its generated class name.
class `SectionPlansService$$InjectAdapter` : Binding<SectionPlansService>(
    "com.calnerix.fieldnet.data.service.SectionPlansService",
    "members/com.calnerix.fieldnet.data.service.SectionPlansService",
    true,
    com.calnerix.fieldnet.data.service.SectionPlansService::class.java
) {
    /**
     * Both fields stay null until attach runs.
     */
    private var domain: Binding<SectionPlansDomain>? = null
    private var supertype: Binding<com.calnerix.fieldnet.data.service.BaseService>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        domain = linker.requestBinding("com.calnerix.fieldnet.data.domain.SectionPlansDomain", com.calnerix.fieldnet.data.service.SectionPlansService::class.java, javaClass.classLoader) as Binding<SectionPlansDomain>?
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", com.calnerix.fieldnet.data.service.SectionPlansService::class.java, javaClass.classLoader, false, true) as Binding<com.calnerix.fieldnet.data.service.BaseService>?
    }

    /**
     * The domain is needed to construct the service, while the supertype binding only injects
     * members into an instance that already exists.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        getBindings.add(domain)
        injectMembersBindings.add(supertype)
    }

    override fun get(): com.calnerix.fieldnet.data.service.SectionPlansService {
        // Member injection runs after construction, so the BaseService fields are unset while the
        // constructor executes.
        val result = com.calnerix.fieldnet.data.service.SectionPlansService(domain!!.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(member: com.calnerix.fieldnet.data.service.SectionPlansService?) {
        supertype!!.injectMembers(member)
    }
}
