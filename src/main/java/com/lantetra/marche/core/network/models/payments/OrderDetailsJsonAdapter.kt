/*
 * Maps OrderDetails to and from a JSON object with keys paymentParameters and order. Each key is
 * handled by a nested adapter fetched from Moshi when this adapter is created. Both properties are
 * optional, so a missing key never causes a failure. Only malformed JSON or an error from a nested
 * adapter does.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * data class OrderDetails (
 *   val paymentParameters: PaymentParameters?,
 *   val order: OrderInfo?
 * )
 * ```
 */
class OrderDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetails>() {
    /**
     * Index 0 is paymentParameters and index 1 is order, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentParameters", "order")

    private val paymentParametersAdapter: JsonAdapter<PaymentParameters?> =
        moshi.adapter(PaymentParameters::class.java, emptySet(), "paymentParameters")

    private val orderAdapter: JsonAdapter<OrderInfo?> = moshi.adapter(OrderInfo::class.java, emptySet(), "order")

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetails)"

    override fun fromJson(reader: JsonReader): OrderDetails {
        var paymentParameters: PaymentParameters? = null
        var order: OrderInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, a repeated key keeps its last value, and {} yields
            // OrderDetails(null, null).
            when (reader.selectName(options)) {
                0 -> paymentParameters = paymentParametersAdapter.fromJson(reader)
                1 -> order = orderAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderDetails(
            paymentParameters = paymentParameters,
            order = order,
        )
    }

    /**
     * Writes both keys in a fixed order. The wrapper must be non-null, while its properties may be
     * null.
     */
    override fun toJson(writer: JsonWriter, value: OrderDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentParameters")
        paymentParametersAdapter.toJson(writer, value.paymentParameters)
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.endObject()
    }
}
