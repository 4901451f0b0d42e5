package com.calnerix.fieldnet;

import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.data.service.AuthService;
import com.calnerix.fieldnet.data.service.SettingsService;
import com.calnerix.fieldnet.modules.ApplicationModule;

import dagger.Module;

/** Lets a test take the app's own services from its object graph, as a screen module lets its screen. */
@Module(addsTo = ApplicationModule.class, injects = {AppService.class, AuthService.class, SettingsService.class}, library = true)
public class ServiceTestModule {
}
