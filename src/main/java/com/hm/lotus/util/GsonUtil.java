package com.hm.lotus.util;

import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 转换
 */

public class GsonUtil {
    private static final Gson gson = new Gson();
    /**
     * Filecoin node methods name their fields in UpperCamelCase (Message, Signature, Type, ...).
     */
    private static final Gson filGson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .disableHtmlEscaping()
            .create();

    private GsonUtil() {

    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * null gives null. Text that is not JSON of the class throws JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * A JSON array of cls. null gives null.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    /**
     * Each element of a JSON array turned into cls. null, empty or non-array text gives an empty
     * list.
     */
    public static <T> List<T> getObjectList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        JsonElement element = JsonParser.parseString(json);
        if (!element.isJsonArray()) {
            return list;
        }
        JsonArray array = element.getAsJsonArray();
        for (JsonElement item : array) {
            list.add(gson.fromJson(item, cls));
        }
        return list;
    }

    /**
     * The params of a Filecoin node call: the object in UpperCamelCase as the only element of a
     * JSON array.
     */
    public static String toFilJson(Object object) {
        JsonArray params = new JsonArray();
        params.add(filGson.toJsonTree(object));
        return filGson.toJson(params);
    }
}
