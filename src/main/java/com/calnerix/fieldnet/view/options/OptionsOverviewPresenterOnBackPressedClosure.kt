/*
 * Wraps one presenter's options property as a bound, mutable Kotlin property reference, so code
 * can read or replace that value through the KMutableProperty0 interface.
 */
package com.calnerix.fieldnet.view.options

import com.calnerix.fieldnet.data.model.Options
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class OptionsOverviewPresenterOnBackPressedClosure(receiver : OptionsOverviewPresenter) : MutablePropertyReference0(receiver) {

	override fun getOwner() : KDeclarationContainer = Reflection.getOrCreateKotlinClass(OptionsOverviewPresenter::class.java)

	override val name : String
		get() = "options"

	/**
	 * JVM descriptor of the getter: no arguments, returns Options.
	 */
	override fun getSignature() : String = "getOptions()Lcom/calnerix/fieldnet/data/model/Options;"

	override fun get() : Any? = (receiver as OptionsOverviewPresenter).options

	/**
	 * The non-null cast means null or a non-Options value throws here instead of being stored.
	 */
	override fun set(value : Any?) {
		(receiver as OptionsOverviewPresenter).options = value as Options
	}

}
