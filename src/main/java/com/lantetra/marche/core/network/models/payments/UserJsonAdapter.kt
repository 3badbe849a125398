/*
 * Reads and writes a User from a JSON object whose one required member, user_id, is a non-null
 * string stored in the userId property.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "user_id"
    )

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }

    override fun fromJson(reader: JsonReader): User {
        var user_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for user_id fails here at once through
                // Util.unexpectedNull, so it never reaches the non-null field.
                0 -> user_id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // user_id can still be null here only when the key never appeared, and that raises
        // Util.missingProperty; for example, {"other":1} fails at this point.
        return User(
            user_id
                ?: throw Util.missingProperty("user_id", "user_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        // The JSON name user_id is written by hand while the value comes from userId, so renaming
        // either side means changing this line as well as options.
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
