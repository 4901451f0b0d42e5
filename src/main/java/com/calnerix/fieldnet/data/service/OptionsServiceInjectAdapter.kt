/*
 * Dagger 1 binding for OptionsService. attach resolves the OptionsDomain binding and the members
 * binding of BaseService. get builds the service from the domain and then injects BaseService's
 * members.
 */
package com.calnerix.fieldnet.data.service

import com.calnerix.fieldnet.data.domain.OptionsDomain
import dagger.internal.Binding
import dagger.internal.Linker

@Suppress("UNCHECKED_CAST")
class `OptionsService$$InjectAdapter` : Binding<OptionsService>("com.calnerix.fieldnet.data.service.OptionsService", "members/com.calnerix.fieldnet.data.service.OptionsService", true, OptionsService::class.java) {
    private var domain: Binding<OptionsDomain>? = null
    private var supertype: Binding<BaseService>? = null

    /**
     * Must run before the other overrides; each of them uses !! on these fields and throws if
     * attach has not set them.
     */
    override fun attach(linker: Linker) {
        domain = linker.requestBinding("com.calnerix.fieldnet.data.domain.OptionsDomain", OptionsService::class.java, javaClass.classLoader) as Binding<OptionsDomain>?
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", OptionsService::class.java, javaClass.classLoader, false, true) as Binding<BaseService>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(domain!!)
        injectMembersBindings.add(supertype!!)
    }

    /**
     * Construction comes first, then member injection, so BaseService's fields are set before the
     * instance is returned.
     */
    override fun get(): OptionsService {
        val result = OptionsService(domain!!.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: OptionsService) {
        supertype!!.injectMembers(`object`)
    }
}
