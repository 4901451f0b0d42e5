package com.calnerix.fieldnet.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.calnerix.fieldnet.data.model.UnitOfMeasure;
import com.calnerix.fieldnet.data.model.field.GrowthStage;
import com.calnerix.fieldnet.data.model.field.IrrigationSettings;
import com.calnerix.fieldnet.data.model.vri.VRIDashboard;

import java.io.IOException;

/**
 * Type adapter factory for one class, with hooks to adjust the JSON tree
 * before it is written and after it is read.
 */

public class CustomTypeAdapterFactory<C> implements TypeAdapterFactory {
    private final Class<C> customClass;

    public CustomTypeAdapterFactory(Class<C> customClass) {
        this.customClass = customClass;
    }

    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return type.getRawType() == customClass
                ? (TypeAdapter<T>) customClassAdapter(gson, (TypeToken<C>) type)
                : null;
    }

    private TypeAdapter<C> customClassAdapter(Gson gson, TypeToken<C> type) {
        final TypeAdapter<C> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<C>() {
            @Override public void write(JsonWriter out, C value) throws IOException {
                JsonElement tree = delegate.toJsonTree(value);
                beforeWrite(value, tree);
                if(value instanceof GrowthStage || value instanceof IrrigationSettings || value instanceof VRIDashboard || value instanceof UnitOfMeasure){
                    /*By default, Gson ignores all null values when writing JSON. When serializing nulls we should use serializeNulls method.*/
                    out.setSerializeNulls(true);
                    elementAdapter.write(out, tree);
                    out.setSerializeNulls(false);
                }
                else {
                    elementAdapter.write(out, tree);
                }
            }
            @Override public C read(JsonReader in) throws IOException {
                JsonElement tree = elementAdapter.read(in);
                afterRead(tree);
                return delegate.fromJsonTree(tree);
            }
        };
    }

    protected void beforeWrite(C source, JsonElement toSerialize) {}
    protected void afterRead(JsonElement deserialized) {}
}
