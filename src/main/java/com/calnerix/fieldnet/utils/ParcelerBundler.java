/*
 * Icepick bundler that stores any Parceler-wrappable value as a Parcelable.
 */
package com.calnerix.fieldnet.utils;

import android.os.Bundle;

import icepick.Bundler;

import org.parceler.Parcels;

public class ParcelerBundler<T> implements Bundler<T> {

  @Override public void put(String key, T value, Bundle bundle) {
    bundle.putParcelable(key, Parcels.wrap(value));
  }

  @Override public T get(String key, Bundle bundle) {
    // Unwraps the Parcelable stored by put under the same key.
    return Parcels.unwrap(bundle.getParcelable(key));
  }
}
