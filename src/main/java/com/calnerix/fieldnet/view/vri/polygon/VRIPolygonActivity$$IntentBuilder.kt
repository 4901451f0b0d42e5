/*
 * Builds the Intent that opens VRIPolygonActivity as a staged chain. name must be given first,
 * then type, and only the AllSet stage that type returns offers build. Those two calls match the
 * extras that the injector requires. The optional depth and percent setters return the same
 * AllSet. Values collect in one Bundler and are copied into one Intent when build runs.
 */
package com.calnerix.fieldnet.view.vri.polygon

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler
import com.calnerix.fieldnet.data.model.UnitOfMeasure

class `VRIPolygonActivity$$IntentBuilder`(context: Context) {
    private val bundler: Bundler
    private val intent: Intent

    init {
        bundler = Bundler.create()
        intent = Intent(context, VRIPolygonActivity::class.java)
    }

    /**
     * A null name is still passed to the bundler, so this stage does not check that the required
     * value is present.
     */
    fun name(name: String?): AfterSettingName {
        bundler.put("name", name)
        return AfterSettingName()
    }

    inner class AfterSettingName {
        fun type(type: String?): AllSet {
            bundler.put("type", type)
            return AllSet()
        }
    }

    inner class AllSet {
        fun applicationDepth(applicationDepth: UnitOfMeasure?): AllSet {
            bundler.put("applicationDepth", applicationDepth)
            return this
        }

        fun applicationPercent(applicationPercent: String?): AllSet {
            bundler.put("applicationPercent", applicationPercent)
            return this
        }

        /**
         * Each call adds the bundler's current contents to the same Intent and returns that same
         * instance, so calling it again after more setters updates the Intent already returned.
         */
        fun build(): Intent {
            intent.putExtras(bundler.get())
            return intent
        }
    }
}
