/*
 * Lets Dagger build BarrierDomain. attach looks up the AppService binding and the BaseDomain
 * members binding, and get constructs the object with AppService before injecting BaseDomain's
 * members into it. attach must run before get or injectMembers, or the !! reads throw.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService

import dagger.internal.Binding
import dagger.internal.Linker

class `BarrierDomain$$InjectAdapter` : Binding<BarrierDomain>("com.calnerix.fieldnet.data.domain.BarrierDomain", "members/com.calnerix.fieldnet.data.domain.BarrierDomain", true, BarrierDomain::class.java) {
    private var appService: Binding<AppService>? = null
    private var supertype: Binding<BaseDomain>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // The "members/" key on the next request asks for field injection of BaseDomain rather
        // than a new instance.
        appService = linker.requestBinding("com.calnerix.fieldnet.data.AppService", BarrierDomain::class.java, javaClass.classLoader) as Binding<AppService>?
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.data.domain.BaseDomain", BarrierDomain::class.java, javaClass.classLoader, false, true) as Binding<BaseDomain>?
    }

    /**
     * The first set lists what get needs and the second what injectMembers needs.
     */
    override fun getDependencies(set: MutableSet<Binding<*>?>, set1: MutableSet<Binding<*>?>) {
        set.add(appService)
        set1.add(supertype)
    }

    override fun get(): BarrierDomain {
        val result = BarrierDomain(appService!!.get())
        // Construction alone leaves any BaseDomain members unset.
        injectMembers(result)
        return result
    }

    override fun injectMembers(barrierDomain: BarrierDomain) {
        supertype!!.injectMembers(barrierDomain)
    }
}
