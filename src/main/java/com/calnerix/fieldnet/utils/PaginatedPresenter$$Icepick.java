/*
 * Copies PaginatedPresenter's three @State fields to and from a Bundle, under keys prefixed by the
 * class-name string given to the helper.
 */
package com.calnerix.fieldnet.utils;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PaginatedPresenter$$Icepick<T extends PaginatedPresenter> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.calnerix.fieldnet.utils.PaginatedPresenter$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle leaves the target's current values and the superclass state untouched.
    if (state == null) return;
    target.nextPageNumber = H.getInt(state, "nextPageNumber");
    target.isLoading = H.getBoolean(state, "isLoading");
    target.onFinalPage = H.getBoolean(state, "onFinalPage");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass state is written first, and restore likewise reads this class's fields before
    // delegating.
    super.save(target, state);
    H.putInt(state, "nextPageNumber", target.nextPageNumber);
    H.putBoolean(state, "isLoading", target.isLoading);
    H.putBoolean(state, "onFinalPage", target.onFinalPage);
  }
}
