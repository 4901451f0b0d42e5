/*
 * Bound mutable reference to the presenter's loadManagerOriginal property. get and set read and
 * write that property on the presenter given at construction. name, owner and signature describe
 * it for reflection.
 */
package com.calnerix.fieldnet.view.equipment.settings.load

import com.calnerix.fieldnet.data.model.equipment.load.LoadManagement

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Reference to the presenter's loadManagerOriginal property
internal class EquipmentLoadControlPresenterOnBackPressedClosure2(presenter: EquipmentLoadControlPresenter) :
    MutablePropertyReference0(presenter) {

    override fun get(): Any? {
        return (receiver as EquipmentLoadControlPresenter).loadManagerOriginal
    }

    override fun set(value: Any?) {
        (receiver as EquipmentLoadControlPresenter).loadManagerOriginal = value as LoadManagement
    }

    override val name: String
        get() = "loadManagerOriginal"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(EquipmentLoadControlPresenter::class.java)
    }

    /**
     * Names the JVM getter with its LoadManagement return type, so it must stay in step with name
     * if the property is renamed.
     */
    override fun getSignature(): String {
        return "getLoadManagerOriginal()Lcom/calnerix/fieldnet/data/model/equipment/load/LoadManagement;"
    }
}
