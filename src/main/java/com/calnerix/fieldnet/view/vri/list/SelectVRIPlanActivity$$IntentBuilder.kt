/*
 * Builds the Intent that starts SelectVRIPlanActivity as a staged chain: equipmentId, then
 * equipmentName, then the optional showDisabled and planName, then build. Because of these stages,
 * the two required extras cannot be skipped at compile time. Values collect in a Bundler and are
 * copied into the Intent only when build runs.
 */
package com.calnerix.fieldnet.view.vri.list

import android.content.Context
import android.content.Intent

import com.f2prateek.dart.henson.Bundler

open class `SelectVRIPlanActivity$$IntentBuilder`(context: Context) {

        private val intent: Intent = Intent(context, com.calnerix.fieldnet.view.vri.list.SelectVRIPlanActivity::class.java)
        private val bundler: Bundler = Bundler.create()

        open fun equipmentId(equipmentId: Int?): AfterSettingEquipmentId {
            bundler.put("equipmentId", equipmentId)
            return AfterSettingEquipmentId()
        }

        open inner class AfterSettingEquipmentId {
            open fun equipmentName(equipmentName: String?): AllSet {
                bundler.put("equipmentName", equipmentName)
                return AllSet()
            }
        }

        open inner class AllSet {
            open fun showDisabled(isShowDisabled: Boolean?): AllSet {
                bundler.put("showDisabled", isShowDisabled)
                return this
            }

            open fun planName(planName: String?): AllSet {
                bundler.put("planName", planName)
                return this
            }

            /**
             * Every call to build adds the bundle to the same Intent instance, so repeated calls
             * return one shared object.
             */
            open fun build(): Intent {
                intent.putExtras(bundler.get())
                return intent
            }
        }
}
