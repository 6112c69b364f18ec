/*
 * Converts Java arrays, including primitive and generic arrays, to and from JSON arrays. The
 * factory accepts only array types, gets an adapter for the component type from the converter, and
 * builds an adapter that sends each element through a RuntimeTypeAdapterWrapper around it. Reading
 * collects elements into a list before allocating an array of the exact length.
 */
package com.huawei.allianceapp;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapts arrays to and from JSON.
 */
public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
    public static final JsonAdapterFactory FACTORY = new JsonAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(JsonConverter converter, TypeToken<T> typeToken) {
            // A parameterized or wildcard type, or a class that is not an array, yields null, so
            // this factory does not handle it.
            Type type = typeToken.getType();
            if (!(type instanceof GenericArrayType || type instanceof Class)) {
                return null;
            }

            if ((type instanceof Class) && !((Class<?>) type).isArray()) {
                return null;
            }

            // The raw component class is passed separately so read can allocate an array of the
            // right element class even for a generic component.
            Type componentType = TypeUtils.getArrayComponentType(type);
            TypeAdapter<?> componentTypeAdapter = converter.getAdapter(TypeToken.get(componentType));
            return new ArrayTypeAdapter(
                    converter, componentTypeAdapter, TypeUtils.getRawType(componentType));
        }
    };

    public final TypeAdapter<E> elementAdapter;
    public final Class<E> componentType;

    public ArrayTypeAdapter(
            JsonConverter context,
            TypeAdapter<E> componentTypeAdapter,
            Class<E> componentType) {
        this.elementAdapter =
                new RuntimeTypeAdapterWrapper<>(context, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // A JSON null maps to a null array, not an empty one.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        List<E> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            E instance = elementAdapter.read(in);
            list.add(instance);
        }
        in.endArray();
        int size = list.size();
        // Primitive arrays cannot be filled by toArray, so each boxed element is unboxed into
        // place through Array.set; reference arrays use toArray with a presized typed array.
        if (componentType.isPrimitive()) {
            Object array = Array.newInstance(componentType, size);
            for (int i = 0; i < size; i++) {
                Array.set(array, i, list.get(i));
            }
            return array;
        } else {
            E[] array = (E[]) Array.newInstance(componentType, size);
            return list.toArray(array);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // A null array is written as JSON null; Array.get boxes primitive elements before they
        // reach the element adapter.
        if (value == null) {
            out.nullValue();
            return;
        }

        out.beginArray();
        int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
            E element = (E) Array.get(value, i);
            elementAdapter.write(out, element);
        }
        out.endArray();
    }
}
