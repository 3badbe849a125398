/*
 * Reads and writes SliderItem as a JSON object for Moshi. Names are matched against five options,
 * unknown names are skipped, and every field stays null unless its name appears, so no property is
 * required. Nested objects are handed to adapters that the supplied Moshi instance resolves at
 * construction. The writer emits all five names in option order.
 */
package com.lantetra.marche.core.network.models.home

import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SliderItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SliderItem>() {
    /**
     * Index positions here must match the when branches in fromJson: 0 banner, 1 title, 2
     * subtitle, 3 background, 4 button.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "banner",
            "title",
            "subtitle",
            "background",
            "button",
        )
    private val bannerAdapter: JsonAdapter<Banner?> =
        moshi.adapter(
            Banner::class.java,
            emptySet(),
            "banner",
        )
    /**
     * This Text adapter is also used to read and write subtitle, since both fields share the same
     * nullable Text type.
     */
    private val titleAdapter: JsonAdapter<Text?> =
        moshi.adapter(
            Text::class.java,
            emptySet(),
            "title",
        )
    private val backgroundAdapter: JsonAdapter<Background?> =
        moshi.adapter(
            Background::class.java,
            emptySet(),
            "background",
        )
    /**
     * When Moshi resolves this to the generated PrimaryButtonJsonAdapter, a button object without
     * a title throws and fails the whole slider item.
     */
    private val buttonAdapter: JsonAdapter<PrimaryButton?> =
        moshi.adapter(
            PrimaryButton::class.java,
            emptySet(),
            "button",
        )

    /**
     * Fields may arrive in any order; a name that appears twice keeps its later value.
     */
    override fun fromJson(reader: JsonReader): SliderItem {
        var banner: Banner? = null
        var title: Text ? = null
        var subtitle: Text? = null
        var background: Background? = null
        var button: PrimaryButton? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    banner = bannerAdapter.fromJson(reader)
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                }
                2 -> {
                    subtitle = titleAdapter.fromJson(reader)
                }
                3 -> {
                    background = backgroundAdapter.fromJson(reader)
                }
                4 -> {
                    button = buttonAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before construction so that the reader is positioned past this object
        // for the caller.
        reader.endObject()
        return SliderItem(
            banner = banner,
            title = title,
            subtitle = subtitle,
            background = background,
            button = button,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SliderItem?,
    ) {
        // A null item throws here; callers wanting JSON null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("banner")
        bannerAdapter.toJson(
            writer,
            value.banner,
        )
        writer.name("title")
        titleAdapter.toJson(
            writer,
            value.title,
        )
        writer.name("subtitle")
        titleAdapter.toJson(
            writer,
            value.subtitle,
        )
        writer.name("background")
        backgroundAdapter.toJson(
            writer,
            value.background,
        )
        writer.name("button")
        buttonAdapter.toJson(
            writer,
            value.button,
        )
        writer.endObject()
    }

    /**
     * 32 is the exact length: 21 for the prefix, 10 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SliderItem").append(')')
    }
}
