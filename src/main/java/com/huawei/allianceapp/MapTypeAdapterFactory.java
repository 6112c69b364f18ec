/*
 * Builds JSON adapters for Map types, which read and write a map either as a JSON object keyed by
 * strings or as an array of key-value pairs. create rejects non-Map types, resolves the key and
 * value types, and wraps their adapters in RuntimeTypeWrapperAdapter. It pairs those with a
 * constructor for the concrete map class inside a MapAdapter. With complexMapKeySerialization off,
 * write names each entry by String.valueOf of its key. With it on, write serializes every key
 * first and switches to pair arrays when any key becomes a JSON array or object. read accepts both
 * forms whatever the flag says.
 */
package com.huawei.allianceapp;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * {@link Map} 类型转换工厂类。
 */
public final class MapTypeAdapterFactory implements JsonAdapterFactory {

    /**
     * Supplies the constructor that makes the concrete map instance on each read.
     */
    public final ObjectConstructorFactory constructorConstructor;

    /**
     * Chooses the write path: key text through String.valueOf, or key serialization through the
     * key adapter.
     */
    public final boolean complexMapKeySerialization;

    public MapTypeAdapterFactory(ObjectConstructorFactory constructorConstructor, boolean complexMapKeySerialization) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeySerialization = complexMapKeySerialization;
    }

    /**
     * {@link Map} 类型的适配器类。
     *
     * @param <K> 键类型。
     * @param <V> 值类型。
     */
    public final class MapAdapter<K, V> extends JsonTypeAdapter<Map<K, V>> {

        public final JsonTypeAdapter<K> keyAdapter;

        public final JsonTypeAdapter<V> valueAdapter;

        public final InstanceConstructor<? extends Map<K, V>> mapConstructor;

        public MapAdapter(JsonTypeAdapter<K> keyAdapter, JsonTypeAdapter<V> valueAdapter,
                InstanceConstructor<? extends Map<K, V>> objectConstructor) {
            this.keyAdapter = keyAdapter;
            this.valueAdapter = valueAdapter;
            this.mapConstructor = objectConstructor;
        }

        @Override
        public void write(JsonWriter out, Map<K, V> map) throws IOException {
            if (map == null) {
                out.nullValue();
                return;
            }

            // Simple path: the key adapter is bypassed, so a null key is written as the name null.
            if (!complexMapKeySerialization) {
                out.beginObject();
                for (Map.Entry<K, V> entry : map.entrySet()) {
                    out.name(String.valueOf(entry.getKey()));
                    valueAdapter.write(out, entry.getValue());
                }
                out.endObject();
                return;
            }

            // Every key is converted before anything is written, because the choice between object
            // and array form depends on all keys.
            List<JsonTreeNode> keys = new ArrayList<>(map.size());
            List<V> values = new ArrayList<>(map.size());
            int keySize = 0;
            for (Map.Entry<K, V> entry : map.entrySet()) {
                JsonTreeNode keyElement = keyAdapter.toJsonTree(entry.getKey());
                keys.add(keyElement);
                values.add(entry.getValue());
                // The flag becomes 1 and stays 1 once any key serializes to an array or object.
                keySize |= keyElement.isJsonArray() || keyElement.isJsonObject() ? 1 : 0;
            }
            // For example, a key that serializes to {"x":1} with value "a" is written as
            // [[{"x":1},"a"]].
            if (keySize != 0) {
                out.beginArray();
                int i = 0;
                while (i < keys.size()) {
                    out.beginArray(); // 键和值组成一个新的JSON数组。
                    JsonElements.write2(keys.get(i), out);
                    valueAdapter.write(out, values.get(i));
                    out.endArray();
                    i++;
                }
                out.endArray();
            } else {
                // All keys here are primitives or null, so each one can become a property name.
                out.beginObject();
                int i = 0;
                while (i < keys.size()) {
                    out.name(keyToString(keys.get(i)));
                    valueAdapter.write(out, values.get(i));
                    i++;
                }
                out.endObject();
            }
        }

        /**
         * 将键元素转换为字符串。
         *
         * @param keyElement 键元素。
         * @return 键的字符串形式。
         */
        public final String keyToString(JsonTreeNode keyElement) {
            // For example, a numeric key 3 becomes "3", true becomes "true", and a string is used
            // as it is.
            if (keyElement.isJsonPrimitive()) {
                JsonTreeValue primitive = keyElement.getAsJsonPrimitive();
                if (primitive.isNumber()) {
                    return String.valueOf(primitive.getAsNumber());
                }

                if (primitive.isBoolean()) {
                    return Boolean.toString(primitive.getAsBoolean());
                }

                if (primitive.isString()) {
                    return primitive.getAsString();
                }

                throw new AssertionError();
            } else if (keyElement.isJsonNull()) {
                return "null";
            }

            // Arrays and objects never reach here, since such keys send write to the array form.
            throw new AssertionError();
        }

        @Override
        public Map<K, V> read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            // The map is only constructed after a JSON null has been ruled out.
            Map<K, V> map = mapConstructor.construct();
            // The array form is recognised from the token alone, whatever the value of
            // complexMapKeySerialization.
            if (token == JsonToken.BEGIN_ARRAY) {
                in.beginArray();
                while (in.hasNext()) {
                    in.beginArray(); // 每个条目是由键和值组成的JSON数组。
                    K key = keyAdapter.read(in);
                    V replaced = valueAdapter.read(in);
                    // put returns the earlier value, so a repeated key that already held a
                    // non-null value raises JsonFormatException.
                    if (map.put(key, replaced) != null) {
                        throw new JsonFormatException("duplicate key: " + key);
                    }
                    in.endArray();
                }
                in.endArray();
            } else {
                in.beginObject();
                while (in.hasNext()) {
                    // Turns the property name into a value token, so the key adapter can read it.
                    // For example, the name "3" can be read by an integer adapter.
                    JsonReaderAccess.INSTANCE.promoteNameToValue(in);
                    K key = keyAdapter.read(in);
                    V replaced = valueAdapter.read(in);
                    if (map.put(key, replaced) != null) {
                        throw new JsonFormatException("duplicate key: " + key);
                    }
                }
                in.endObject();
            }
            return map;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> JsonTypeAdapter<T> create(JsonConverter converter, TypeCapture<T> type) {
        Type t = type.getType();

        Class<? super T> rawType = type.getRawType();
        // Returning null lets the converter try other factories for non-Map types.
        if (!Map.class.isAssignableFrom(rawType)) {
            return null;
        }

        // Index 0 holds the key type and index 1 the value type.
        Type[] parts = TypeResolver.getMapKeyAndValueTypes(t, rawType);
        Type keyType = parts[0];
        Type valueType = parts[1];

        JsonTypeAdapter<?> keyAdapter = getKeyAdapter(converter, keyType);
        RuntimeTypeWrapperAdapter keyTypeAdapter = new RuntimeTypeWrapperAdapter<>(converter, keyAdapter, keyType);
        JsonTypeAdapter valueAdapter = converter.getAdapter(TypeCapture.get(valueType));
        RuntimeTypeWrapperAdapter valueTypeAdapter = new RuntimeTypeWrapperAdapter<>(converter, valueAdapter,
                valueType);
        // The false argument is passed straight to the constructor lookup for the map type.
        InstanceConstructor mapConstructor = constructorConstructor.get(type, false);

        JsonTypeAdapter<T> mapTypeAdapter =
                new MapAdapter<>(keyTypeAdapter, valueTypeAdapter, mapConstructor);

        return mapTypeAdapter;
    }

    /**
     * 获取键的适配器。
     *
     * @param converter 转换器。
     * @param type 类型。
     * @return 适配器。
     */
    public final JsonTypeAdapter<?> getKeyAdapter(JsonConverter converter, Type type) {
        // Boolean keys use BOOLEAN_AS_STRING instead of the converter's usual boolean adapter.
        if (type == boolean.class || type == Boolean.class) {
            return BuiltinTypeAdapters.BOOLEAN_AS_STRING;
        }

        return converter.getAdapter(TypeCapture.get(type));
    }
}
