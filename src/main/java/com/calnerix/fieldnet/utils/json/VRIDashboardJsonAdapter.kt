/*
 * Strips a VRIDashboard's JSON before writing: field and graphic are always dropped, and every
 * other key holding JSON null is removed except chemigation_plan and effluent_plan, which keep
 * their explicit null.
 */
package com.calnerix.fieldnet.utils.json

import com.google.gson.JsonElement
import com.calnerix.fieldnet.data.model.vri.VRIDashboard

class VRIDashboardJsonAdapter :  CustomTypeAdapterFactory<VRIDashboard>(VRIDashboard::class.java) {

    override fun beforeWrite(source: VRIDashboard?, toSerialize: JsonElement) {
        toSerialize.apply {
            if (!isJsonNull) {
                val jObj = asJsonObject
                jObj.remove("field")
                jObj.remove("graphic")

                val markToRemove = mutableListOf<String>()
                jObj.keySet().forEach {
                    if (it != "chemigation_plan" && it != "effluent_plan") {
                        val value = jObj.get(it)
                        if (value.isJsonNull) {
                            markToRemove.add(it)
                        }
                    }
                }

                // Removal waits until the key loop has finished, because removing from the
                // object's live keySet while iterating over it would break the iteration.
                markToRemove.forEach {
                    jObj.remove(it)
                }
            }
        }
    }
}
