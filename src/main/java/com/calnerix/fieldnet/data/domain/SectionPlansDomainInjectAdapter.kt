/*
 * Supplies SectionPlansDomain to Dagger. Its binding key is the class name, and the key with the
 * members/ prefix names its member-injection binding. attach must run first to fetch bindings by
 * those string keys. getDependencies then reports AppService as needed for construction and
 * BaseDomain for member injection, and get and injectMembers use both.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService

import dagger.internal.Binding
import dagger.internal.Linker

// Dagger looks this adapter up by the "$$InjectAdapter" class name.
class `SectionPlansDomain$$InjectAdapter` : Binding<SectionPlansDomain>("com.calnerix.fieldnet.data.domain.SectionPlansDomain", "members/com.calnerix.fieldnet.data.domain.SectionPlansDomain", true, SectionPlansDomain::class.java) {
    private var appService: Binding<AppService>? = null
    private var supertype: Binding<BaseDomain>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        appService = linker.requestBinding("com.calnerix.fieldnet.data.AppService", SectionPlansDomain::class.java, javaClass.classLoader) as Binding<AppService>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.data.domain.BaseDomain", SectionPlansDomain::class.java, javaClass.classLoader, false, true) as Binding<BaseDomain>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        getBindings.add(appService)
        injectMembersBindings.add(supertype)
    }

    /**
     * get itself builds a new instance every time it runs, injecting BaseDomain members before
     * returning it.
     */
    override fun get(): SectionPlansDomain {
        val result = SectionPlansDomain(appService!!.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(domain: SectionPlansDomain?) {
        supertype!!.injectMembers(domain)
    }

}
