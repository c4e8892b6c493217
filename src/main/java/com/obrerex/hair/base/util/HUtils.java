package com.obrerex.hair.base.util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * HTTP helpers for Retrofit calls.
 */
public class HUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Wraps an already serialized JSON string as a UTF-8 application/json body; null sends "{}".
     */
    public static RequestBody createJson(String json) {
        return RequestBody.create(JSON, json == null ? "{}" : json);
    }
}
