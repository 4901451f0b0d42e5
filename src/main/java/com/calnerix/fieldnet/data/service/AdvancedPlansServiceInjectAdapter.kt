/*
 * Supplies AdvancedPlansService to a Dagger 1 style object graph. attach looks up the bindings the
 * service needs, and getDependencies reports them. get builds the service and injectMembers fills
 * in the BaseService part. attach must run before the other methods, because the lateinit fields
 * it sets are read there.
 */
package com.calnerix.fieldnet.data.service

import com.calnerix.fieldnet.data.domain.AdvancedPlansDomain

import dagger.internal.Binding
import dagger.internal.Linker

class `AdvancedPlansService$$InjectAdapter` : Binding<AdvancedPlansService>(
    "com.calnerix.fieldnet.data.service.AdvancedPlansService", "members/com.calnerix.fieldnet.data.service.AdvancedPlansService", true,
    AdvancedPlansService::class.java
)
{
    private lateinit var domain: Binding<AdvancedPlansDomain>
    private lateinit var supertype: Binding<BaseService>

    override fun attach(linker: Linker)
    {
        // If a lookup yields null, attach returns early. A null domain binding therefore also
        // leaves supertype unrequested and uninitialized.
        domain = linker.requestBinding("com.calnerix.fieldnet.data.domain.AdvancedPlansDomain", AdvancedPlansService::class.java,
            javaClass.classLoader) as Binding<AdvancedPlansDomain>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", AdvancedPlansService::class.java,
            javaClass.classLoader, false, true) as Binding<BaseService>? ?: return
    }

    override fun getDependencies(injectDependencies: MutableSet<Binding<*>>, supertypeDependencies: MutableSet<Binding<*>>)
    {
        injectDependencies.add(domain)
        supertypeDependencies.add(supertype)
    }

    override fun get(): AdvancedPlansService
    {
        val result = AdvancedPlansService(domain.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: AdvancedPlansService)
    {
        supertype.injectMembers(`object`)
    }
}
