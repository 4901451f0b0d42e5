/*
 * Supplies dependency injection for the activity. attach asks the linker for the presenter binding
 * and for the BaseActivity members binding, getDependencies reports both, and injectMembers uses
 * them. attach must run before the other methods, because the lateinit binding fields are set only
 * there.
 */
package com.calnerix.fieldnet.view.plan.detail.sectional.range

import com.calnerix.fieldnet.view.BaseActivity

import dagger.internal.Binding
import dagger.internal.Linker

class `SectionalEditRangeSelectActivity$$InjectAdapter`() : Binding<SectionalEditRangeSelectActivity>("com.calnerix.fieldnet.view.plan.detail.sectional.range.SectionalEditRangeSelectActivity", "members/com.calnerix.fieldnet.view.plan.detail.sectional.range.SectionalEditRangeSelectActivity", false, SectionalEditRangeSelectActivity::class.java) {
  private lateinit var presenter : Binding<SectionalEditRangeSelectPresenter>
  private lateinit var supertype : Binding<BaseActivity>


  @Suppress("UNCHECKED_CAST")
  override fun attach(linker : Linker) {
    presenter = linker.requestBinding("com.calnerix.fieldnet.view.plan.detail.sectional.range.SectionalEditRangeSelectPresenter", SectionalEditRangeSelectActivity::class.java, javaClass.getClassLoader()) as Binding<SectionalEditRangeSelectPresenter>? ?: return
    supertype = linker.requestBinding("members/com.calnerix.fieldnet.view.BaseActivity", SectionalEditRangeSelectActivity::class.java, javaClass.getClassLoader(), false, true) as Binding<BaseActivity>? ?: return
  }

  override fun getDependencies(getBindings : MutableSet<Binding<*>>, injectMembersBindings : MutableSet<Binding<*>>) {
    injectMembersBindings.add(presenter)
    injectMembersBindings.add(supertype)
  }

  /**
   * Sets the presenter first, then lets the BaseActivity binding fill in the inherited members.
   */
  override fun injectMembers(member : SectionalEditRangeSelectActivity) {
    member.presenter = presenter.get()
    supertype.injectMembers(member)
  }


  /**
   * Builds a new activity with its no-argument constructor and injects its members at once.
   */
  override fun get() : SectionalEditRangeSelectActivity {
    val result = SectionalEditRangeSelectActivity()

    injectMembers(result)

    return result
  }
}
