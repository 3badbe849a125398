/*
 * Recursively converts a JSONObject into a Kotlin map: nested objects become maps, arrays become
 * lists and JSONObject.NULL becomes null.
 */
package com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith {
    when (val value = get(it)) {
        is JSONArray -> {
            // Array elements are wrapped in an object keyed "0", "1" and so on, so they go through
            // the same conversion; its values are then taken as the list.
            val map = (0 until value.length()).associate { index -> index.toString() to value.get(index) }
            JSONObject(map).toMap().values.toList()
        }
        is JSONObject -> value.toMap()
        JSONObject.NULL -> null
        else -> value
    }
}
