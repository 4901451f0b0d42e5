/*
 * A Dagger module built on ApplicationModule that supplies the activity as
 * IOptionsDetailModalView, so the injected presenter can call back into the screen.
 */
package com.calnerix.fieldnet.view.options.modal

import com.calnerix.fieldnet.modules.ApplicationModule
import dagger.Provides
import javax.inject.Singleton

@dagger.Module(
        addsTo = ApplicationModule::class,
        injects = [ OptionsDetailModalActivity::class ]
)
class OptionsDetailModalModule(val view: IOptionsDetailModalView) {

    @Provides @Singleton
    fun provideOptionsDetailModalView(): IOptionsDetailModalView = view
}
