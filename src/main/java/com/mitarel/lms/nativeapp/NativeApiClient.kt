package com.mitarel.lms.nativeapp

import org.json.JSONArray
import org.json.JSONObject

/**
 * Absent or non-object fields become an empty object instead of null.
 */
internal fun JSONObject.obj(name: String): JSONObject = optJSONObject(name) ?: JSONObject()

internal fun JSONObject.array(name: String): JSONArray = optJSONArray(name) ?: JSONArray()

/**
 * Missing keys and JSON null give null; non-numeric values give 0.
 */
internal fun JSONObject.optIntOrNull(name: String): Int? = if (isNull(name)) null else optInt(name)

// Maps only the entries that are JSON objects; other entries are skipped.
internal fun <T> JSONArray.mapObjects(mapper: (JSONObject) -> T): List<T> =
    buildList {
        for (index in 0 until length()) {
            optJSONObject(index)?.let { add(mapper(it)) }
        }
    }
