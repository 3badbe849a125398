/*
 * Converts between a JSON object and OrderInfo with Moshi, using one table of key names and three
 * delegate adapters chosen by value type. fromJson walks the object once and uses each key's index
 * in the table to pick which local to fill. It then builds OrderInfo from whatever was seen.
 * toJson writes all six keys in a fixed order. The table order must match the index cases in
 * fromJson.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderInfo>() {
    /**
     * Each name's index here is its case number in fromJson, so reordering this list sends values
     * into the wrong fields without any error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shipping",
            "charges",
            "_id",
            "orderId",
            "user",
            "suborders")

    /**
     * One untyped adapter serves shipping, user and suborders; the last argument is the field name
     * Moshi reports in errors.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter<Any>(Any::class.java,
            emptySet(), "shipping")

    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?>
            = moshi.adapter<List<Any>?>(Types.newParameterizedType(List::class.java,
            Any::class.java), emptySet(), "charges")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "_id")

    override fun fromJson(reader: JsonReader): OrderInfo {
        var shipping: Any? = null
        var charges: List<Any>? = null
        var _id: String? = null
        var orderId: String? = null
        var user: Any? = null
        var subOrders: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its local null, and a repeated key keeps the
            // last value read.
            when (reader.selectName(options)) {
                0 -> shipping = anyAdapter.fromJson(reader)
                1 -> charges = nullableListOfAnyAdapter.fromJson(reader)
                2 -> _id = nullableStringAdapter.fromJson(reader)
                3 -> orderId = nullableStringAdapter.fromJson(reader)
                4 -> user = anyAdapter.fromJson(reader)
                5 -> subOrders = anyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names give -1; skipping both the name and the value keeps the reader
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderInfo(shipping, charges, _id, orderId, user, subOrders)
    }

    override fun toJson(writer: JsonWriter, value_: OrderInfo?) {
        // A null value is rejected here; callers that need null output wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shipping")
        anyAdapter.toJson(writer, value_.shipping)
        writer.name("charges")
        nullableListOfAnyAdapter.toJson(writer, value_.charges)
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_._id)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("user")
        anyAdapter.toJson(writer, value_.user)
        writer.name("suborders")
        anyAdapter.toJson(writer, value_.suborders)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderInfo" + ')'
    }
}
