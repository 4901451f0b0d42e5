/*
 * Dagger adapter for HistoryListModule. It records that the module injects HistoryListActivity and
 * has no static injections or includes. It also contributes one provides binding that maps
 * IHistoryListView to the module's provideHistoryListView. The graph uses that binding whenever
 * something, such as the presenter, asks for the view.
 */
package com.calnerix.fieldnet.view.history.list;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class HistoryListModule$$ModuleAdapter extends ModuleAdapter<HistoryListModule> {
  private static final String[] INJECTS = {
    "members/com.calnerix.fieldnet.view.history.list.HistoryListActivity", 
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public HistoryListModule$$ModuleAdapter() {
    // The flags, in order, mean the module does not override other bindings, is complete, and is
    // not a library module.
    super(HistoryListModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, HistoryListModule module) {
    map.contributeProvidesBinding("com.calnerix.fieldnet.view.history.list.IHistoryListView", new ProvideHistoryListViewProvidesAdapter(module));
  }

  /**
   * A implementation which calls {@link HistoryListModule#provideHistoryListView()}.
   */
  public static final class ProvideHistoryListViewProvidesAdapter extends ProvidesBinding<IHistoryListView> {
    private final HistoryListModule module;

    public ProvideHistoryListViewProvidesAdapter(HistoryListModule module) {
      // The true flag makes the view binding a singleton, so the first view returned is reused for
      // later requests.
      super("com.calnerix.fieldnet.view.history.list.IHistoryListView", true, "com.calnerix.fieldnet.view.history.list.HistoryListModule", "provideHistoryListView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IHistoryListView get() {
      return module.provideHistoryListView();
    }
  }
}
