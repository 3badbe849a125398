/*
 * Reads and writes ProductFocusSliderItem as a JSON object for Moshi. It matches names against
 * three options, skips unknown names and leaves absent fields null, so no input object is rejected
 * for missing data. The writer always emits all three names in the same fixed order as the
 * options.
 */
package com.lantetra.marche.core.network.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductFocusSliderItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductFocusSliderItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "banner",
    "bottle",
    "bottleInfo"
    )

    private val bannerAdapter: JsonAdapter<Banner?> =
        moshi.adapter(Banner::class.java, setOf(), "banner")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null or a missing bottle can
     * become a Kotlin null instead of failing as a primitive.
     */
    private val bottleAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(), "bottle")
    private val bottleInfoAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "bottleInfo")

    /**
     * Every property is optional, so an empty object {} yields an item with all three fields null.
     */
    override fun fromJson(reader: JsonReader): ProductFocusSliderItem {

        var banner: Banner? = null
        var bottle: Int? = null
        var bottleInfo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> banner = bannerAdapter.fromJson(reader)
                1 -> bottle = bottleAdapter.fromJson(reader)
                2 -> bottleInfo = bottleInfoAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        return ProductFocusSliderItem(
            banner = banner,
            bottle = bottle,
            bottleInfo = bottleInfo
        )
    }

    /**
     * A null item throws instead of producing JSON null; wrap the adapter with nullSafe() to allow
     * it.
     */
    override fun toJson(writer: JsonWriter, value: ProductFocusSliderItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner")
        bannerAdapter.toJson(writer, value.banner)
        writer.name("bottle")
        bottleAdapter.toJson(writer, value.bottle)
        writer.name("bottleInfo")
        bottleInfoAdapter.toJson(writer, value.bottleInfo)
        writer.endObject()
    }

    /**
     * 44 is the exact length: the 21-character prefix, 22 characters of type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ProductFocusSliderItem").append(')')
    }

}
