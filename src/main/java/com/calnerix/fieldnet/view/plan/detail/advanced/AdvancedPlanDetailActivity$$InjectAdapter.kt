/*
 * Dagger binding that creates and member-injects AdvancedPlanDetailActivity. attach resolves two
 * bindings through the Linker: the presenter binding and the BaseActivity members binding.
 * getDependencies reports both as members-injection dependencies, and get and injectMembers then
 * use them. attach must run before injectMembers, since both fields start null and are
 * dereferenced with !!.
 */
package com.calnerix.fieldnet.view.plan.detail.advanced

import com.calnerix.fieldnet.view.BaseActivity
import dagger.internal.Binding
import dagger.internal.Linker

// Looked up by name through Dagger's reflective adapter loading, so the generated name is kept.
public class `AdvancedPlanDetailActivity$$InjectAdapter` : Binding<AdvancedPlanDetailActivity>("com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailActivity", "members/com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailActivity", false, AdvancedPlanDetailActivity::class.java) {
  private var presenter: Binding<AdvancedPlanDetailPresenter>? = null
  private var supertype: Binding<BaseActivity>? = null

  @Suppress("UNCHECKED_CAST")
  override fun attach(linker: Linker) {
    // If the linker returns null here, attach returns early and supertype is also left null.
    presenter = linker.requestBinding("com.calnerix.fieldnet.view.plan.detail.advanced.AdvancedPlanDetailPresenter", AdvancedPlanDetailActivity::class.java, javaClass.classLoader) as Binding<AdvancedPlanDetailPresenter>? ?: return
    supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", AdvancedPlanDetailActivity::class.java, javaClass.classLoader, false, true) as Binding<BaseActivity>? ?: return
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
    injectMembersBindings.add(presenter)
    injectMembersBindings.add(supertype)
  }

  override fun get(): AdvancedPlanDetailActivity {
    val result = AdvancedPlanDetailActivity()
    injectMembers(result)
    return result
  }

  override fun injectMembers(`object`: AdvancedPlanDetailActivity) {
    // The presenter is set first, then the supertype binding injects BaseActivity's own fields
    // into the same object.
    `object`.presenter = presenter!!.get()
    supertype!!.injectMembers(`object`)
  }

}
