/*
 * Converts WizzyFilterSubItem to and from JSON by hand using Moshi. Three delegate adapters,
 * looked up once from the given Moshi, handle the six string fields, the nullable count and the
 * untyped data. fromJson matches each name against a fixed option table, stores the value in a
 * local, skips unknown names, then builds one item. toJson hands off to writeSubItem, which writes
 * all eight names in a fixed order.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WizzyFilterSubItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WizzyFilterSubItem>() {
    /**
     * The index order here drives the when in fromJson, so "count" is 6 and "data" is 7;
     * reordering names without updating that when mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("label", "key", "type", "order", "position", "field", "count", "data")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "label")

    /**
     * Asking for the boxed Integer type lets a JSON null become a null count.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "count")

    /**
     * Decodes data into whatever generic types Moshi picks, such as maps, lists, strings, doubles
     * or booleans.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): WizzyFilterSubItem? {
        // A key absent from the object leaves its local null, and a repeated key keeps its last
        // value.
        var label: String? = null
        var key: String? = null
        var type: String? = null
        var order: String? = null
        var position: String? = null
        var field: String? = null
        var count: Int? = null
        var data: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> key = stringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
                3 -> order = stringAdapter.fromJson(reader)
                4 -> position = stringAdapter.fromJson(reader)
                5 -> field = stringAdapter.fromJson(reader)
                6 -> count = integerAdapter.fromJson(reader)
                7 -> data = anyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WizzyFilterSubItem(
                label = label,
                key = key,
                type = type,
                order = order,
                position = position,
                field = field,
                count = count,
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: WizzyFilterSubItem?) {
        writeSubItem(writer = writer, subItem = value_)
    }

    fun writeSubItem(writer: JsonWriter, subItem: WizzyFilterSubItem?) {
        if (subItem == null) {
            // A null item throws here; callers that must write nulls wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, subItem.label)
        writer.name("key")
        stringAdapter.toJson(writer, subItem.key)
        writer.name("type")
        stringAdapter.toJson(writer, subItem.type)
        writer.name("order")
        stringAdapter.toJson(writer, subItem.order)
        writer.name("position")
        stringAdapter.toJson(writer, subItem.position)
        writer.name("field")
        stringAdapter.toJson(writer, subItem.field)
        writer.name("count")
        integerAdapter.toJson(writer, subItem.count)
        writer.name("data")
        anyAdapter.toJson(writer, subItem.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "WizzyFilterSubItem" + ")"
    }
}
