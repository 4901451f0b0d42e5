/*
 * A Dagger module that extends the application graph. It supplies the given view as
 * ICenterPointView and allows CenterPointActivity to be injected.
 */
package com.calnerix.fieldnet.view.equipment.settings.center

import com.calnerix.fieldnet.modules.ApplicationModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(
    addsTo = ApplicationModule::class,
    injects = [
        CenterPointActivity::class
    ]
)
class CenterPointModule(private val view: ICenterPointView) {

    /**
     * Always returns the view passed to the constructor.
     */
    @Provides
    @Singleton
    fun provideCenterPointView(): ICenterPointView = view

}
