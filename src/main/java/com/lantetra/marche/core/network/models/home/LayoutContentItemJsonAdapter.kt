/*
 * Converts LayoutContentItem to and from JSON with Moshi's streaming reader and writer, using one
 * sub-adapter per field type obtained from the Moshi instance at construction. fromJson walks the
 * object key by key and fills local variables, then builds the item once the object ends. toJson
 * emits the seven keys in a fixed order.
 */
package com.lantetra.marche.core.network.models.home

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LayoutContentItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LayoutContentItem>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the branches in
     * fromJson: "link" is index 6, for instance.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banner", "title", "subtext", "button", "categoryTab",
            "active", "link")
    private val nullableBannerAdapter: JsonAdapter<Banner?> = moshi.adapter(Banner::class.java,
            emptySet(), "banner")
    private val nullableTextAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
            "title")
    /**
     * Shared by subtext and link, the two String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subtext")
    private val nullablePrimaryButtonAdapter: JsonAdapter<PrimaryButton?> =
            moshi.adapter(PrimaryButton::class.java, emptySet(), "button")
    private val nullableCategoryAdapter: JsonAdapter<Category?> = moshi.adapter(Category::class.java,
            emptySet(), "categoryTab")
    /**
     * javaObjectType requests the boxed Boolean, so a JSON null is read as null instead of failing
     * as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "active")

    /**
     * The capacity 39 is exactly the length of "GeneratedJsonAdapter(LayoutContentItem)": 21 + 17
     * + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LayoutContentItem").append(')')
    }

    override fun fromJson(reader: JsonReader): LayoutContentItem {
        // Every field starts null, so a key that is absent or explicitly null leaves it null; if a
        // key repeats, the last value read wins.
        var banner: Banner? = null
        var title: Text? = null
        var subtext: String? = null
        var button: PrimaryButton? = null
        var categoryTab: Category? = null
        var active: Boolean? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> banner = nullableBannerAdapter.fromJson(reader)
                1 -> title = nullableTextAdapter.fromJson(reader)
                2 -> subtext = nullableStringAdapter.fromJson(reader)
                3 -> button = nullablePrimaryButtonAdapter.fromJson(reader)
                4 -> categoryTab = nullableCategoryAdapter.fromJson(reader)
                5 -> active = nullableBooleanAdapter.fromJson(reader)
                6 -> link = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next hasNext/selectName
                    // call would land on the unread value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LayoutContentItem(
                banner = banner,
                title = title,
                subtext = subtext,
                button = button,
                categoryTab = categoryTab,
                active = active,
                link = link
        )
    }

    /**
     * A null item throws instead of writing JSON null; callers that need nulls wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LayoutContentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner")
        // Null field values are handed to the writer as they are; whether their keys then appear
        // depends on the writer's serializeNulls setting.
        nullableBannerAdapter.toJson(writer, value_.banner)
        writer.name("title")
        nullableTextAdapter.toJson(writer, value_.title)
        writer.name("subtext")
        nullableStringAdapter.toJson(writer, value_.subtext)
        writer.name("button")
        nullablePrimaryButtonAdapter.toJson(writer, value_.button)
        writer.name("categoryTab")
        nullableCategoryAdapter.toJson(writer, value_.categoryTab)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
