/*
 * Gson factory for IrrigationSettings that, before each write, visits the max_irrigation,
 * min_irrigation and rain_buffer sub-objects and gives each a value key. An unset value is
 * therefore sent as an explicit null rather than dropped, and reading is left to the base
 * behaviour.
 */
package com.calnerix.fieldnet.utils.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calnerix.fieldnet.data.model.field.IrrigationSettings;

/**
 * custom type factory that writes missing or null irrigation values as explicit nulls
 */
public class IrrigationSettingsJsonAdapter extends CustomTypeAdapterFactory<IrrigationSettings> {
    public IrrigationSettingsJsonAdapter() {
        super(IrrigationSettings.class);
    }

    @Override
    protected void beforeWrite(IrrigationSettings source, JsonElement toSerialize) {
        if (!toSerialize.isJsonObject()) {
            return;
        }
        JsonObject toSerializeObj = toSerialize.getAsJsonObject();
        // Only acts when the sub-object itself exists: if max_irrigation is absent, a primitive or
        // null, the settings are left unchanged. For {"max_irrigation":{}} the result is
        // {"max_irrigation":{"value":null}}.
        if (toSerializeObj.has("max_irrigation") && toSerializeObj.get("max_irrigation").isJsonObject() &&(!toSerializeObj.getAsJsonObject("max_irrigation").has("value") || toSerializeObj.getAsJsonObject("max_irrigation").get("value").isJsonNull())) {
            toSerializeObj.getAsJsonObject("max_irrigation").add("value", null);
        }
        if (toSerializeObj.has("min_irrigation") && toSerializeObj.get("min_irrigation").isJsonObject() && (!toSerializeObj.getAsJsonObject("min_irrigation").has("value") || toSerializeObj.getAsJsonObject("min_irrigation").get("value").isJsonNull())) {
            toSerializeObj.getAsJsonObject("min_irrigation").add("value", null);
        }
        if (toSerializeObj.has("rain_buffer") && toSerializeObj.get("rain_buffer").isJsonObject() && (!toSerializeObj.getAsJsonObject("rain_buffer").has("value") || toSerializeObj.getAsJsonObject("rain_buffer").get("value").isJsonNull())) {
            toSerializeObj.getAsJsonObject("rain_buffer").add("value", null);
        }
    }

    @Override
    protected void afterRead(JsonElement deserialized) {
        // Passes through to the base hook, which does nothing.
        super.afterRead(deserialized);
    }
}
