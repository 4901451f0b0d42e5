/*
 * Binds a mutable reference to one ExpansionPresenter's expansion property: get and set go through
 * the stored receiver, while the name, JVM getter signature and owner class describe the property
 * to Kotlin reflection.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.data.model.Expansion
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ExpansionPropertyRef(presenter: ExpansionPresenter) : MutablePropertyReference0(presenter) {
    override fun get(): Any? {
        return (this.receiver as ExpansionPresenter).expansion
    }

    /**
     * A value that is not an Expansion throws ClassCastException; null passes the cast and clears
     * the property.
     */
    override fun set(value: Any?) {
        (this.receiver as ExpansionPresenter).expansion = value as Expansion?
    }

    override val name: String
        get() = "expansion"

    override fun getSignature(): String {
        return "getExpansion()Lcom/calnerix/fieldnet/data/model/Expansion;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ExpansionPresenter::class.java)
    }
}
