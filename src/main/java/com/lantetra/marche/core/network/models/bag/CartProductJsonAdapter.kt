/*
 * Converts one cart product between JSON and CartProduct through Moshi delegate adapters. toJson
 * writes the ten fields in options order. fromJson reads names by index into nullable locals,
 * skips unknown keys, keeps the last value of a repeated key, and builds CartProduct after
 * endObject. image, title, price, quantity and delete are required: an explicit null fails in the
 * loop, and absence fails at construction. The other five fields may be null or missing.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartProductJsonAdapter(moshi: Moshi) : JsonAdapter<CartProduct>() {

    /**
     * Order matters: selectName maps "quantity" to 6 and "errorMessage" to 9, and those numbers
     * must match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "image",
        "title",
        "variant",
        "price",
        "mrp",
        "link",
        "quantity",
        "delete",
        "quantityChange",
        "errorMessage"
    )

    /**
     * Used for both image and title, while link has its own String adapter.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "image")

    private val variantAdapter = moshi.adapter<List<Variation>>(
        Types.newParameterizedType(
            List::class.java,
            Variation::class.java
        ), emptySet(), "variant"
    )

    private val priceAdapter = moshi.adapter<Text?>(Text::class.java, emptySet(), "price")
    /**
     * Any Text adapter fits here, so this one also reads and writes errorMessage.
     */
    private val mrpAdapter = moshi.adapter<Text?>(Text::class.java, emptySet(), "mrp")
    private val linkAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "link")
    /**
     * quantity is a var on CartProduct, so toJson emits whatever value it holds at write time, not
     * necessarily the value that was parsed.
     */
    private val quantityAdapter = moshi.adapter<Int?>(Int::class.java, emptySet(), "quantity")
    private val deleteAdapter = moshi.adapter<Iconable?>(Iconable::class.java, emptySet(), "delete")

    private val quantityChangeAdapter = moshi.adapter<QuantityChangeLink?>(
        QuantityChangeLink::class.java,
        emptySet(),
        "quantityChange"
    )


    /**
     * A null product is rejected; wrap this adapter with nullSafe() when null must be written.
     */
    override fun toJson(writer: JsonWriter, value_: CartProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("variant")
        variantAdapter.toJson(writer, value_.variant)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("mrp")
        mrpAdapter.toJson(writer, value_.mrp)
        writer.name("link")
        linkAdapter.toJson(writer, value_.link)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.name("delete")
        deleteAdapter.toJson(writer, value_.delete)
        writer.name("quantityChange")
        quantityChangeAdapter.toJson(writer, value_.quantityChange)
        writer.name("errorMessage")
        mrpAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }

    /**
     * All locals start as null, so a required key that never appears can be detected once the loop
     * ends.
     */
    override fun fromJson(reader: JsonReader): CartProduct {
        var image: String? = null
        var title: String? = null
        var variant: List<Variation>? = null
        var price: Text? = null
        var mrp: Text? = null
        var link: String? = null
        var quantity: Int? = null
        var delete: Iconable? = null
        var quantityChange: QuantityChangeLink? = null
        var errorMessage: Text? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }
                1 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    // variant is not checked, so an explicit null and a missing key both leave it
                    // null.
                    variant = variantAdapter.fromJson(reader)
                }
                3 -> {
                    price =
                        priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "price",
                            "price",
                            reader
                        )
                }
                // mrp is optional, so an explicit null is stored as-is instead of throwing.
                4 -> mrp = mrpAdapter.fromJson(reader)
                5 -> link = linkAdapter.fromJson(reader)
                6 -> {
                    quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quantity",
                        "quantity",
                        reader
                    )
                }
                7 -> {
                    delete =
                        deleteAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "delete",
                            "delete",
                            reader
                        )
                }
                8 -> quantityChange = quantityChangeAdapter.fromJson(reader)
                9 -> errorMessage = mrpAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well, so the reader is left positioned at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // errorMessage is passed by position as the last argument, which matches its place as the
        // final constructor parameter.
        return CartProduct(
            image = image ?: throw Util.missingProperty("image", "image", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            variant = variant,
            price = price ?: throw Util.missingProperty("price", "price", reader),
            mrp = mrp,
            link = link,
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            delete = delete ?: throw Util.missingProperty("delete", "delete", reader),
            quantityChange = quantityChange,
            errorMessage
        )
    }

    /**
     * 33 = 21 for "GeneratedJsonAdapter(" + 11 for "CartProduct" + 1 for ")".
     */
    override fun toString(): String = StringBuilder(33)
        .append("GeneratedJsonAdapter(").append("CartProduct")
        .append(')').toString()
}
