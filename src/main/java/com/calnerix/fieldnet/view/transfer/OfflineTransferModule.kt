/*
 * A Dagger module added to the application graph: it injects OfflineTransferActivity and hands out
 * the view given to its constructor as IOfflineTransferView.
 */
package com.calnerix.fieldnet.view.transfer

import com.calnerix.fieldnet.modules.ApplicationModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(addsTo = ApplicationModule::class, injects = [OfflineTransferActivity::class])
class OfflineTransferModule(private val view: IOfflineTransferView) {

    @Provides
    @Singleton
    fun provideOfflineTransferView(): IOfflineTransferView = view
}
