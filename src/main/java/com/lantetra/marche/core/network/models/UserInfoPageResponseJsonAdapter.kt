package com.lantetra.marche.core.network.models

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes UserInfoPageResponse as a JSON object with "title", "cta" and "feed". fromJson
 * gathers the values in any key order and skips unknown keys. After the object closes, it requires
 * title and feed, while cta may be null or absent. Each element of feed is decoded by the adapter
 * Moshi supplies for UserInfoInputField.
 */
internal class UserInfoPageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInfoPageResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "cta", "feed")

    private val textAdapter: JsonAdapter<Text> =
        moshi.adapter(Text::class.java, emptySet(), "title")

    private val nullableClickableAdapter: JsonAdapter<Clickable?> =
        moshi.adapter(Clickable::class.java, emptySet(), "cta")

    /**
     * Types.newParameterizedType builds the List<UserInfoInputField> type, so Moshi can supply a
     * list adapter whose elements use the UserInfoInputField adapter; a plain List class would
     * lose the element type.
     */
    private val listOfUserInfoInputFieldAdapter: JsonAdapter<List<UserInfoInputField>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserInfoInputField::class.java),
            emptySet(),
            "feed",
        )

    override fun fromJson(reader: JsonReader): UserInfoPageResponse {
        var title: Text? = null
        var cta: Clickable? = null
        var feed: List<UserInfoInputField>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = textAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> cta = nullableClickableAdapter.fromJson(reader)
                // An empty JSON array is accepted and gives an empty feed; only a JSON null or a
                // missing key fail.
                2 -> feed = listOfUserInfoInputFieldAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feed", "feed", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localTitle = title ?: throw Util.missingProperty("title", "title", reader)
        val localFeed = feed ?: throw Util.missingProperty("feed", "feed", reader)

        return UserInfoPageResponse(
            title = localTitle,
            cta = cta,
            feed = localFeed,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserInfoPageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        textAdapter.toJson(writer, value_.title)
        writer.name("cta")
        // A null cta goes to the nullable adapter, which writes a JSON null for it.
        nullableClickableAdapter.toJson(writer, value_.cta)
        writer.name("feed")
        listOfUserInfoInputFieldAdapter.toJson(writer, value_.feed)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UserInfoPageResponse").append(')')
    }
}
