/*
 * Converts AddsOn to and from a JSON object with keys title, suffixIcon and variants, each handled
 * by a delegate adapter built once from Moshi in the constructor. fromJson skips unknown keys and
 * leaves missing ones null, and toJson writes the three keys in options order.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddsOnJsonAdapter(moshi: Moshi) : JsonAdapter<AddsOn>() {
    /**
     * These indexes must match the when branches in fromJson: 0 is title, 1 is suffixIcon and 2 is
     * variants.
     */
    private val options = JsonReader.Options.of("title",
            "suffixIcon",
            "variants")

    private val titleAdapter = moshi.adapter<Text?>(Text::class.java, emptySet(), "title")

    private val suffixIconAdapter = moshi.adapter<Iconable?>(Iconable::class.java, emptySet(), "suffixIcon")

    /**
     * The parameterized List<AddOnItem> type makes Moshi look up an element adapter for AddOnItem
     * instead of treating elements as raw objects.
     */
    private val variantsAdapter = moshi.adapter<List<AddOnItem>?>(Types.newParameterizedType(List::class.java, AddOnItem::class.java), emptySet(), "variants")

    override fun fromJson(reader: JsonReader): AddsOn {
        var title: Text? = null
        var suffixIcon: Iconable? = null
        var variants: List<AddOnItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any name outside options is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)

                }
                1 -> {
                    suffixIcon = suffixIconAdapter.fromJson(reader)

                }
                2 -> {
                    variants = variantsAdapter.fromJson(reader)

                }
            }
        }
        reader.endObject()
        // All three properties are nullable, so an empty object {} yields AddsOn(null, null,
        // null).
        return AddsOn(
                title,
                suffixIcon,
                variants
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddsOn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("suffixIcon")
        suffixIconAdapter.toJson(writer, value_.suffixIcon)
        writer.name("variants")
        variantsAdapter.toJson(writer, value_.variants)
        writer.endObject()
    }

    /**
     * The capacity of 28 is the exact length of GeneratedJsonAdapter(AddsOn).
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("AddsOn").append(')')
    }
}
