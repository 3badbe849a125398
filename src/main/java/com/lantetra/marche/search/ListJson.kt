/*
 * Serializes any list to a JSON string through a new Gson instance on each call.
 */
package com.lantetra.marche.search

import com.google.gson.Gson

fun List<*>.toJson(): String {
    val gson = Gson()
    return gson.toJson(this)
}
