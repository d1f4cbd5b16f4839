/*
 * Converts between model objects and org.json objects by reflection. toJson walks the public
 * instance fields, turning Lists into arrays and other objects into nested objects. A parser built
 * for one class reverses this, using each field's declared generic type to decide how a JSON value
 * becomes a Java value.
 */
package com.lanridor.jsonmodel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps a model's public instance fields to JSON keys of the same name and back. Fields hold
 * ints, floats, booleans, strings, models or Lists of these; a model has a no-argument constructor.
 */
public class JsonModelParser<T> {

    private final Class<T> mClass;

    public JsonModelParser(Class<T> clazz) {
        mClass = clazz;
    }

    public T parse(JSONObject json) throws JSONException, ReflectiveOperationException {
        return mClass.cast(parseModel(json, mClass));
    }

    /**
     * Static, so models such as DrawingData serialise themselves without a parser instance; JSON
     * and reflection errors come out as IllegalArgumentException.
     */
    public static JSONObject toJson(Object model) {
        JSONObject json = new JSONObject();
        try {
            for (Field field : model.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    // org.json treats putting null as removing the key, so a null field is left
                    // out of the output.
                    json.put(field.getName(), toJsonValue(field.get(model)));
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        if (value == null || value instanceof Number || value instanceof Boolean || value instanceof String) {
            return value;
        }
        return toJson(value);
    }

    private static Object parseModel(JSONObject json, Class<?> clazz) throws JSONException, ReflectiveOperationException {
        // A key missing from the JSON leaves the field as the no-argument constructor set it, such
        // as a fresh empty points list.
        Object model = clazz.getDeclaredConstructor().newInstance();
        for (Field field : clazz.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && json.has(field.getName())) {
                field.set(model, parseValue(json.get(field.getName()), field.getGenericType()));
            }
        }
        return model;
    }

    private static Object parseValue(Object raw, Type type) throws JSONException, ReflectiveOperationException {
        if (raw == JSONObject.NULL) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // Only the first type argument is read: for List<Float> each array item is parsed as a
            // Float.
            Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) raw;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(parseValue(array.get(i), itemType));
            }
            return list;
        }
        Class<?> clazz = (Class<?>) type;
        // JSON numbers come back as whatever Number type the parser made, so they are narrowed to
        // the field's type: 12.5 read for a float field becomes 12.5f, and 3 becomes 3.0f.
        if (clazz == int.class || clazz == Integer.class) {
            return ((Number) raw).intValue();
        } else if (clazz == float.class || clazz == Float.class) {
            return ((Number) raw).floatValue();
        } else if (raw instanceof JSONObject) {
            return parseModel((JSONObject) raw, clazz);
        }
        // Booleans and strings are returned as read.
        return raw;
    }
}
