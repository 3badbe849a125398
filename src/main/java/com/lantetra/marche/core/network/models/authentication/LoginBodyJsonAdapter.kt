/*
 * Reads and writes LoginBody as a JSON object whose only key is fcm. fromJson walks every key,
 * keeps fcm, and skips any other name along with its value. If fcm is absent the result holds
 * null. toJson always passes the field to the string adapter, whether or not it is null.
 */
package com.lantetra.marche.core.network.models.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("fcm")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "fcm")

    override fun fromJson(reader: JsonReader): LoginBody? {
        var fcm: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If fcm repeats, the last occurrence overwrites the earlier ones.
                0 -> fcm = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoginBody(
                fcm
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fcm")
        stringAdapter.toJson(writer, value.fcm)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact label length: 21 for the prefix, 9 for "LoginBody" and 1 for the closing
        // parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("LoginBody").append(')')
        }
    }

}
