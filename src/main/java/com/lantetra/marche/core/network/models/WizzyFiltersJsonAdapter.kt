/*
 * Converts WizzyFilters objects to and from JSON with Moshi, using child adapters fetched once at
 * construction and shared by properties of the same type. fromJson stores each matched value in a
 * local and records in a bitmask which of five defaultable properties appeared. It then builds the
 * object with the primary constructor, or, if any of the five was absent, with the synthetic
 * default-arguments constructor, which is found by reflection and cached. toJson writes all
 * thirteen keys in a fixed order.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class WizzyFiltersJsonAdapter(moshi: Moshi) : JsonAdapter<WizzyFilters>() {
    /**
     * Each name's position is the number selectName returns in fromJson, so any reordering of
     * names must be matched in the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "productsCount", "currency", "q", "searchedKey", "sort", "swatch", "facets", "colors", "sizes", "brands", "attributes", "includeSwatchInAttributeFacets")

    private val intAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "page")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "currency")

    private val listOfWizzyFilterItemAdapter = moshi.adapter<List<WizzyFilterItem>?>(Types.newParameterizedType(List::class.java, WizzyFilterItem::class.java), emptySet(), "sort")

    /**
     * facets is read untyped, so objects, arrays and scalars pass through as Moshi's maps, lists,
     * strings, Doubles and booleans.
     */
    private val anyAdapter = moshi.adapter<Any?>(Any::class.java, emptySet(), "facets")

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "colors")

    /**
     * Values decode as sets, so repeated strings under one attribute key collapse to a single
     * entry.
     */
    private val mapOfStringSetOfStringAdapter = moshi.adapter<Map<String, Set<String>>?>(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Set::class.java, String::class.java)), emptySet(), "attributes")

    private val includeSwatchAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "includeSwatchInAttributeFacets")

    @Volatile
    private var constructorRef: Constructor<WizzyFilters>? = null

    override fun fromJson(reader: JsonReader): WizzyFilters {
        var page: Int? = null
        var productsCount: Int? = null
        var currency: String? = null
        var q: String? = null
        var searchedKey: String? = null
        var sort: List<WizzyFilterItem>? = null
        var swatch: List<WizzyFilterItem>? = null
        var facets: Any? = null
        var colors: List<String>? = null
        var sizes: List<String>? = null
        var brands: List<String>? = null
        var attributes: Map<String, Set<String>>? = null
        var includeSwatchInAttributeFacets: List<String>? = null
        // All bits start set. Bits 8 to 12 (0x100 to 0x1000) are cleared as colors, sizes, brands,
        // attributes and includeSwatchInAttributeFacets are read, and a bit that stays set tells
        // the default-arguments constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its whole
                    // value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> page = intAdapter.fromJson(reader)
                1 -> productsCount = intAdapter.fromJson(reader)
                2 -> currency = stringAdapter.fromJson(reader)
                3 -> q = stringAdapter.fromJson(reader)
                4 -> searchedKey = stringAdapter.fromJson(reader)
                5 -> sort = listOfWizzyFilterItemAdapter.fromJson(reader)
                6 -> swatch = listOfWizzyFilterItemAdapter.fromJson(reader)
                7 -> facets = anyAdapter.fromJson(reader)
                8 -> {
                    colors = nullableListOfStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the object instead of the default.
                    mask0 = mask0 and 0x0000_0100.inv()
                }
                9 -> {
                    sizes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0200.inv()
                }
                10 -> {
                    brands = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0400.inv()
                }
                11 -> {
                    attributes = mapOfStringSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0800.inv()
                }
                12 -> {
                    includeSwatchInAttributeFacets = includeSwatchAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_1000.inv()
                }
            }
        }
        reader.endObject()
        // The five cleared bits sum to 0x1F00 = 7936, and -1 with them cleared is -7937, so this
        // branch runs only when every defaultable key appeared. If brands alone is missing, 0x400
        // stays set, mask0 is -6913, and decoding takes the reflective path.
        return if (mask0 == -7937) {
            WizzyFilters(
                page,
                productsCount,
                currency,
                q,
                searchedKey,
                sort,
                swatch,
                facets,
                colors,
                sizes,
                brands,
                attributes,
                includeSwatchInAttributeFacets
            )
        } else {
            // The parameter types follow the thirteen properties in order, then a primitive int
            // for the mask, then the marker class that identifies the synthetic constructor; the
            // first lookup is stored in constructorRef.
            val localConstructor = constructorRef ?: WizzyFilters::class.java.getDeclaredConstructor(
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    java.lang.Object::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Map::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // mask0 fills the int slot and null fills the marker slot; for each parameter whose
            // bit is still set, the constructor replaces the passed value with its default.
            localConstructor.newInstance(
                    page,
                    productsCount,
                    currency,
                    q,
                    searchedKey,
                    sort,
                    swatch,
                    facets,
                    colors,
                    sizes,
                    brands,
                    attributes,
                    includeSwatchInAttributeFacets,
                    mask0,
            null
            )
        }
    }

    /**
     * Writes all thirteen properties in the order of options, passing each one to its child
     * adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: WizzyFilters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("productsCount")
        intAdapter.toJson(writer, value.productsCount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("q")
        stringAdapter.toJson(writer, value.q)
        writer.name("searchedKey")
        stringAdapter.toJson(writer, value.searchedKey)
        writer.name("sort")
        listOfWizzyFilterItemAdapter.toJson(writer, value.sort)
        writer.name("swatch")
        listOfWizzyFilterItemAdapter.toJson(writer, value.swatch)
        writer.name("facets")
        anyAdapter.toJson(writer, value.facets)
        writer.name("colors")
        nullableListOfStringAdapter.toJson(writer, value.colors)
        writer.name("sizes")
        nullableListOfStringAdapter.toJson(writer, value.sizes)
        writer.name("brands")
        nullableListOfStringAdapter.toJson(writer, value.brands)
        writer.name("attributes")
        mapOfStringSetOfStringAdapter.toJson(writer, value.attributes)
        writer.name("includeSwatchInAttributeFacets")
        includeSwatchAdapter.toJson(writer, value.includeSwatchInAttributeFacets)
        writer.endObject()
    }

    /**
     * 34 is the starting capacity of the builder, exactly the length of
     * GeneratedJsonAdapter(WizzyFilters).
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("WizzyFilters")
            append(')')
        }
}
