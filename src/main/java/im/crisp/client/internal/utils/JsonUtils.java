/*
 * Static helpers that test, empty and merge Gson JsonObjects in place.
 */
package im.crisp.client.internal.utils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Helpers for the session data kept as a JSON object.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static boolean isEmpty(@NonNull JsonObject object) {
        return object.size() == 0;
    }

    public static void clear(@NonNull JsonObject object) {
        // Iterates over a copy of the keys, since removing while walking the live key set would
        // throw ConcurrentModificationException.
        for (String key : new ArrayList<>(object.keySet())) {
            object.remove(key);
        }
    }

    /**
     * Copies every member of from into into; a key set again replaces the older value.
     */
    public static void merge(@NonNull JsonObject from, @NonNull JsonObject into) {
        for (String key : from.keySet()) {
            // Members already in into but absent from from are kept.
            into.add(key, from.get(key));
        }
    }
}
