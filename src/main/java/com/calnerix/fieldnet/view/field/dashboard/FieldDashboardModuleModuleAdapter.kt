/*
 * Registers FieldDashboardModule with the Dagger graph. The base class gets the module class, the
 * FieldDashboardActivity members key and empty static-injection and include lists. getBindings
 * contributes one provides binding under the IFieldDashboardView key, and that binding calls
 * provideFieldDashboardView on each get.
 */
package com.calnerix.fieldnet.view.field.dashboard

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

public class `FieldDashboardModule$$ModuleAdapter` : ModuleAdapter<FieldDashboardModule>(
    FieldDashboardModule :: class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    true,
    false
) {

  public companion object{

  private val INJECTS:Array<String> = arrayOf("members/com.calnerix.fieldnet.view.field.dashboard.FieldDashboardActivity")

  private val STATIC_INJECTIONS:Array<Class<out Any>> = arrayOf()

  private val INCLUDES:Array<Class<out Any>> = arrayOf()
  }

  public override fun getBindings(graph: BindingsGroup?, module: FieldDashboardModule?) {
    graph!!.contributeProvidesBinding("com.calnerix.fieldnet.view.field.dashboard.IFieldDashboardView", ProvideFieldDashboardViewProvidesAdapter(module))
  }

  public class ProvideFieldDashboardViewProvidesAdapter(
      private val module: FieldDashboardModule?
      ) : ProvidesBinding<IFieldDashboardView>("com.calnerix.fieldnet.view.field.dashboard.IFieldDashboardView", true, "com.calnerix.fieldnet.view.field.dashboard.FieldDashboardModule", "provideFieldDashboardView") {
    init {
      setLibrary(false)
    }
    /**
     * A null module fails here with a NullPointerException.
     */
    public override fun get(): IFieldDashboardView = module!!.provideFieldDashboardView()
  }
}
