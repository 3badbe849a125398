/*
 * Converts GLPPageResponse to and from JSON with Moshi. fromJson reads title and feed in any
 * order, skips unknown keys, and builds the response after endObject. toJson writes title and then
 * feed. feed is required: a JSON null for it throws during the read, and a missing key throws once
 * the object ends.
 */
package com.lantetra.marche.core.network.models.support

import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GLPPageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GLPPageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "feed")

    private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType builds the full List<ClickableWithIcon> type, so Moshi resolves
     * an adapter that keeps the element type instead of one for a raw List.
     */
    private val feedAdapter: JsonAdapter<List<ClickableWithIcon>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ClickableWithIcon::class.java),
            emptySet(),
            "feed",
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GLPPageResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): GLPPageResponse {
        var title: Text? = null
        var feed: List<ClickableWithIcon>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 ->
                    feed =
                        feedAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("feed", "feed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array gives an empty list and passes this check; only a missing feed key
        // reaches the throw, as with an object holding just title.
        return GLPPageResponse(
            title = title,
            feed = feed ?: throw Util.missingProperty("feed", "feed", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GLPPageResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("feed")
        feedAdapter.toJson(writer, value_.feed)
        writer.endObject()
    }
}
