/*
 * Converts EasyPayment to and from JSON the same way the inline variant does: a String delegate
 * for text, a List<PaymentOption> delegate for paymentOption, no required fields and unknown keys
 * skipped.
 */
package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EasyPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<EasyPayment>() {

    /**
     * The when in fromJson relies on "text" being index 0 and "paymentOption" being index 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "paymentOption")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val paymentOptionAdapter: JsonAdapter<List<PaymentOption>?> = moshi.adapter(Types
        .newParameterizedType(
            List::class.java, PaymentOption::class.java
        ), emptySet(), "paymentOption")

    /**
     * Missing keys leave their field null and later duplicates overwrite earlier ones, so {} gives
     * an EasyPayment with both fields null.
     */
    override fun fromJson(reader: JsonReader): EasyPayment {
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
        return EasyPayment(
                text = text,
                paymentOption = paymentOption)
    }

    /**
     * Both keys are written even when their values are null, but a null EasyPayment itself must go
     * through nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: EasyPayment?) {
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
     * 33 equals 21 characters of prefix, plus 11 for "EasyPayment", plus 1 for ')'.
     */
    override fun toString(): String {
        return (StringBuilder(33)).run {
            append("GeneratedJsonAdapter(")
            append("EasyPayment")
            append(')')
            toString()
        }
    }
}
