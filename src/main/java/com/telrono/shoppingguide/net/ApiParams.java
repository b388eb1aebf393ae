/*
 * Turns request parameters into query text. toParams copies each entry into a new map with its
 * value written by String.valueOf, so a null value becomes the text "null"; toParam returns its
 * value unchanged.
 */
package com.telrono.shoppingguide.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Request parameters: each value as the text sent in the query. */
public final class ApiParams {
    private ApiParams() {
    }

    public static String toParam(String value) {
        return value;
    }

    public static Map<String, String> toParams(Map<String, Object> params, Context context) {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            query.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return query;
    }
}
