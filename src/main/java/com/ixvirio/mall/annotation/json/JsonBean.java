package com.ixvirio.mall.annotation.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base of the JSON models. fromJson fills a bean through its setters and toJson reads it back
 * through its getters, both following the @JsonParser list of the class passed in. A property
 * with a <property>JsonTransformer(Object) method is parsed by that method instead, and one with
 * a <property>TransformerToJson() method is written from its result.
 */
public class JsonBean {

    /**
     * A key that is missing or null leaves its property as it is. The setter's parameter type
     * decides how the value is read; where a setter is overloaded, the one that takes the JSON
     * value as it is wins.
     */
    public void fromJson(Class cls, JSONObject json, JsonBean bean)
            throws IllegalAccessException, InvocationTargetException {
        for (JsonElement element : elements(cls)) {
            String key = key(element);
            if (json.isNull(key)) {
                continue;
            }
            String property = property(element);
            Object value = json.opt(key);
            Method transformer = method(cls, property + "JsonTransformer", 1);
            if (transformer != null) {
                transformer.invoke(bean, value);
                continue;
            }
            Method setter = setter(cls, property, value);
            if (setter != null) {
                setter.invoke(bean, read(json, key, setter.getParameterTypes()[0]));
            }
        }
    }

    /**
     * Nested beans and arrays are written as JSON objects and arrays. A failure is thrown on as
     * an unchecked exception.
     */
    public JSONObject toJson(Object bean, Class cls) {
        JSONObject json = new JSONObject();
        try {
            for (JsonElement element : elements(cls)) {
                String property = property(element);
                Method getter = method(cls, property + "TransformerToJson", 0);
                if (getter == null) {
                    getter = method(cls, accessor("get", property), 0);
                }
                if (getter == null) {
                    getter = method(cls, accessor("is", property), 0);
                }
                if (getter != null) {
                    json.put(key(element), write(getter.invoke(bean)));
                }
            }
        } catch (IllegalAccessException | InvocationTargetException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static Object read(JSONObject json, String key, Class type) throws IllegalAccessException,
            InvocationTargetException {
        if (type == int.class || type == Integer.class) {
            return json.optInt(key);
        } else if (type == long.class || type == Long.class) {
            return json.optLong(key);
        } else if (type == float.class || type == Float.class) {
            return (float) json.optDouble(key);
        } else if (type == double.class || type == Double.class) {
            return json.optDouble(key);
        } else if (type == boolean.class || type == Boolean.class) {
            return json.optBoolean(key);
        } else if (type == String.class) {
            return json.optString(key);
        } else if (type == JSONObject.class) {
            return json.optJSONObject(key);
        } else if (type == JSONArray.class) {
            return json.optJSONArray(key);
        } else if (type.isArray()) {
            // An array of beans, each built from its JSON object.
            JSONArray items = json.optJSONArray(key);
            int count = items == null ? 0 : items.length();
            Object beans = Array.newInstance(type.getComponentType(), count);
            for (int i = 0; i < count; i++) {
                Array.set(beans, i, bean(type.getComponentType(), items.optJSONObject(i)));
            }
            return beans;
        } else if (JsonBean.class.isAssignableFrom(type)) {
            return bean(type, json.optJSONObject(key));
        }
        return json.opt(key);
    }

    // A nested bean comes from its (JSONObject) constructor.
    private static Object bean(Class type, JSONObject json) throws IllegalAccessException,
            InvocationTargetException {
        try {
            return type.getConstructor(JSONObject.class).newInstance(json);
        } catch (NoSuchMethodException | InstantiationException e) {
            throw new InvocationTargetException(e);
        }
    }

    private static Object write(Object value) {
        if (value instanceof JsonBean) {
            return ((JsonBean) value).toJson(value, value.getClass());
        } else if (value != null && value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(write(Array.get(value, i)));
            }
            return array;
        }
        return value;
    }

    private static Method setter(Class cls, String property, Object value) {
        String name = accessor("set", property);
        Method found = null;
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
                Class type = method.getParameterTypes()[0];
                if (!type.isPrimitive() && type.isInstance(value)) {
                    return method;
                }
                if (found == null) {
                    found = method;
                }
            }
        }
        return found;
    }

    private static Method method(Class cls, String name, int paramCount) {
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == paramCount) {
                return method;
            }
        }
        return null;
    }

    // "id" and "Id" both give setId.
    private static String accessor(String prefix, String property) {
        return prefix + Character.toUpperCase(property.charAt(0)) + property.substring(1);
    }

    private static JsonElement[] elements(Class cls) {
        JsonParser parser = (JsonParser) cls.getAnnotation(JsonParser.class);
        if (parser == null) {
            return new JsonElement[0];
        }
        return parser.elements().length > 0 ? parser.elements() : parser.value();
    }

    private static String property(JsonElement element) {
        return first(element.field(), element.property());
    }

    private static String key(JsonElement element) {
        return first(element.key(), element.jsonKey());
    }

    private static String first(String... names) {
        for (String name : names) {
            if (name.length() > 0) {
                return name;
            }
        }
        return "";
    }
}
