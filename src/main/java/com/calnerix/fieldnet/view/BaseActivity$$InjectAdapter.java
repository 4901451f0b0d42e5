/*
 * Dagger members-injection binding for BaseActivity. attach resolves one binding per injected
 * field from its qualifier/type key through the Linker, and getDependencies reports them all so
 * the graph can link them. injectMembers copies each binding's value into the activity and then
 * runs the AppCompatActivity members binding. attach must run before injectMembers, because every
 * field here is null until then.
 */
package com.calnerix.fieldnet.view;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.IntPreference;
import com.allelor.module_commons.prefs.StringPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding between {@link com.calnerix.fieldnet.view.BaseActivity BaseActivity}'s members and the object graph.
 */
public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> {

    /**
     * Each field holds a resolved binding, not the injected value; get() is called on it at every
     * injection.
     */
    private Binding<com.allelor.module_commons.prefs.StringPreference> accessToken;
    private Binding<BooleanPreference> hasNotification;
    private Binding<Application> app;
    private Binding<com.allelor.module_commons.prefs.IntPreference> userId;
    private Binding<BooleanPreference> themePreference;
    private Binding<BooleanPreference> rememberMePreference;
    private Binding<AppCompatActivity> supertype;

    public BaseActivity$$InjectAdapter() {
        // The null provide key and false singleton flag make this a binding that only fills fields
        // of an existing instance and never constructs BaseActivity.
        super(null, "members/com.calnerix.fieldnet.view.BaseActivity", false, BaseActivity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        app = (Binding<Application>) linker.requestBinding("android.app.Application", BaseActivity.class, getClass().getClassLoader());
        // Keys take the form qualifier annotation, slash, type, so only the StringPreference bound
        // under @AccessToken matches, not any other StringPreference.
        accessToken = (Binding<com.allelor.module_commons.prefs.StringPreference>) linker.requestBinding("@com.allelor.module_commons.annotations.auth.AccessToken()/com.allelor.module_commons.prefs.StringPreference", BaseActivity.class, getClass().getClassLoader());
        userId = (Binding<IntPreference>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.UserId()/com.allelor.module_commons.prefs.IntPreference", BaseActivity.class, getClass().getClassLoader());
        themePreference = (Binding<BooleanPreference>) linker.requestBinding(
                "@com.calnerix.fieldnet.modules.names.ThemePreference()/com.allelor.module_commons.prefs.BooleanPreference", BaseActivity.class,
                getClass().getClassLoader());
        hasNotification = (Binding<BooleanPreference>) linker.requestBinding(
                "@com.calnerix.fieldnet.modules.names.HasNotification()/com.allelor.module_commons.prefs.BooleanPreference", BaseActivity.class,
                getClass().getClassLoader());
        rememberMePreference = (Binding<BooleanPreference>) linker.requestBinding(
                "@com.calnerix.fieldnet.modules.names.RememberMe()/com.allelor.module_commons.prefs.BooleanPreference", BaseActivity.class,
                getClass().getClassLoader());
        // The members/ prefix asks for the binding that injects the superclass's own fields, not
        // for one that provides an instance.
        supertype = (Binding<AppCompatActivity>) linker.requestBinding("members/androidx.appcompat.app.AppCompatActivity", BaseActivity.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into the members-injection set and none into getBindings, since
        // nothing here is constructed.
        injectMembersBindings.add(app);
        injectMembersBindings.add(accessToken);
        injectMembersBindings.add(userId);
        injectMembersBindings.add(themePreference);
        injectMembersBindings.add(hasNotification);
        injectMembersBindings.add(rememberMePreference);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(BaseActivity object) {
        // These assignments compile because the target fields in BaseActivity are package-private
        // or protected and this class is in the same package.
        object.app = app.get();
        object.accessToken = accessToken.get();
        object.userId = userId.get();
        object.themePreference = themePreference.get();
        object.hasNotification = hasNotification.get();
        object.rememberMePreference = rememberMePreference.get();
        // Superclass injection runs last, after the fields declared in BaseActivity are set.
        supertype.injectMembers(object);
    }

}
