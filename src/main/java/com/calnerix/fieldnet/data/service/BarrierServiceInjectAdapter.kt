/*
 * Supplies BarrierService to a Dagger 1 style object graph. attach resolves the BarrierDomain
 * binding and the BaseService members binding, and getDependencies reports them in separate sets.
 * get builds the service with the domain and then injects the inherited members. Both fields are
 * lateinit, so attach has to succeed before get, getDependencies or injectMembers is called.
 */
package com.calnerix.fieldnet.data.service

import com.calnerix.fieldnet.data.domain.BarrierDomain

import dagger.internal.Binding
import dagger.internal.Linker

class `BarrierService$$InjectAdapter` : Binding<BarrierService>(
    "com.calnerix.fieldnet.data.service.BarrierService", "members/com.calnerix.fieldnet.data.service.BarrierService", true,
    BarrierService::class.java
)
{
    private lateinit var domain: Binding<BarrierDomain>
    private lateinit var supertype: Binding<BaseService>

    override fun attach(linker: Linker)
    {
        // A null lookup returns from attach early. A null domain binding means the supertype
        // lookup never happens.
        domain = linker.requestBinding("com.calnerix.fieldnet.data.domain.BarrierDomain", BarrierService::class.java, javaClass.classLoader) as Binding<BarrierDomain>? ?: return
        supertype = linker.requestBinding("members/com.calnerix.fieldnet.data.service.BaseService", BarrierService::class.java, javaClass.classLoader, false, true) as Binding<BaseService>? ?: return
    }

    override fun getDependencies(injectDependencies: MutableSet<Binding<*>>, supertypeDependencies: MutableSet<Binding<*>>)
    {
        injectDependencies.add(domain)
        supertypeDependencies.add(supertype)
    }

    override fun get(): BarrierService
    {
        val result = BarrierService(domain.get())
        injectMembers(result)
        return result
    }

    override fun injectMembers(`object`: BarrierService)
    {
        supertype.injectMembers(`object`)
    }
}
