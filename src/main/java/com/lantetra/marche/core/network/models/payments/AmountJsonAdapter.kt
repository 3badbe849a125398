/*
 * Converts Amount to and from a JSON object with keys currency and value. Each key goes through a
 * nested adapter fetched from Moshi once, when this adapter is built. fromJson fills local
 * variables while scanning the object and builds Amount at the end. toJson writes both keys in a
 * fixed order.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * data class Amount (
 *   val currency: String?,
 *   val value: Double?
 * )
 * ```
 */
class AmountJsonAdapter(moshi: Moshi) : JsonAdapter<Amount>() {
    /**
     * The index order here must match the when branches in fromJson: currency is 0 and value is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "value")

    private val currencyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currency")

    /**
     * javaObjectType asks for the boxed Double, so the property can hold null.
     */
    private val valueAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(Amount)"

    override fun fromJson(reader: JsonReader): Amount {
        var currency: String? = null
        var value: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, and a missing key leaves its property
            // null, so {} decodes to Amount(null, null).
            when (reader.selectName(options)) {
                0 -> currency = currencyAdapter.fromJson(reader)
                1 -> value = valueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Amount(
            currency = currency,
            value = value,
        )
    }

    /**
     * Both names are always written, and null properties pass through the field adapters.
     */
    override fun toJson(writer: JsonWriter, value: Amount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
