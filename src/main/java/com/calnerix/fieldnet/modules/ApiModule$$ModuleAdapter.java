/*
 * Dagger module adapter for ApiModule that registers five provider bindings under string keys and
 * wires them together. AppService depends on Retrofit, Retrofit depends on OkHttpClient and Gson,
 * and OkHttpClient depends on ConnectivityInterceptor and FieldNetAuthInterceptor, neither of
 * which this module provides. Each adapter resolves its dependencies in attach, lists them in
 * getDependencies for graph checks, and calls the matching ApiModule method in get. Gson and the
 * WebUrl string have no dependencies, so their adapters skip attach.
 */
package com.calnerix.fieldnet.modules;

import com.google.gson.Gson;
import com.calnerix.fieldnet.data.AppService;
import com.calnerix.fieldnet.utils.FieldNetAuthInterceptor;
import com.allelor.module_commons.utils.api.ConnectivityInterceptor;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * A manifest of {@code @Provides} methods for {@link ApiModule}.
 */
public final class ApiModule$$ModuleAdapter extends ModuleAdapter<ApiModule> {
  /**
   * Empty because the module declares no injects, static injections or includes.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ApiModule$$ModuleAdapter() {
    // The last two flags line up with complete = false and library = true on ApiModule, letting
    // the module rely on bindings supplied by another module.
    super(ApiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ApiModule newModule() {
    return new ApiModule();
  }

  @Override
  public void getBindings(BindingsGroup map, ApiModule module) {
    map.contributeProvidesBinding("okhttp3.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("@com.calnerix.fieldnet.modules.names.WebUrl()/java.lang.String", new ProvideWebUrlProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit2.Retrofit", new ProvideRetrofitProvidesAdapter(module));
    map.contributeProvidesBinding("com.calnerix.fieldnet.data.AppService", new ProvideAppServiceProvidesAdapter(module));
  }

  /**
   * A module method that provides a /com.calnerix.fieldnet.data.AppService
   */
  public static final class ProvideAppServiceProvidesAdapter extends ProvidesBinding<AppService> {
    private final ApiModule module;
    /**
     * Stays null until attach runs, so get only works once the linker has attached this binding.
     */
    private Binding<Retrofit> retrofit;

    public ProvideAppServiceProvidesAdapter(ApiModule module) {
      // The true argument marks the binding singleton, matching @Singleton on provideAppService,
      // and setLibrary below mirrors the module's library flag.
      super("com.calnerix.fieldnet.data.AppService", true, "com.calnerix.fieldnet.modules.ApiModule", "provideAppService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring Retrofit here lets the graph check this dependency before any instance is built.
      getBindings.add(retrofit);
    }

    @Override
    public AppService get() {
      // Resolves Retrofit first, which in turn resolves the client and Gson, so asking for
      // AppService builds the whole chain on first use.
      return module.provideAppService(retrofit.get());
    }
  }

  /**
   * A module method that provides a /retrofit2.Retrofit
   */
  public static final class ProvideRetrofitProvidesAdapter extends ProvidesBinding<Retrofit> {
    private final ApiModule module;
    private Binding<OkHttpClient> client;
    private Binding<Gson> gson;

    public ProvideRetrofitProvidesAdapter(ApiModule module) {
      super("retrofit2.Retrofit", true, "com.calnerix.fieldnet.modules.ApiModule", "provideRetrofit");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Both lookups are made on behalf of ApiModule, so a missing binding is reported against
      // that module.
      client = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", ApiModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(client);
      getBindings.add(gson);
    }

    @Override
    public Retrofit get() {
      // Arguments follow the order of provideRetrofit's parameters: client first, then Gson.
      return module.provideRetrofit(client.get(), gson.get());
    }
  }

  /**
   * A module method that provides a /com.google.gson.Gson
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> {
    private final ApiModule module;

    public ProvideGsonProvidesAdapter(ApiModule module) {
      super("com.google.gson.Gson", true, "com.calnerix.fieldnet.modules.ApiModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    /**
     * No attach is needed because provideGson takes no arguments.
     */
    @Override
    public Gson get() {
      return module.provideGson();
    }
  }

  /**
   * A module method that provides a @com.calnerix.fieldnet.modules.names.WebUrl()/java.lang.String
   */
  public static final class ProvideWebUrlProvidesAdapter extends ProvidesBinding<String> {
    private final ApiModule module;

    public ProvideWebUrlProvidesAdapter(ApiModule module) {
      super("@com.calnerix.fieldnet.modules.names.WebUrl()/java.lang.String", true, "com.calnerix.fieldnet.modules.ApiModule", "provideWebUrl");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public String get() {
      // Resolved only when something asks for a String qualified with WebUrl.
      return module.provideWebUrl();
    }
  }

  /**
   * A module method that provides a /okhttp3.OkHttpClient
   */
  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
    private final ApiModule module;
    private Binding<ConnectivityInterceptor> connectivityInterceptor;
    private Binding<FieldNetAuthInterceptor> authInterceptor;

    public ProvideOkHttpClientProvidesAdapter(ApiModule module) {
      super("okhttp3.OkHttpClient", true, "com.calnerix.fieldnet.modules.ApiModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      connectivityInterceptor = (Binding<ConnectivityInterceptor>) linker.requestBinding("com.allelor.module_commons.utils.api.ConnectivityInterceptor", ApiModule.class, getClass().getClassLoader());
      authInterceptor = (Binding<FieldNetAuthInterceptor>) linker.requestBinding("com.calnerix.fieldnet.utils.FieldNetAuthInterceptor", ApiModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(connectivityInterceptor);
      getBindings.add(authInterceptor);
    }

    @Override
    public OkHttpClient get() {
      // Passes the interceptors in parameter order, which also sets the order in which
      // provideOkHttpClient adds them to the client.
      return module.provideOkHttpClient(connectivityInterceptor.get(), authInterceptor.get());
    }
  }
}
