/*
 * Converts EasyPaymentInline to and from JSON through a String adapter and a List<PaymentOption>
 * adapter. Neither field is required, so any JSON object parses. Unknown keys are skipped, and
 * writing always emits both keys.
 */
package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EasyPaymentInlineJsonAdapter(moshi: Moshi) : JsonAdapter<EasyPaymentInline>() {

    /**
     * In fromJson, index 0 selects text and index 1 selects paymentOption, so reordering these
     * names would swap the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "paymentOption")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val paymentOptionAdapter: JsonAdapter<List<PaymentOption>?> = moshi.adapter(Types
        .newParameterizedType(
            List::class.java, PaymentOption::class.java
        ), emptySet(), "paymentOption")

    /**
     * With no required fields, {} yields an EasyPaymentInline with both values null. A repeated
     * key keeps its last value, including an explicit null.
     */
    override fun fromJson(reader: JsonReader): EasyPaymentInline {
        var text: String? = null
        var paymentOption: List<PaymentOption>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader)
                1 -> paymentOption = paymentOptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EasyPaymentInline(
                text = text,
                paymentOption = paymentOption)
    }

    /**
     * Both keys are written even when their values are null, while a null EasyPaymentInline itself
     * is refused.
     */
    override fun toJson(writer: JsonWriter, value_: EasyPaymentInline?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("paymentOption")
        paymentOptionAdapter.toJson(writer, value_.paymentOption)
        writer.endObject()
    }

    /**
     * 39 is the exact result length: 21 for the prefix, 17 for "EasyPaymentInline" and 1 for ')'.
     */
    override fun toString(): String {
        return (StringBuilder(39)).run {
            append("GeneratedJsonAdapter(")
            append("EasyPaymentInline")
            append(')')
            toString()
        }
    }
}
