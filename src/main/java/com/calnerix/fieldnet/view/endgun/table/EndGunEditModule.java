/*
 * Extends the application graph with one binding that returns the view given to the constructor,
 * so IEndGunEditView injections in this screen receive that activity.
 */
package com.calnerix.fieldnet.view.endgun.table;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = ApplicationModule.class,
        injects = {
                EndGunEditActivity.class
        }
)
class EndGunEditModule {
    private IEndGunEditView view;

    EndGunEditModule(IEndGunEditView view) {
        this.view = view;
    }

    @Provides
    @Singleton
    IEndGunEditView provideEndGunTableView() {
        return view;
    }
}
