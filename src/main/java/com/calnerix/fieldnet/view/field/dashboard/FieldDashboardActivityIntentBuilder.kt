/*
 * Builds an Intent for FieldDashboardActivity in a fixed order: fieldId, then fieldName, then
 * build. Each step returns the only type that offers the next call.
 */
package com.calnerix.fieldnet.view.field.dashboard

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

public class `FieldDashboardActivity$$IntentBuilder`(context: Context) {

  private val intent = Intent(context, FieldDashboardActivity::class.java)

  private val bundler = Bundler.create()

  public fun fieldId(fieldId: Int?): AfterSettingFieldId {
    bundler.put("fieldId", fieldId)
    return AfterSettingFieldId()
  }

  public inner class AfterSettingFieldId {
    public fun fieldName(fieldName: String) : AllSet {
      bundler.put("fieldName", fieldName)
      return AllSet()
    }
  }

  public inner class AllSet {
    public fun build() : Intent {
      // Extras gathered by the bundler are added to the intent only here.
      intent.putExtras(bundler.get())
      return intent
    }
  }

}
