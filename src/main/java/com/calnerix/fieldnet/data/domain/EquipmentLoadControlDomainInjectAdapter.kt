/*
 * Dagger binding that creates EquipmentLoadControlDomain. attach resolves AppService for the
 * constructor and BaseDomain's members binding for field injection. get then builds the instance
 * and passes it through injectMembers. Both bindings stay null until attach runs, so calling get
 * or injectMembers first throws on the !! reads.
 */
package com.calnerix.fieldnet.data.domain

import com.calnerix.fieldnet.data.AppService

import dagger.internal.Binding
import dagger.internal.Linker

class `EquipmentLoadControlDomain$$InjectAdapter` : Binding<EquipmentLoadControlDomain>("com.calnerix.fieldnet.data.domain.EquipmentLoadControlDomain", "members/com.calnerix.fieldnet.data.domain.EquipmentLoadControlDomain", true, EquipmentLoadControlDomain::class.java) {
    private var appService: Binding<AppService>? = null
    private var supertype: Binding<BaseDomain>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Plain key means an instance of AppService; the next line's "members/" key instead
        // requests injection into an existing object.
        appService = linker.requestBinding("com.calnerix.fieldnet.data.AppService", EquipmentLoadControlDomain::class.java, javaClass.classLoader) as Binding<AppService>?
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.data.domain.BaseDomain", EquipmentLoadControlDomain::class.java, javaClass.classLoader, false, true) as Binding<BaseDomain>?
    }

    /**
     * get depends on appService, while injectMembers depends only on the supertype binding.
     */
    override fun getDependencies(set: MutableSet<Binding<*>?>, set1: MutableSet<Binding<*>?>) {
        set.add(appService)
        set1.add(supertype)
    }

    override fun get(): EquipmentLoadControlDomain {
        val result = EquipmentLoadControlDomain(appService!!.get())
        // Runs supertype injection so BaseDomain's members are filled before the instance is
        // returned.
        injectMembers(result)
        return result
    }

    override fun injectMembers(equipmentLoadControlDomain: EquipmentLoadControlDomain) {
        supertype!!.injectMembers(equipmentLoadControlDomain)
    }
}
