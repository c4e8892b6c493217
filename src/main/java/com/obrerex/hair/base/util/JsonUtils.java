package com.obrerex.hair.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Gson helpers shared by the app. Parsing never throws: malformed or mismatched JSON gives null.
 */
public class JsonUtils {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException | IllegalStateException e) {
            LogUtils.e("JsonUtils", "fromJson failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Reads one top-level member of a JSON object as a string, e.g. {"integral":12} and "integral"
     * give "12". A missing or null member, or input that is not an object, gives null.
     */
    public static String getAsString(String json, String key) {
        try {
            JsonElement root = new JsonParser().parse(json);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonElement value = ((JsonObject) root).get(key);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (JsonParseException | IllegalStateException | NullPointerException e) {
            return null;
        }
    }
}
