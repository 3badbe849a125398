/*
 * Reads and writes ProductInfo JSON through per-type Moshi adapters, holding five adapters for
 * seven fields because link and icon reuse the text adapter. fromJson collects the keys in any
 * order into locals and builds the object after endObject, failing if layout is null or absent.
 * toJson always emits all seven keys in table order.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInfo>() {
    /**
     * selectName returns positions in this list, and the when branches in fromJson depend on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layout",
            "preOrderPrice", "images", "banners", "text", "link", "icon")

    /**
     * Although this adapter is typed non-null, a JSON null can still come back as null, and
     * fromJson rejects that for layout.
     */
    private val layoutAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "layout")
    private val preOrderPriceAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "preOrderPrice")
    /**
     * Types.newParameterizedType describes List<String>, so Moshi picks an adapter that also
     * parses each element; a JSON array of strings becomes List<String>.
     */
    private val imagesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")
    private val bannersAdapter: JsonAdapter<List<Banner>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Banner::class.java), emptySet(), "banners")
    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): ProductInfo {
        var layout: String? = null
        var preOrderPrice: Text? = null
        var images: List<String>? = null
        var banners: List<Banner>? = null
        var text: String? = null
        var link: String? = null
        var icon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A null layout fails at once, and a missing layout fails after the loop.
                    layout = layoutAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("layout", "layout", reader)
                }
                1 -> {
                    preOrderPrice = preOrderPriceAdapter.fromJson(reader)
                }
                2 -> {
                    images = imagesAdapter.fromJson(reader)
                }
                3 -> {
                    banners = bannersAdapter.fromJson(reader)
                }
                4 -> {
                    text = textAdapter.fromJson(reader)
                }
                5 -> {
                    // link and icon are plain nullable strings, so the text adapter serves them as
                    // well.
                    link = textAdapter.fromJson(reader)
                }
                6 -> {
                    icon = textAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra keys in the payload
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"layout":"grid"} yields a ProductInfo with layout "grid" and the
        // other six fields null.
        return ProductInfo(
                layout = layout ?: throw
                Util.missingProperty("layout", "layout", reader),
                preOrderPrice = preOrderPrice,
                images = images,
                banners = banners,
                text = text,
                link = link,
                icon = icon)
    }

    override fun toJson(writer: JsonWriter, value_: ProductInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional fields are handed to their adapters as null rather than being left out
        // here.
        writer.beginObject()
        writer.name("layout")
        layoutAdapter.toJson(writer, value_.layout)
        writer.name("preOrderPrice")
        preOrderPriceAdapter.toJson(writer, value_.preOrderPrice)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("banners")
        bannersAdapter.toJson(writer, value_.banners)
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("link")
        textAdapter.toJson(writer, value_.link)
        writer.name("icon")
        textAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the length of the finished label: 21 + 11 + 1.
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("ProductInfo").append(')')
        return sb.toString()
    }
}
