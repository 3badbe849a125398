/*
 * Converts between JSON objects and Affiliate values with Moshi, reading the nine known keys in
 * any order and writing them back in a fixed order. The constructor gets one delegate adapter per
 * value type from the Moshi instance. The String delegate serves all five text keys, and the
 * Double delegate serves both grandTotal and discount. fromJson collects each key into a local
 * that stays null when the key is absent, then builds the Affiliate in one call, so no key is
 * required.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AffiliateJsonAdapter(moshi: Moshi) : JsonAdapter<Affiliate>() {

    /**
     * The order of these names must match the when branches in fromJson: selectName returns 0 for
     * orderId through 8 for sla, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "grandTotal",
            "paymentMethod", "feed", "currencyCode", "financialStatus", "shippingCharges",
            "discount", "sla")

    private val orderIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "orderId")

    private val grandTotalAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "grandTotal")

    private val feedAdapter: JsonAdapter<List<OrderInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrderInfo::class.java),
            emptySet(), "feed")

    /**
     * Uses the boxed Integer class rather than primitive int, matching the nullable Int? field.
     */
    private val slaAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "sla")

    override fun fromJson(reader: JsonReader): Affiliate {
        var orderId: String? = null
        var grandTotal: Double? = null
        var paymentMethod: String? = null
        var feed: List<OrderInfo>? = null
        var currencyCode: String? = null
        var financialStatus: String? = null
        var shippingCharges: String? = null
        var discount: Double? = null
        var sla: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> orderId = orderIdAdapter.fromJson(reader)
                1 -> grandTotal = grandTotalAdapter.fromJson(reader)
                2 -> paymentMethod = orderIdAdapter.fromJson(reader)
                3 -> feed = feedAdapter.fromJson(reader)
                4 -> currencyCode = orderIdAdapter.fromJson(reader)
                5 -> financialStatus = orderIdAdapter.fromJson(reader)
                6 -> shippingCharges = orderIdAdapter.fromJson(reader)
                7 -> discount = grandTotalAdapter.fromJson(reader)
                8 -> sla = slaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys reach the constructor as null. For example, {"sla":2} yields an Affiliate
        // with sla 2 and every other field null.
        return Affiliate(orderId, grandTotal, paymentMethod, feed, currencyCode, financialStatus,
                shippingCharges, discount, sla)
    }

    override fun toJson(writer: JsonWriter, value_: Affiliate?) {
        if (value_ == null) {
            // A null root value throws instead of being written as JSON null; callers that need
            // nullable output must use the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all nine names in the same order as options, passing each field value, including
        // nulls, to the same delegate used for reading it.
        writer.beginObject()
        writer.name("orderId")
        orderIdAdapter.toJson(writer, value_.orderId)
        writer.name("grandTotal")
        grandTotalAdapter.toJson(writer, value_.grandTotal)
        writer.name("paymentMethod")
        orderIdAdapter.toJson(writer, value_.paymentMethod)
        writer.name("feed")
        feedAdapter.toJson(writer, value_.feed)
        writer.name("currencyCode")
        orderIdAdapter.toJson(writer, value_.currencyCode)
        writer.name("financialStatus")
        orderIdAdapter.toJson(writer, value_.financialStatus)
        writer.name("shippingCharges")
        orderIdAdapter.toJson(writer, value_.shippingCharges)
        writer.name("discount")
        grandTotalAdapter.toJson(writer, value_.discount)
        writer.name("sla")
        slaAdapter.toJson(writer, value_.sla)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(Affiliate)")
    }
}
