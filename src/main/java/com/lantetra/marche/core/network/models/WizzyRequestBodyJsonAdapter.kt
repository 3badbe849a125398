/*
 * Converts WizzyRequestBody to and from JSON, where q is required, productsCount has the declared
 * default 20, and the other five fields are nullable. fromJson records in a bit mask whether
 * productsCount was read. When it was, the data class constructor is called directly. Otherwise a
 * constructor that applies defaults is found by reflection and cached in constructorRef. toJson
 * always writes all seven properties in a fixed order.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WizzyRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WizzyRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("q", "filters", "facets",
            "includeSwatchInAttributeFacets", "productsCount", "includeOutOfStock", "sort")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "q")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "filters")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "productsCount")

    /**
     * Capacity 38 matches the result length: 21, plus 16 for the class name, plus 1.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("WizzyRequestBody").append(')') }

    @Volatile
    private var constructorRef: Constructor<WizzyRequestBody>? = null

    override fun fromJson(reader: JsonReader): WizzyRequestBody {
        var q: String? = null
        var filters: String? = null
        var facets: String? = null
        var includeSwatchInAttributeFacets: String? = null
        // The placeholder 0 is never kept as the value; when productsCount is absent, the
        // defaults-applying constructor replaces it with 20.
        var productsCount: Int? = 0
        var includeOutOfStock: String? = null
        var sort: String? = null
        // Starts with every bit set, meaning each defaultable parameter takes its default; bit 4
        // belongs to productsCount, the parameter at index 4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> q = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("q", "q",
                    reader)
                1 -> filters = nullableStringAdapter.fromJson(reader)
                2 -> facets = nullableStringAdapter.fromJson(reader)
                3 -> includeSwatchInAttributeFacets = nullableStringAdapter.fromJson(reader)
                4 -> {
                    productsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productsCount", "productsCount", reader)
                    // Clear the default bit of productsCount: the value came from JSON
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> includeOutOfStock = nullableStringAdapter.fromJson(reader)
                6 -> sort = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xffffffef is -17, so this holds only when productsCount was read, e.g.
        // {"q":"shoes","productsCount":50} builds with 50; without it, mask0 stays -1 and the else
        // branch runs.
        if (mask0 == 0xffffffef.toInt()) {
            // The productsCount cast cannot fail here, because reaching this branch requires case
            // 4 to have stored a non-null value.
            return WizzyRequestBody(q = q ?: throw Util.missingProperty("q", "q", reader),
                    filters = filters, facets = facets,
                    includeSwatchInAttributeFacets = includeSwatchInAttributeFacets,
                    productsCount = productsCount as Int,
                    includeOutOfStock = includeOutOfStock, sort = sort)
        } else {
            // Looks up the constructor that takes the seven parameters plus an Int mask and a
            // marker; with mask -1 it applies the default 20 for productsCount.
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef: Constructor<WizzyRequestBody> = this.constructorRef ?: WizzyRequestBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker slot; a missing q throws before the constructor
            // is invoked.
            return localConstructorRef.newInstance(
                q ?: throw Util.missingProperty("q", "q", reader),
                filters, facets, includeSwatchInAttributeFacets, productsCount, includeOutOfStock,
                sort, mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WizzyRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // productsCount is always written, so a body parsed without it is written back with 20.
        writer.beginObject()
        writer.name("q")
        stringAdapter.toJson(writer, value_.q)
        writer.name("filters")
        nullableStringAdapter.toJson(writer, value_.filters)
        writer.name("facets")
        nullableStringAdapter.toJson(writer, value_.facets)
        writer.name("includeSwatchInAttributeFacets")
        nullableStringAdapter.toJson(writer, value_.includeSwatchInAttributeFacets)
        writer.name("productsCount")
        intAdapter.toJson(writer, value_.productsCount)
        writer.name("includeOutOfStock")
        nullableStringAdapter.toJson(writer, value_.includeOutOfStock)
        writer.name("sort")
        nullableStringAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}
