/*
 * Copies the three launch extras from source into a HistoryDetailActivity's fields, looking each
 * one up by key through the Dart finder. The keys equipmentId, historyId and positionUom are the
 * same ones the intent builder writes. Each extra is required: a null lookup throws
 * IllegalStateException, and any fields assigned before that point keep their values.
 */
package com.calnerix.fieldnet.view.history.detail;

import com.f2prateek.dart.Dart;

public class HistoryDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.calnerix.fieldnet.view.history.detail.HistoryDetailActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "equipmentId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'equipmentId' for field 'equipmentId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The Integer is unboxed into the int field equipmentId.
    target.equipmentId = (java.lang.Integer) object;

    object = finder.getExtra(source, "historyId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'historyId' for field 'historyId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.historyId = (java.lang.Integer) object;

    object = finder.getExtra(source, "positionUom");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'positionUom' for field 'positionUom' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.positionUom = (java.lang.String) object;

  }
}
