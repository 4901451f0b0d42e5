/*
 * Dagger module that hands the one IRainfallView it was built with to the graph, extending the
 * application graph to inject RainfallActivity.
 */
package com.calnerix.fieldnet.view.advisor.rainfall

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Provides

import javax.inject.Singleton

@dagger.Module(
        addsTo = ApplicationModule::class,
        injects = arrayOf(
                RainfallActivity::class)
)
class RainfallModule(private val view: IRainfallView) {

    @Provides @Singleton
    fun provideRainfallView(): IRainfallView = view

}
