/*
 * Dagger module that extends the application graph for LoginActivity and supplies the activity it
 * was built with whenever an ILoginView is needed.
 */
package com.calnerix.fieldnet.view.login;

import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        addsTo = ApplicationModule.class,
        injects = {
                LoginActivity.class,
        })
class LoginModule {

    private ILoginView view;

    LoginModule(ILoginView view) {
        this.view = view;
    }

    @Provides @Singleton
    ILoginView provideLoginView() {
        return view;
    }
}
