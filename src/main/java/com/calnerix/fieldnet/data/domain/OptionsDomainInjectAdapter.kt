/*
 * Builds OptionsDomain instances for Dagger. attach first obtains the bindings for AppService and
 * for BaseDomain's members. get then constructs OptionsDomain with the resolved AppService and
 * runs member injection, which is handed entirely to the BaseDomain binding. attach must run
 * before get or injectMembers, since both read the fields it sets.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService

import dagger.internal.Binding
import dagger.internal.Linker

// Dagger looks this adapter up by the "$$InjectAdapter" class name.
class `OptionsDomain$$InjectAdapter` : Binding<OptionsDomain>("com.calnerix.fieldnet.data.domain.OptionsDomain", "members/com.calnerix.fieldnet.data.domain.OptionsDomain", true, OptionsDomain::class.java) {
    /**
     * Stays null until attach runs; before that, the !! in get throws NullPointerException.
     */
    private var appService: Binding<AppService>? = null
    private var supertype: Binding<BaseDomain>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        appService = linker.requestBinding("com.calnerix.fieldnet.data.AppService", OptionsDomain::class.java, javaClass.classLoader) as Binding<AppService>?
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.data.domain.BaseDomain", OptionsDomain::class.java, javaClass.classLoader, false, true) as Binding<BaseDomain>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        getBindings.add(appService)
        injectMembersBindings.add(supertype)
    }

    override fun get(): OptionsDomain {
        val result = OptionsDomain(appService!!.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(domain: OptionsDomain?) {
        supertype!!.injectMembers(domain)
    }

}
