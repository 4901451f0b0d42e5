/*
 * Before Gson writes a UnitOfMeasure, makes sure its JSON object carries a value key: a missing or
 * JSON-null value is set to JSON null, while a present non-null value returns early untouched.
 */
package com.calnerix.fieldnet.utils.json

import com.google.gson.JsonElement
import com.calnerix.fieldnet.data.model.UnitOfMeasure

class UnitOfMeasureJsonAdapter : CustomTypeAdapterFactory<UnitOfMeasure>(UnitOfMeasure::class.java) {
    override fun beforeWrite(source: UnitOfMeasure?, toSerialize: JsonElement) {
        toSerialize.apply {
            if (!isJsonNull) {
                asJsonObject.apply {
                    if (has("value") && !get("value").isJsonNull)
                        return

                    add("value", null)
                }
            }
        }
    }
}
