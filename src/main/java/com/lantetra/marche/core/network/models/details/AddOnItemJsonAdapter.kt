/*
 * Reads and writes AddOnItem as a JSON object with eight nullable fields, matched by name through
 * options. Five delegate adapters come from the Moshi instance: title and price share textAdapter,
 * image and link share stringAdapter, and cta and initialCta share ctaAdapter. fromJson builds the
 * item through the AddOnItem constructor, so its init block runs, replacing the parsed initialCta
 * with a copy of cta and applying activeIndex to feed.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.ClickableIconText
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddOnItemJsonAdapter(moshi: Moshi) : JsonAdapter<AddOnItem>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * names without the when branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("activeIndex",
            "title",
            "price",
            "image",
            "feed",
            "link",
            "cta",
            "initialCta")

    /**
     * The boxed Int class gives an adapter that accepts a JSON null and returns null instead of
     * failing as a primitive int would.
     */
    private val activeIndexAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "activeIndex")

    private val textAdapter = moshi.adapter<Text?>(Text::class.java, emptySet(), "title")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "image")

    private val feedAdapter = moshi.adapter<List<ProductVariant>?>(Types.newParameterizedType(List::class.java, ProductVariant::class.java), emptySet(), "feed")

    private val ctaAdapter = moshi.adapter<ClickableIconText?>(ClickableIconText::class.java, emptySet(), "cta")

    override fun fromJson(reader: JsonReader): AddOnItem {
        // A missing key leaves its local at null, which every AddOnItem property accepts, so no
        // key is required.
        var activeIndex: Int? = null
        var title: Text? = null
        var price: Text? = null
        var image: String? = null
        var feed: List<ProductVariant>? = null
        var link: String? = null
        var cta: ClickableIconText? = null
        var initialCta: ClickableIconText? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the name is not in options, so both the name and its
                    // value are skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    activeIndex = activeIndexAdapter.fromJson(reader)

                }
                1 -> {
                    title = textAdapter.fromJson(reader)

                }
                2 -> {
                    price = textAdapter.fromJson(reader)

                }
                3 -> {
                    image = stringAdapter.fromJson(reader)

                }
                4 -> {
                    feed = feedAdapter.fromJson(reader)

                }
                5 -> {
                    link = stringAdapter.fromJson(reader)

                }
                6 -> {
                    cta = ctaAdapter.fromJson(reader)

                }
                7 -> {
                    // The value read here does not last, because the constructor's init block
                    // overwrites initialCta with a copy of cta.
                    initialCta = ctaAdapter.fromJson(reader)

                }
            }
        }
        reader.endObject()
        return AddOnItem(
                activeIndex,
                title,
                price,
                image,
                feed,
                link,
                cta,
                initialCta
        )
    }

    /**
     * Keys are written in the same order as options; whether null values appear depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AddOnItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activeIndex")
        activeIndexAdapter.toJson(writer, value_.activeIndex)
        writer.name("title")
        textAdapter.toJson(writer, value_.title)
        writer.name("price")
        textAdapter.toJson(writer, value_.price)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("feed")
        feedAdapter.toJson(writer, value_.feed)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("cta")
        ctaAdapter.toJson(writer, value_.cta)
        writer.name("initialCta")
        ctaAdapter.toJson(writer, value_.initialCta)
        writer.endObject()
    }

    /**
     * The capacity of 31 is the exact length of GeneratedJsonAdapter(AddOnItem).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AddOnItem").append(')')
    }
}
