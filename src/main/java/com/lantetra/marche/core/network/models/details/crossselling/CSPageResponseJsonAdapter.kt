/*
 * Reads and writes CSPageResponse as JSON with Moshi, giving each of its five fields to a nested
 * adapter taken from the Moshi instance at construction. fromJson walks the object once, matches
 * each key to an index in options, skips unknown keys, and builds the response only after
 * endObject. feed and cta must be present and non-null, while title, cross and containsBundle may
 * be missing or null. toJson rejects a null value and hands the rest to writeJson, which writes
 * the five keys in a fixed order.
 */
package com.lantetra.marche.core.network.models.details.crossselling

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// Generated JSON adapter for CSPageResponse.
class CSPageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CSPageResponse>() {

    /**
     * The index of each name here is the branch number in fromJson, so reordering these names
     * without reordering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "cross", "containsBundle", "feed", "cta")
    private val titleAdapter: JsonAdapter<Text?> =
        moshi.adapter(Text::class.java, emptySet(), "title")
    private val crossAdapter: JsonAdapter<Iconable?> =
        moshi.adapter(Iconable::class.java, emptySet(), "cross")
    private val containsBundleAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "containsBundle")
    private val feedAdapter: JsonAdapter<List<CSItemData>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CSItemData::class.java,
        ),
        emptySet(),
        "feed"
    )
    private val ctaAdapter: JsonAdapter<Clickable> =
        moshi.adapter(Clickable::class.java, emptySet(), "cta")

    /**
     * A null value throws at once.
     */
    override fun toJson(writer: JsonWriter, value: CSPageResponse?) {
        writeJson(
            writer,
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        )
    }

    override fun fromJson(reader: JsonReader): CSPageResponse {
        reader.beginObject()

        var title: Text? = null
        var cross: Iconable? = null
        var containsBundle: Boolean? = null
        var feed: List<CSItemData>? = null
        var cta: Clickable? = null
        while (reader.hasNext()) {

            // selectName gives the index of a known key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key appears twice, the later value overwrites the earlier one.
                0 -> title = titleAdapter.fromJson(reader)
                1 -> cross = crossAdapter.fromJson(reader)
                2 -> containsBundle = containsBundleAdapter.fromJson(reader)
                3 -> {
                    // An explicit JSON null for feed fails here with unexpectedNull; a key that
                    // never appears is caught after the loop.
                    feed = feedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feed", "feed", reader)
                }

                4 -> {
                    cta = ctaAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cta", "cta", reader)
                }
            }
        }
        reader.endObject()
        // A missing feed or cta key throws missingProperty, and that check runs only after the
        // whole object has been read.
        return run {
            CSPageResponse(
                title = title,
                cross = cross,
                containsBundle = containsBundle,
                feed = feed ?: throw Util.missingProperty("feed", "feed", reader),
                cta = cta ?: throw Util.missingProperty("cta", "cta", reader)
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CSPageResponse"})"

    fun writeJson(writer: JsonWriter, value: CSPageResponse) {
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("cross")
        crossAdapter.toJson(writer, value.cross)
        writer.name("containsBundle")
        containsBundleAdapter.toJson(writer, value.containsBundle)
        writer.name("feed")
        feedAdapter.toJson(writer, value.feed)
        writer.name("cta")
        ctaAdapter.toJson(writer, value.cta)
        writer.endObject()
    }
}
