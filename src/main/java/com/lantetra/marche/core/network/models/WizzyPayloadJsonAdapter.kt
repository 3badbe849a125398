/*
 * Converts WizzyPayload objects to and from JSON with Moshi. fromJson reads keys by their position
 * in options into locals and always calls the primary constructor, because every property is
 * nullable and has no default, so a missing key just leaves null. Nested filters are handed to the
 * WizzyFilters adapter, and products to a WizzyPayload adapter from the same Moshi, so payloads
 * can nest to any depth.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WizzyPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<WizzyPayload>() {
    /**
     * The index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "total", "pages", "facets", "filterSuggestions", "filters", "others", "products")

    private val listOfNullableWizzyProductAdapter = moshi.adapter<List<WizzyProduct>?>(Types.newParameterizedType(List::class.java, WizzyProduct::class.javaObjectType), emptySet(), "result")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "total")

    /**
     * Shared by pages and filterSuggestions; both come back as untyped maps, lists or scalars.
     */
    private val nullableAnyAdapter = moshi.adapter<Any?>(Any::class.java, emptySet(), "pages")

    private val listOfNullableWizzyFilterItemAdapter = moshi.adapter<List<WizzyFilterItem>?>(Types.newParameterizedType(List::class.java, WizzyFilterItem::class.javaObjectType), emptySet(), "facets")

    private val nullableWizzyFiltersAdapter = moshi.adapter<WizzyFilters?>(WizzyFilters::class.java, emptySet(), "filters")

    private val listOfNullableWizzyAutoCompleteOthersAdapter = moshi.adapter<List<WizzyAutoCompleteOthers>?>(Types.newParameterizedType(List::class.java, WizzyAutoCompleteOthers::class.javaObjectType), emptySet(), "others")

    /**
     * Looking up WizzyPayload's own adapter lets products hold a nested payload, and each nested
     * object recurses through fromJson and toJson.
     */
    private val nullableWizzyPayloadAdapter = moshi.adapter<WizzyPayload?>(WizzyPayload::class.java, emptySet(), "products")

    override fun fromJson(reader: JsonReader): WizzyPayload {
        var result: List<WizzyProduct>? = null
        var total: Int? = null
        var pages: Any? = null
        var facets: List<WizzyFilterItem>? = null
        var filterSuggestions: Any? = null
        var filters: WizzyFilters? = null
        var others: List<WizzyAutoCompleteOthers>? = null
        var products: WizzyPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name first, then value, since selectName does not
                    // consume a name it fails to match.
                    reader.skipName()
                    reader.skipValue()
                }
                // Duplicate keys overwrite each other, so the last one wins.
                0 -> result = listOfNullableWizzyProductAdapter.fromJson(reader)
                1 -> total = nullableIntAdapter.fromJson(reader)
                2 -> pages = nullableAnyAdapter.fromJson(reader)
                3 -> facets = listOfNullableWizzyFilterItemAdapter.fromJson(reader)
                4 -> filterSuggestions = nullableAnyAdapter.fromJson(reader)
                5 -> filters = nullableWizzyFiltersAdapter.fromJson(reader)
                6 -> others = listOfNullableWizzyAutoCompleteOthersAdapter.fromJson(reader)
                7 -> products = nullableWizzyPayloadAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any key absent from the JSON stays null here, so no presence mask is needed.
        return WizzyPayload(
            result,
            total,
            pages,
            facets,
            filterSuggestions,
            filters,
            others,
            products
        )
    }

    /**
     * Emits all eight keys in the order of options, passing nulls to the child adapters; a null
     * payload itself throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: WizzyPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfNullableWizzyProductAdapter.toJson(writer, value.result)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.name("pages")
        nullableAnyAdapter.toJson(writer, value.pages)
        writer.name("facets")
        listOfNullableWizzyFilterItemAdapter.toJson(writer, value.facets)
        writer.name("filterSuggestions")
        nullableAnyAdapter.toJson(writer, value.filterSuggestions)
        writer.name("filters")
        nullableWizzyFiltersAdapter.toJson(writer, value.filters)
        writer.name("others")
        listOfNullableWizzyAutoCompleteOthersAdapter.toJson(writer, value.others)
        writer.name("products")
        // Recurses into the nested payload, so writing stops only when some level's products is
        // null.
        nullableWizzyPayloadAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(WizzyPayload); 34 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("WizzyPayload")
            append(')')
        }
}
