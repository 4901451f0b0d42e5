/*
 * Saves and restores the presenter's historyObjects list in a Bundle, running the value through
 * ParcelerBundler in both directions. restore does nothing when the bundle is null, so on a first
 * launch historyObjects stays null and the presenter fetches from the service.
 */
package com.calnerix.fieldnet.view.history.list;

import android.os.Bundle;

import com.calnerix.fieldnet.utils.ParcelerBundler;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryListPresenter$$Icepick<T extends HistoryListPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H;
  static {
    BUNDLERS.put("historyObjects", new ParcelerBundler<>());
    H = new Injector.Helper("com.calnerix.fieldnet.view.history.list.HistoryListPresenter$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.historyObjects = (List<com.calnerix.fieldnet.data.model.History>) H.getWithBundler(state, "historyObjects");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putWithBundler(state, "historyObjects", target.historyObjects);
  }
}
