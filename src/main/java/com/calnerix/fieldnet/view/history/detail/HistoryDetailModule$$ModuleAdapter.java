/*
 * Describes HistoryDetailModule to Dagger: the members key it may inject, no static injections or
 * includes, and a single provides binding. getBindings registers that binding under the
 * IHistoryDetailView key, and its adapter calls the module's provideHistoryDetailView on each get.
 */
package com.calnerix.fieldnet.view.history.detail;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class HistoryDetailModule$$ModuleAdapter extends ModuleAdapter<HistoryDetailModule> {
  private static final String[] INJECTS = { "members/com.calnerix.fieldnet.view.history.detail.HistoryDetailActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public HistoryDetailModule$$ModuleAdapter() {
    super(HistoryDetailModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, HistoryDetailModule module) {
    // This key string must match the one HistoryDetailPresenter's adapter requests for its view,
    // or the presenter cannot be built.
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.history.detail.IHistoryDetailView", new ProvideHistoryDetailViewProvidesAdapter(module));
  }

  public static final class ProvideHistoryDetailViewProvidesAdapter extends ProvidesBinding<IHistoryDetailView> {
    private final HistoryDetailModule module;

    public ProvideHistoryDetailViewProvidesAdapter(HistoryDetailModule module) {
      super("com.calnerix.fieldnet.view.history.detail.IHistoryDetailView", true, "com.calnerix.fieldnet.view.history.detail.HistoryDetailModule", "provideHistoryDetailView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IHistoryDetailView get() {
      return module.provideHistoryDetailView();
    }
  }
}
