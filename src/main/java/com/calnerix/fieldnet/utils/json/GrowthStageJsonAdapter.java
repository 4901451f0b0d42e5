/*
 * Gson factory for GrowthStage that, before each write, makes sure the JSON object has a
 * user_adjusted key. The base factory turns on null serialization for this type, so a missing or
 * null value is written as an explicit null.
 */
package com.calnerix.fieldnet.utils.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calnerix.fieldnet.data.model.field.GrowthStage;

/**
 * custom type factory that writes a missing or null user_adjusted as an explicit null
 */
public class GrowthStageJsonAdapter extends CustomTypeAdapterFactory<GrowthStage> {
    public GrowthStageJsonAdapter() {
        super(GrowthStage.class);
    }

    @Override
    protected void beforeWrite(GrowthStage source, JsonElement toSerialize) {
        if (!toSerialize.isJsonObject()) {
            return;
        }
        JsonObject toSerializeObj = toSerialize.getAsJsonObject();
        if (!toSerializeObj.has("user_adjusted") || toSerializeObj.has("user_adjusted") && toSerializeObj.get("user_adjusted").isJsonNull()) {
            // Gson stores a null added here as JsonNull.
            toSerializeObj.add("user_adjusted", null);
        }
    }

    @Override
    protected void afterRead(JsonElement deserialized) {
        super.afterRead(deserialized);
    }
}
