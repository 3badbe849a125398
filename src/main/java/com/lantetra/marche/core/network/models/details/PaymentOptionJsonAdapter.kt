/*
 * Reads and writes PaymentOption JSON with one shared nullable-string adapter, since all five
 * fields are strings. fromJson matches each key against the option list and assembles the object
 * after the closing brace. toJson writes the five keys in declaration order.
 */
package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class PaymentOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentOption>() {
    /**
     * A name's position in this list is its branch number in fromJson, so the two must stay in
     * step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "link", "prefix",
            "suffix", "prefixIcon")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "icon")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PaymentOption").append(')') }

    override fun fromJson(reader: JsonReader): PaymentOption {
        var icon: String? = null
        var link: String? = null
        var prefix: String? = null
        var suffix: String? = null
        var prefixIcon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // Missing keys stay null, and a later duplicate key replaces an earlier one.
            0 -> icon = stringAdapter.fromJson(reader)
            1 -> link = stringAdapter.fromJson(reader)
            2 -> prefix = stringAdapter.fromJson(reader)
            3 -> suffix = stringAdapter.fromJson(reader)
            4 -> prefixIcon = stringAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Both name and value are skipped so that an unexpected field does not derail the
              // read.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return PaymentOption(
            icon = icon,
            link = link,
            prefix = prefix,
            suffix = suffix,
            prefixIcon = prefixIcon
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentOption?) {
      // Only a non-null option can be written; nullable call sites need the wrapper named in the
      // message.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("icon")
      stringAdapter.toJson(writer, value_.icon)
      writer.name("link")
      stringAdapter.toJson(writer, value_.link)
      writer.name("prefix")
      stringAdapter.toJson(writer, value_.prefix)
      writer.name("suffix")
      stringAdapter.toJson(writer, value_.suffix)
      writer.name("prefixIcon")
      stringAdapter.toJson(writer, value_.prefixIcon)
      writer.endObject()
    }
}
