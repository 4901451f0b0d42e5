/*
 * Builds an Intent that starts HistoryDetailActivity, with its three extras set in a fixed order.
 * equipmentId returns a stage that only offers historyId, which returns a stage that only offers
 * positionUom, and only that last stage has build. Every stage writes into the one shared bundler,
 * and build copies it into the shared intent.
 */
package com.calnerix.fieldnet.view.history.detail;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Fluent API for creating {@link com.calnerix.fieldnet.view.history.detail.HistoryDetailActivity} intents.
 */
public class HistoryDetailActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public HistoryDetailActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, HistoryDetailActivity.class);
  }

  public class AfterSettingEquipmentId {
    public AfterSettingHistoryId historyId(int historyId) {
      bundler.put("historyId", historyId);
      return new AfterSettingHistoryId();
    }
  }

  public class AfterSettingHistoryId {
    public AllSet positionUom(String positionUom) {
      bundler.put("positionUom", positionUom);
      return new AllSet();
    }
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public AfterSettingEquipmentId equipmentId(int equipmentId) {
    bundler.put("equipmentId", equipmentId);
    return new AfterSettingEquipmentId();
  }
}
