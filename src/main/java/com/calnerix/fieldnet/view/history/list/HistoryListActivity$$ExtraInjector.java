/*
 * Copies intent extras onto a HistoryListActivity. A missing equipmentId or equipmentName makes
 * inject throw IllegalStateException, while a missing positionUom is simply skipped.
 */
package com.calnerix.fieldnet.view.history.list;

import com.f2prateek.dart.Dart;

public class HistoryListActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.calnerix.fieldnet.view.history.list.HistoryListActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "equipmentId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'equipmentId' for field 'equipmentId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The boxed Integer is unboxed into the int field, so an extra of any other type under this
    // key fails the cast with ClassCastException.
    target.equipmentId = (int) (Integer) object;
    object = finder.getExtra(source, "equipmentName");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'equipmentName' for field 'equipmentName' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.equipmentName = (java.lang.String) object;
    object = finder.getExtra(source, "positionUom");
    // When the extra is absent the field keeps its current value, which is null unless set
    // earlier.
    if (object != null) {
      target.positionUom = (java.lang.String) object;
    }
  }
}
