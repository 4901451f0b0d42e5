/*
 * Supplies an already-built IOptionsOverviewView to OptionsOverviewActivity's graph, which extends
 * ApplicationModule's graph; the provider just returns the constructor argument.
 */
package com.calnerix.fieldnet.view.options

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(injects = arrayOf(OptionsOverviewActivity::class),
        addsTo = ApplicationModule::class)
class OptionsOverviewModule(
    val view: IOptionsOverviewView
) {
    @Provides @Singleton fun provideOptionsOverviewView(): IOptionsOverviewView = view
}
