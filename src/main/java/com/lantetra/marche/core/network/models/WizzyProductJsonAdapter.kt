/*
 * Converts WizzyProduct to and from a JSON object with twelve named properties, using one delegate
 * adapter per value type taken from the Moshi instance at construction. fromJson matches each
 * incoming name to its position in options, keeps the values in local variables, and builds the
 * product only after the whole object is read, so missing required properties are reported at the
 * end. toJson writes every property in one fixed order. The options list, the when branches and
 * the constructor call must stay aligned whenever a property is added or reordered.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WizzyProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WizzyProduct>() {
    /**
     * The position of each name here is the selectName result handled in fromJson, e.g. "price" is
     * 7; appending a name needs a matching when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "description", "mainImage", "images", "discount", "discountPercentage", "price",
        "finalPrice", "sellingPrice", "url", "inStock")

    /**
     * Shared by id, name, mainImage, discount and discountPercentage; the name argument is only
     * the first property that uses this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "images")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "price")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "sellingPrice")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inStock")

    /**
     * Capacity 34 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 12 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WizzyProduct").append(')') }

    override fun fromJson(reader: JsonReader): WizzyProduct {
        // Each holder starts null so that, after the loop, an absent property can be told apart
        // from one that was read.
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var mainImage: String? = null
        var images: List<String>? = null
        var discount: String? = null
        var discountPercentage: String? = null
        var price: Int? = null
        var finalPrice: Int? = null
        var sellingPrice: Int? = null
        var url: String? = null
        var inStock: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values, including nested objects or arrays, are
                    // consumed so that the loop can carry on.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required properties reject an explicit JSON null here, with a message that names
                // the property.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // Optional properties accept null and stay null when absent: description, images,
                // sellingPrice, url and inStock.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> mainImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainImage", "mainImage", reader)
                4 -> images = listOfStringAdapter.fromJson(reader)
                5 -> discount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
                6 -> discountPercentage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountPercentage", "discountPercentage", reader)
                7 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                    "price", reader)
                8 -> finalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finalPrice", "finalPrice", reader)
                9 -> sellingPrice = nullableIntAdapter.fromJson(reader)
                10 -> url = nullableStringAdapter.fromJson(reader)
                11 -> inStock = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any required property still null here never appeared in the object, so missingProperty
        // is thrown for the first such one in the order listed.
        return WizzyProduct(id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            mainImage = mainImage ?: throw Util.missingProperty("mainImage", "mainImage", reader),
            images = images,
            discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
            discountPercentage = discountPercentage ?: throw Util.missingProperty("discountPercentage", "discountPercentage", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            finalPrice = finalPrice ?: throw Util.missingProperty("finalPrice", "finalPrice", reader),
            sellingPrice = sellingPrice,
            url = url,
            inStock = inStock)
    }

    override fun toJson(writer: JsonWriter, value_: WizzyProduct?) {
        // Null is rejected rather than written; wrapping the adapter with nullSafe() writes a JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve names are written, including null optional ones; whether those nulls appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("mainImage")
        stringAdapter.toJson(writer, value_.mainImage)
        writer.name("images")
        listOfStringAdapter.toJson(writer, value_.images)
        writer.name("discount")
        stringAdapter.toJson(writer, value_.discount)
        writer.name("discountPercentage")
        stringAdapter.toJson(writer, value_.discountPercentage)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("finalPrice")
        intAdapter.toJson(writer, value_.finalPrice)
        writer.name("sellingPrice")
        nullableIntAdapter.toJson(writer, value_.sellingPrice)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("inStock")
        nullableBooleanAdapter.toJson(writer, value_.inStock)
        writer.endObject()
    }
}
