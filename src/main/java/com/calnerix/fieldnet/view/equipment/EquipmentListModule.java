/*
 * Dagger module, layered over ApplicationModule, that hands out the IEquipmentListView passed to
 * its constructor as a singleton, so the presenter receives that exact view.
 */
package com.calnerix.fieldnet.view.equipment;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(
        addsTo = ApplicationModule.class,
        injects = {
                EquipmentListActivity.class
        }
)
class EquipmentListModule {

    private IEquipmentListView view;

    EquipmentListModule(final IEquipmentListView view) {
        this.view = view;
    }

    @Provides @Singleton
    IEquipmentListView provideEquipmentListView() {
        return view;
    }
}
