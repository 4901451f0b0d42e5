/*
 * Builds the expansion screen's graph on top of ApplicationModule, to inject ExpansionActivity and
 * to supply the view it was built with.
 */
package com.calnerix.fieldnet.view.expansion

import com.calnerix.fieldnet.modules.ApplicationModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(
        addsTo = ApplicationModule::class,
        injects = [ExpansionActivity::class]
)
class ExpansionModule(var view: IExpansionView) {

    /**
     * Returns the constructor's view as IExpansionView unchanged.
     */
    @Provides
    @Singleton
    fun provideExpansionView() : IExpansionView {
        return view
    }

}
