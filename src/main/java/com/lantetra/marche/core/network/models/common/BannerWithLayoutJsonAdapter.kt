/*
 * Reads and writes BannerWithLayout as a JSON object with four optional string keys, all handled
 * by one shared String adapter. Every field starts as null, so a missing key and an explicit null
 * give the same result, a repeated key keeps its last value, and unknown keys are skipped. Writing
 * always emits the four names in a fixed order.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerWithLayoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerWithLayout>() {
    /**
     * The option order fixes the indexes selectName returns: 0 layout, 1 image, 2 link, 3 video,
     * and -1 for any name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layout", "image", "link",
            "video")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "layout")

    override fun fromJson(reader: JsonReader): BannerWithLayout {
        var layout: String? = null
        var image: String? = null
        var link: String? = null
        var video: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> layout = stringAdapter.fromJson(reader)
                1 -> image = stringAdapter.fromJson(reader)
                2 -> link = stringAdapter.fromJson(reader)
                // A missing or null video reaches the model as null, which its videoVisibility
                // turns into View.GONE.
                3 -> video = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerWithLayout(
            layout = layout,
            image = image,
            link = link,
            video = video
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerWithLayout?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layout")
        stringAdapter.toJson(writer, value.layout)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("video")
        stringAdapter.toJson(writer, value.video)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the built text: 21 for the prefix, 16 for the class name
     * and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BannerWithLayout").append(')')
    }
}
