/*
 * Bound mutable reference to the presenter's loadManagement property. get and set read and write
 * that property on the presenter given at construction. name, owner and signature describe it for
 * reflection.
 */
package com.calnerix.fieldnet.view.equipment.settings.load

import com.calnerix.fieldnet.data.model.equipment.load.LoadManagement

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Reference to the presenter's loadManagement property
internal class EquipmentLoadControlPresenterOnBackPressedClosure(presenter: EquipmentLoadControlPresenter) :
    MutablePropertyReference0(presenter) {

    override fun get(): Any? {
        return (receiver as EquipmentLoadControlPresenter).loadManagement
    }

    /**
     * The cast to the non-null LoadManagement type makes a null value, or a value of another type,
     * throw.
     */
    override fun set(value: Any?) {
        (receiver as EquipmentLoadControlPresenter).loadManagement = value as LoadManagement
    }

    override val name: String
        get() = "loadManagement"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(EquipmentLoadControlPresenter::class.java)
    }

    override fun getSignature(): String {
        return "getLoadManagement()Lcom/calnerix/fieldnet/data/model/equipment/load/LoadManagement;"
    }
}
