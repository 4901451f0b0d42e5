/*
 * Follows the same pattern for expansionOriginal: reads and writes that property on the
 * ExpansionPresenter receiver and reports its name, getter signature and owning class, so it can
 * be passed around as a reference to that property.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.Expansion
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ExpansionOriginalPropertyRef(presenter: ExpansionPresenter) : MutablePropertyReference0(presenter) {
    override fun get(): Any? {
        return (this.receiver as ExpansionPresenter).expansionOriginal
    }

    /**
     * Casting a non-Expansion value throws ClassCastException; null is accepted and stored.
     */
    override fun set(value: Any?) {
        (this.receiver as ExpansionPresenter).expansionOriginal = value as Expansion?
    }

    override val name: String
        get() = "expansionOriginal"

    override fun getSignature(): String {
        return "getExpansionOriginal()Lcom/calnerix/fieldnet/data/model/Expansion;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ExpansionPresenter::class.java)
    }
}
