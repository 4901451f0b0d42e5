/*
 * Dagger binding that creates ExpansionDomain. attach fetches the AppService binding and
 * BaseDomain's members binding, and get builds the instance and then runs injectMembers on it.
 * attach must come first, because both fields start null.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService

import dagger.internal.Binding
import dagger.internal.Linker

/**
 * A binding which allows Dagger to instantiate and inject the ExpansionDomain
 */
class `ExpansionDomain$$InjectAdapter` : Binding<ExpansionDomain>("com.calnerix.fieldnet.data.domain.ExpansionDomain", "members/com.calnerix.fieldnet.data.domain.ExpansionDomain", true, ExpansionDomain::class.java) {
    private var appService: Binding<AppService>? = null
    private var supertype: Binding<BaseDomain>? = null

    /**
     * The cast is unchecked because requestBinding returns a raw binding for the key string.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        appService = linker.requestBinding("com.calnerix.fieldnet.data.AppService", ExpansionDomain::class.java, javaClass.classLoader) as Binding<AppService>?
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.data.domain.BaseDomain", ExpansionDomain::class.java, javaClass.classLoader, false, true) as Binding<BaseDomain>?
    }

    /**
     * appService is a dependency of get, and supertype only of injectMembers.
     */
    override fun getDependencies(set: MutableSet<Binding<*>?>, set1: MutableSet<Binding<*>?>) {
        set.add(appService)
        set1.add(supertype)
    }

    override fun get(): ExpansionDomain {
        // The constructor takes the AppService resolved by attach.
        val result = ExpansionDomain(appService!!.get())
        injectMembers(result)
        return result
    }

    /**
     * Delegates to the BaseDomain members binding so the superclass's members are injected.
     */
    override fun injectMembers(expansionDomain: ExpansionDomain) {
        supertype!!.injectMembers(expansionDomain)
    }
}
