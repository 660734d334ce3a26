/*
 * Reads single values out of a JSON answer held as text.
 */
package com.valvivio.video.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class JsonParserUtil {

    /** The text under the key of a JSON object, or null when the text is no object or lacks it. */
    public static String getString(String json, String key) {
        try {
            JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
