/*
 * A Gson TypeAdapter for values declared as Number, which hands the actual parsing to a
 * NumberReader strategy. A factory built by newFactory shares one adapter instance and returns it
 * only when the requested raw type is exactly Number. For any other type, including subclasses
 * such as Integer, it returns null so that Gson keeps looking for another adapter. getFactory
 * reuses the prebuilt factory for the lazily parsed policy and builds a new factory for any other
 * strategy.
 */
package com.huawei.allianceapp;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonSyntaxException;

/**
 * Adapts values whose raw type is {@link Number}, reading them with the given {@link NumberReader}.
 */
public final class NumberTypeAdapter extends TypeAdapter<Number> {
    
    public static final JsonAdapterFactory NUMBER_FACTORY = newFactory(NumberPolicy.LAZILY_PARSED_NUMBER);
    
    public final NumberReader numberStrategy;
    
    public NumberTypeAdapter(NumberReader numberStrategy) {
        this.numberStrategy = numberStrategy;
    }
    
    public static JsonAdapterFactory getFactory(NumberReader u) {
        return u == NumberPolicy.LAZILY_PARSED_NUMBER
                ? NUMBER_FACTORY
                : newFactory(u);
    }
    
    public static JsonAdapterFactory newFactory(NumberReader u) {
        final NumberTypeAdapter adapter = new NumberTypeAdapter(u);
        return new JsonAdapterFactory() {
            @Override
            public <T> TypeAdapter<T> create(JsonConverter gson, TypeToken<T> type) {
                return type.getRawType() == Number.class ? (TypeAdapter<T>) adapter : null;
            }
        };
    }
    
    @Override
    public Number read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        // JSON null becomes Java null. Bare numbers and quoted strings both go to the strategy, so
        // "12" is handed over just like 12. Booleans, arrays and objects throw, and the message
        // includes the reader's path.
        switch (jsonToken) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
            case STRING:
                return numberStrategy.readNumber(in);
            default:
                throw new JsonSyntaxException("Expecting number, got: " + jsonToken + "; at path " + in.getPath());
        }
    }
    
    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
