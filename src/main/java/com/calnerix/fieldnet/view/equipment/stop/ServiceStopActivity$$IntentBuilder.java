/*
 * Builds the Intent that launches ServiceStopActivity. Each stage class exposes only the next
 * required setter, so increment, latitude, longitude, presenterTitle and systemLength must all be
 * given, in that order, before AllSet offers build. Every stage writes into the outer builder's
 * single Bundler and Intent.
 */
package com.calnerix.fieldnet.view.equipment.stop;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class ServiceStopActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public ServiceStopActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();

    intent = new Intent(context, ServiceStopActivity.class);
  }

  public AfterSettingIncrement increment(double increment) {
    bundler.put("increment", increment);

    return new AfterSettingIncrement();
  }

  public class AfterSettingIncrement {
    public AfterSettingLatitude latitude(double latitude) {
      bundler.put("latitude", latitude);

      return new AfterSettingLatitude();
    }
  }

  public class AfterSettingLatitude {
    public AfterSettingLongitude longitude(double longitude) {
      bundler.put("longitude", longitude);

      return new AfterSettingLongitude();
    }
  }

  public class AfterSettingLongitude {
    public AfterSettingPresenterTitle presenterTitle(int presenterTitle) {
      bundler.put("presenterTitle", presenterTitle);

      return new AfterSettingPresenterTitle();
    }
  }

  public class AfterSettingPresenterTitle {
    public AllSet systemLength(double systemLength) {
      bundler.put("systemLength", systemLength);

      return new AllSet();
    }
  }

  public class AllSet {
    /**
     * A null here makes the injector read null, so the activity's field stays null.
     */
    public AllSet serviceStopPosition(Double serviceStopPosition) {
      bundler.put("serviceStopPosition", serviceStopPosition);

      return this;
    }

    public AllSet position(Float position) {
      bundler.put("position", position);

      return this;
    }

    /**
     * Copies everything collected into the intent; calling build again returns the same Intent
     * object.
     */
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
