/*
 * Converts ManageAddressBody to and from a JSON object with a required "title" and an optional
 * "feed" list of Address items. Each field goes through a sub-adapter taken from the Moshi
 * instance at construction. fromJson collects the fields into locals in any order and builds the
 * body only after the whole object is read, so a repeated key keeps its last value.
 */
package com.lantetra.marche.core.network.models.manageaddress

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ManageAddressBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ManageAddressBody>() {
    /**
     * Positions here are what selectName returns: 0 for "title", 1 for "feed", and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "feed")

    private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java,
        emptySet(), "title")

    private val feedAdapter: JsonAdapter<List<Address>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Address::class.java), emptySet(), "feed")

    override fun toJson(writer: JsonWriter, value: ManageAddressBody?) {
        if (value == null) {
            // Null can't be written here, so callers that want JSON null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("feed")
        feedAdapter.toJson(writer, value.feed)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ManageAddressBody {
        var title: Text? = null
        var feed: List<Address>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    // An explicit JSON null for title fails here, while an absent title fails only
                    // after the loop, when the body is built.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> feed = feedAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManageAddressBody(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                feed = feed
        )
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ManageAddressBody").append(')')
    }
}
