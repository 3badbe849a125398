/*
 * Converts ProductVariant to and from JSON, tracking which keys that have Kotlin default values
 * were seen, so the class defaults apply only to absent keys. fromJson fills locals and clears a
 * bit in mask0 for each of available and active that it reads. If both were present, the ordinary
 * constructor is called. Otherwise the default-arguments constructor is found by reflection,
 * cached in constructorRef and given the mask. toJson writes all nine keys in table order, with
 * addOnFilter as ProductVariant's init left it.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductVariantJsonAdapter(moshi: Moshi) : JsonAdapter<ProductVariant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sku",
            "available", "active", "title", "image", "price", "link",
            "variantImage", "addOnFilter")

    /**
     * Three adapters cover the three field types: the string fields share skuAdapter, both
     * booleans share availableAdapter and both Text fields share titleAdapter.
     */
    private val skuAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sku")
    /**
     * javaObjectType requests the boxed Boolean, so a JSON null comes back as null instead of
     * failing.
     */
    private val availableAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")
    private val titleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<ProductVariant>? = null

    override fun fromJson(reader: JsonReader): ProductVariant {
        var sku: String? = null
        // These starting values mirror the class defaults, but the mask, not these values, decides
        // whether the defaults apply.
        var available: Boolean? = true
        var active: Boolean? = false
        var title: Text? = null
        var image: String? = null
        var price: Text? = null
        var link: String? = null
        var variantImage: String? = null
        var addOnFilter: String? = null

        // A value of -1 sets every bit; bit 1 (value 2) stands for available and bit 2 (value 4)
        // for active, matching their constructor positions.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    sku = this.skuAdapter.fromJson(reader)
                }
                1 -> {
                    available = this.availableAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // leaves available null instead of falling back to true.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    active = this.availableAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    title = this.titleAdapter.fromJson(reader)
                }
                4 -> {
                    image = this.skuAdapter.fromJson(reader)
                }
                5 -> {
                    price = this.titleAdapter.fromJson(reader)
                }
                6 -> {
                    link = this.skuAdapter.fromJson(reader)
                }
                7 -> {
                    variantImage = this.skuAdapter.fromJson(reader)
                }
                8 -> {
                    addOnFilter = this.skuAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with values 2 and 4 cleared is -7, meaning both keys were read. With only available
        // present the mask is -3, so the reflective path runs and active takes its default false.
        return if (mask0 == -7) {
            ProductVariant(
                    sku = sku,
                    available = available,
                    active = active,
                    title = title,
                    image = image,
                    price = price,
                    link = link,
                    variantImage = variantImage,
                    addOnFilter = addOnFilter)
        } else {
            var localConstructor: Constructor<ProductVariant>? = constructorRef
            if (localConstructor == null) {
                // The parameter list is the nine fields, then the int mask and then the marker
                // type that Kotlin's default-arguments constructor takes.
                localConstructor = ProductVariant::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Text::class.java,
                        String::class.java, Text::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker slot, and each set bit in mask0 makes the
            // constructor use that parameter's declared default. Either path runs ProductVariant's
            // init, so a non-null addOnFilter gains the checkStatus suffix exactly once.
            localConstructor!!.newInstance(sku, available, active, title, image, price, link, variantImage,
                    addOnFilter, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductVariant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written as currently held, so an addOnFilter read without the suffix is
        // written back with it.
        writer.beginObject()
        writer.name("sku")
        skuAdapter.toJson(writer, value_.sku)
        writer.name("available")
        availableAdapter.toJson(writer, value_.available)
        writer.name("active")
        availableAdapter.toJson(writer, value_.active)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("image")
        skuAdapter.toJson(writer, value_.image)
        writer.name("price")
        titleAdapter.toJson(writer, value_.price)
        writer.name("link")
        skuAdapter.toJson(writer, value_.link)
        writer.name("variantImage")
        skuAdapter.toJson(writer, value_.variantImage)
        writer.name("addOnFilter")
        skuAdapter.toJson(writer, value_.addOnFilter)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the length of the finished label: 21 + 14 + 1.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("ProductVariant").append(')')
        return sb.toString()
    }
}
