/*
 * Registers each @Provides method of ApplicationModule with the Dagger 1 object graph under a
 * string key, one ProvidesBinding subclass per method. The graph collects the adapters through
 * getBindings, then calls attach on each so it can look up the bindings of its parameters by key,
 * getDependencies so those links can be checked, and finally get, which calls the module method
 * with the resolved values. Only SharedPreferences and the three map preferences appear as
 * parameters; Application and SharedPreferences come from the module alone.
 */
package com.calnerix.fieldnet.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.calnerix.fieldnet.data.model.MapInfoPreferences;
import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.FloatPreference;
import com.allelor.module_commons.prefs.IntPreference;
import com.allelor.module_commons.prefs.StringPreference;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manifest of {@code @Provides} methods for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  /**
   * Members-injection key for PushUtil, matching injects = PushUtil.class on the module; the
   * "members/" prefix asks for field injection of an existing object rather than a provided
   * instance.
   */
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.utils.PushUtil", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * ApiModule joins the same graph, matching includes = ApiModule.class on the module.
   */
  private static final Class<?>[] INCLUDES = { ApiModule.class, };

  public ApplicationModule$$ModuleAdapter() {
    // The flags are overrides false, complete true and library true: these bindings may not
    // replace others, every dependency must be found within this module and its includes, and
    // bindings nobody injects are not reported.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ApplicationModule module) {
    // A key is the qualifier annotation's string form, a slash, then the type name, or the bare
    // type name when unqualified; each key must match character for character the string another
    // adapter passes to requestBinding, or that dependency is not found.
    map.contributeProvidesBinding("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("@com.allelor.module_commons.annotations.auth.AccessToken()/com.allelor.module_commons.prefs.StringPreference", new ProvideAccessTokenProvidesAdapter(module));
    map.contributeProvidesBinding("@com.calnerix.fieldnet.modules.names.UserId()/com.allelor.module_commons.prefs.IntPreference", new ProvideUserIdProvidesAdapter(module));
    map.contributeProvidesBinding("@com.calnerix.fieldnet.modules.names.RememberMe()/com.allelor.module_commons.prefs.BooleanPreference", new ProvideRememberMeProvidesAdapter(module));
    map.contributeProvidesBinding("@com.calnerix.fieldnet.modules.names.ThemePreference()/com.allelor.module_commons.prefs.BooleanPreference", new ProvideThemePreferenceProvidesAdapter(module));
    map.contributeProvidesBinding("@com.calnerix.fieldnet.modules.names.HasNotification()/com.allelor.module_commons.prefs.BooleanPreference", new ProvideHasNotificationProvidesAdapter(module));
    map.contributeProvidesBinding("@com.calnerix.fieldnet.modules.names.MapType()/com.allelor.module_commons.prefs.IntPreference", new ProvideMapTypeProvidesAdapter(module));
    map.contributeProvidesBinding("@com.calnerix.fieldnet.modules.names.MapLatLong()/com.allelor.module_commons.prefs.StringPreference", new ProvideMapLatLongProvidesAdapter(module));
    map.contributeProvidesBinding("@com.calnerix.fieldnet.modules.names.MapZoom()/com.allelor.module_commons.prefs.FloatPreference", new ProvideMapZoomProvidesAdapter(module));
    // Contributing its binding touches none of its three dependencies; they are looked up by key
    // only later, in attach.
    map.contributeProvidesBinding("com.calnerix.fieldnet.data.model.MapInfoPreferences", new ProvideMapInfoPreferencesProvidesAdapter(module));
  }

  /**
   * A module method that provides a /android.app.Application
   */
  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> {
    /**
     * Module instance whose provide method get calls; the adapter stores no provided value itself.
     */
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      // The arguments are the key, the singleton flag (true, matching @Singleton, so the graph
      // keeps one instance for the key), and the module class and method name that say where the
      // binding comes from.
      super("android.app.Application", true, "com.calnerix.fieldnet.modules.ApplicationModule", "provideApplication");
      this.module = module;
      // Marks the binding as library, so the graph does not report it when nothing injects it.
      setLibrary(true);
    }

    @Override
    public Application get() {
      // Needs no other binding, so this adapter overrides neither attach nor getDependencies.
      return module.provideApplication();
    }
  }

  /**
   * A module method that provides a /android.content.SharedPreferences
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> {
    private final ApplicationModule module;

    public ProvideSharedPreferencesProvidesAdapter(ApplicationModule module) {
      // Also singleton, so every preference wrapper below receives one shared SharedPreferences.
      super("android.content.SharedPreferences", true, "com.calnerix.fieldnet.modules.ApplicationModule", "provideSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SharedPreferences get() {
      // The module reads the application's default preferences file here.
      return module.provideSharedPreferences();
    }
  }

  /**
   * A module method that provides a @com.allelor.module_commons.annotations.auth.AccessToken()/com.allelor.module_commons.prefs.StringPreference
   */
  public static final class ProvideAccessTokenProvidesAdapter extends ProvidesBinding<StringPreference> {
    private final ApplicationModule module;
    /**
     * Null until attach fills it, so calling get before attach throws a NullPointerException.
     */
    private Binding<SharedPreferences> preferences;

    public ProvideAccessTokenProvidesAdapter(ApplicationModule module) {
      // The AccessToken qualifier in the key separates this StringPreference from the MapLatLong
      // one.
      super("@com.allelor.module_commons.annotations.auth.AccessToken()/com.allelor.module_commons.prefs.StringPreference", true, "com.calnerix.fieldnet.modules.ApplicationModule", "provideAccessToken");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Asks the linker for the SharedPreferences binding by its bare key, naming
      // ApplicationModule as the class that requires it.
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported so the graph can check and link the dependency before this binding is used;
      // injectMembersBindings stays untouched because nothing here is field-injected.
      getBindings.add(preferences);
    }

    @Override
    public StringPreference get() {
      // Resolves SharedPreferences first, then lets the module wrap the "access_token" entry,
      // whose default is null.
      return module.provideAccessToken(preferences.get());
    }
  }

  /**
   * A module method that provides a @com.calnerix.fieldnet.modules.names.UserId()/com.allelor.module_commons.prefs.IntPreference
   */
  public static final class ProvideUserIdProvidesAdapter extends ProvidesBinding<IntPreference> {
    private final ApplicationModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideUserIdProvidesAdapter(ApplicationModule module) {
      // The UserId qualifier is what keeps this IntPreference apart from the MapType one.
      super("@com.calnerix.fieldnet.modules.names.UserId()/com.allelor.module_commons.prefs.IntPreference", true, "com.calnerix.fieldnet.modules.ApplicationModule", "provideUserId");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Same key as the other wrappers, so all of them read and write one preferences file.
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override
    public IntPreference get() {
      // Wraps "user_id" with default 0, which callers see until an id is stored.
      return module.provideUserId(preferences.get());
    }
  }

  /**
   * A module method that provides a @com.calnerix.fieldnet.modules.names.RememberMe()/com.allelor.module_commons.prefs.BooleanPreference
   */
  public static final class ProvideRememberMeProvidesAdapter extends ProvidesBinding<BooleanPreference> {
    private final ApplicationModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideRememberMeProvidesAdapter(ApplicationModule module) {
      // Shares the BooleanPreference type with two other bindings; only the RememberMe qualifier
      // in the key tells them apart.
      super("@com.calnerix.fieldnet.modules.names.RememberMe()/com.allelor.module_commons.prefs.BooleanPreference", true, "com.calnerix.fieldnet.modules.ApplicationModule", "provideRememberMe");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override
    public BooleanPreference get() {
      // Wraps "remember_me", false until something is stored.
      return module.provideRememberMe(preferences.get());
    }
  }

  /**
   * A module method that provides a @com.calnerix.fieldnet.modules.names.ThemePreference()/com.allelor.module_commons.prefs.BooleanPreference
   */
  public static final class ProvideThemePreferenceProvidesAdapter extends ProvidesBinding<BooleanPreference> {
    private final ApplicationModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideThemePreferenceProvidesAdapter(ApplicationModule module) {
      // Bound under the ThemePreference qualifier, while the stored key the module uses is
      // "dark_theme".
      super("@com.calnerix.fieldnet.modules.names.ThemePreference()/com.allelor.module_commons.prefs.BooleanPreference", true, "com.calnerix.fieldnet.modules.ApplicationModule", "provideThemePreference");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override
    public BooleanPreference get() {
      // Wraps "dark_theme" with default false.
      return module.provideThemePreference(preferences.get());
    }
  }

  /**
   * A module method that provides a @com.calnerix.fieldnet.modules.names.HasNotification()/com.allelor.module_commons.prefs.BooleanPreference
   */
  public static final class ProvideHasNotificationProvidesAdapter extends ProvidesBinding<BooleanPreference> {
    private final ApplicationModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideHasNotificationProvidesAdapter(ApplicationModule module) {
      super("@com.calnerix.fieldnet.modules.names.HasNotification()/com.allelor.module_commons.prefs.BooleanPreference", true, "com.calnerix.fieldnet.modules.ApplicationModule", "provideHasNotification");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override
    public BooleanPreference get() {
      // Wraps "has_notification" with default false.
      return module.provideHasNotification(preferences.get());
    }
  }

  /**
   * A module method that provides a @com.calnerix.fieldnet.modules.names.MapType()/com.allelor.module_commons.prefs.IntPreference
   */
  public static final class ProvideMapTypeProvidesAdapter extends ProvidesBinding<IntPreference> {
    private final ApplicationModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideMapTypeProvidesAdapter(ApplicationModule module) {
      // MapType-qualified; the MapInfoPreferences adapter requests this exact key.
      super("@com.calnerix.fieldnet.modules.names.MapType()/com.allelor.module_commons.prefs.IntPreference", true, "com.calnerix.fieldnet.modules.ApplicationModule", "provideMapType");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override
    public IntPreference get() {
      // Wraps "map_type" with default GoogleMap.MAP_TYPE_SATELLITE.
      return module.provideMapType(preferences.get());
    }
  }

  /**
   * A module method that provides a @com.calnerix.fieldnet.modules.names.MapLatLong()/com.allelor.module_commons.prefs.StringPreference
   */
  public static final class ProvideMapLatLongProvidesAdapter extends ProvidesBinding<StringPreference> {
    private final ApplicationModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideMapLatLongProvidesAdapter(ApplicationModule module) {
      // MapLatLong-qualified; the MapInfoPreferences adapter requests this exact key.
      super("@com.calnerix.fieldnet.modules.names.MapLatLong()/com.allelor.module_commons.prefs.StringPreference", true, "com.calnerix.fieldnet.modules.ApplicationModule", "provideMapLatLong");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override
    public StringPreference get() {
      // Wraps "map_lat_lng" with default null.
      return module.provideMapLatLong(preferences.get());
    }
  }

  /**
   * A module method that provides a @com.calnerix.fieldnet.modules.names.MapZoom()/com.allelor.module_commons.prefs.FloatPreference
   */
  public static final class ProvideMapZoomProvidesAdapter extends ProvidesBinding<FloatPreference> {
    private final ApplicationModule module;
    private Binding<SharedPreferences> preferences;

    public ProvideMapZoomProvidesAdapter(ApplicationModule module) {
      // MapZoom-qualified; the MapInfoPreferences adapter requests this exact key.
      super("@com.calnerix.fieldnet.modules.names.MapZoom()/com.allelor.module_commons.prefs.FloatPreference", true, "com.calnerix.fieldnet.modules.ApplicationModule", "provideMapZoom");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override
    public FloatPreference get() {
      // Wraps "map_zoom" with default 0f.
      return module.provideMapZoom(preferences.get());
    }
  }

  /**
   * A module method that provides a /com.calnerix.fieldnet.data.model.MapInfoPreferences
   */
  public static final class ProvideMapInfoPreferencesProvidesAdapter extends ProvidesBinding<MapInfoPreferences> {
    private final ApplicationModule module;
    /**
     * Three dependencies instead of SharedPreferences: this binding is built from other bindings
     * of this module, not from the file directly.
     */
    private Binding<StringPreference> latLng;
    private Binding<IntPreference> mapType;
    private Binding<FloatPreference> zoom;

    public ProvideMapInfoPreferencesProvidesAdapter(ApplicationModule module) {
      super("com.calnerix.fieldnet.data.model.MapInfoPreferences", true, "com.calnerix.fieldnet.modules.ApplicationModule", "provideMapInfoPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The qualifier part of each key picks among bindings of the same wrapper type; for example,
      // the bare IntPreference name would match neither UserId nor MapType.
      latLng = (Binding<StringPreference>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.MapLatLong()/com.allelor.module_commons.prefs.StringPreference", ApplicationModule.class, getClass().getClassLoader());
      mapType = (Binding<IntPreference>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.MapType()/com.allelor.module_commons.prefs.IntPreference", ApplicationModule.class, getClass().getClassLoader());
      zoom = (Binding<FloatPreference>) linker.requestBinding("@com.calnerix.fieldnet.modules.names.MapZoom()/com.allelor.module_commons.prefs.FloatPreference", ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All three are reported so each is linked before get runs.
      getBindings.add(latLng);
      getBindings.add(mapType);
      getBindings.add(zoom);
    }

    @Override
    public MapInfoPreferences get() {
      // Argument order matches provideMapInfoPreferences (lat/long, type, zoom); as each
      // dependency is singleton, the result holds the same wrappers injected elsewhere under those
      // qualifiers.
      return module.provideMapInfoPreferences(latLng.get(), mapType.get(), zoom.get());
    }
  }
}
