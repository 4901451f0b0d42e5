/*
 * Lets Dagger build and fill a GrowthStagesActivity. attach looks up the bindings for the
 * presenter, the adapter and BaseActivity's members, and injectMembers copies their values into
 * the activity. attach must run before getDependencies, get or injectMembers, because the lateinit
 * bindings are only set there and reading them earlier throws.
 */
package com.calnerix.fieldnet.view.advisor.zones.stages

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

class `GrowthStagesActivity$$InjectAdapter` : Binding<GrowthStagesActivity>("com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesActivity", "members/com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesActivity", false,
	GrowthStagesActivity::class.java)
{
	private lateinit var presenter: Binding<GrowthStagesPresenter>
	private lateinit var adapter: Binding<GrowthStagesAdapter>
	private lateinit var supertype: Binding<BaseActivity>

	@Suppress("UNCHECKED_CAST")
	override fun attach(linker: Linker)
	{
		presenter = linker.requestBinding("com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesPresenter", GrowthStagesActivity::class.java, javaClass.classLoader) as Binding<GrowthStagesPresenter>? ?: return
		adapter = linker.requestBinding("com.calnerix.fieldnet.view.advisor.zones.stages.GrowthStagesAdapter", GrowthStagesActivity::class.java, javaClass.classLoader) as Binding<GrowthStagesAdapter>? ?: return
		// Requested under the members/ key, so this binding fills BaseActivity's own fields on an
		// existing object instead of providing an instance.
		supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", GrowthStagesActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
	}

	override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>)
	{
		injectMembersBindings.add(presenter!!)
		injectMembersBindings.add(adapter!!)
		injectMembersBindings.add(supertype!!)
	}

	override fun get(): GrowthStagesActivity
	{
		val result = GrowthStagesActivity()
		injectMembers(result)
		return result
	}

	override fun injectMembers(`object`: GrowthStagesActivity)
	{
		`object`.presenter = presenter!!.get()
		`object`.adapter = adapter!!.get()
		// This class's fields are set first, then the base class fills its own fields on the same
		// object.
		supertype!!.injectMembers(`object`)
	}

}
