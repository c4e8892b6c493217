package com.obrerex.hair.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences access in one app-wide file. Single values keep their type (String, Integer,
 * Boolean, Float, Long); lists are stored as a JSON array.
 */
public class SPUtil {

    private static final String FILE_NAME = "hair_sp";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key by its type; other types are stored as their toString.
     */
    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Reads key with the type of defaultObject and returns defaultObject when the key is absent,
     * e.g. getParam(ctx, "user_info", "") returns a String.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        try {
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        } catch (ClassCastException e) {
            // Stored under another type; treated as absent.
            return defaultObject;
        }
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /**
     * Saves the list as JSON under tag; a null list removes the entry.
     */
    public static <T> void setDataList(Context context, String tag, List<T> dataList) {
        if (dataList == null) {
            remove(context, tag);
            return;
        }
        getSp(context).edit().putString(tag, JsonUtils.toJson(dataList)).apply();
    }

    /**
     * Returns a new mutable list; it is empty when nothing is stored or the stored JSON is bad.
     */
    public static <T> List<T> getDataList(Context context, String tag, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        String json = getSp(context).getString(tag, null);
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JsonElement root = new JsonParser().parse(json);
            if (root.isJsonArray()) {
                for (JsonElement element : (JsonArray) root) {
                    T item = JsonUtils.fromJson(element.toString(), clazz);
                    if (item != null) {
                        list.add(item);
                    }
                }
            }
        } catch (JsonParseException | IllegalStateException e) {
            LogUtils.e("SPUtil", "getDataList failed: " + e.getMessage());
        }
        return list;
    }
}
