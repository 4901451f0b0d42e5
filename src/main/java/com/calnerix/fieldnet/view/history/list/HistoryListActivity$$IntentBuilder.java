/*
 * Staged builder for the intent that opens HistoryListActivity. equipmentId must be set first and
 * equipmentName second, and only the AllSet stage offers the optional positionUom and build, so
 * neither required extra can be skipped. Values collect in the Bundler and are copied into the
 * intent when build runs.
 */
package com.calnerix.fieldnet.view.history.list;

public class HistoryListActivity$$IntentBuilder {

  private android.content.Intent intent;

  private com.f2prateek.dart.henson.Bundler bundler;

  public HistoryListActivity$$IntentBuilder(android.content.Context context) {
    bundler = com.f2prateek.dart.henson.Bundler.create();
    intent = new android.content.Intent(context, com.calnerix.fieldnet.view.history.list.HistoryListActivity.class);
  }

  public AfterSettingEquipmentId equipmentId(int equipmentId) {
    bundler.put("equipmentId", equipmentId);
    return new  AfterSettingEquipmentId();
  }
  public class AfterSettingEquipmentId{

    public AllSet equipmentName(java.lang.String equipmentName) {
      bundler.put("equipmentName", equipmentName);
      return new AllSet();
    }
  }
  public class AllSet {

    public AllSet positionUom(java.lang.String positionUom) {
      bundler.put("positionUom", positionUom);
      return this;
    }
    public android.content.Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
