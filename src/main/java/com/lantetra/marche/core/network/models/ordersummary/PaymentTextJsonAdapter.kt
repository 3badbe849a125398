/*
 * Reads and writes PaymentText JSON with a required title and an optional value, each through a
 * Text adapter; unknown keys are skipped.
 */
package com.lantetra.marche.core.network.models.ordersummary

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentTextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentText>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

  private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val valueAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentText)"

  override fun fromJson(reader: JsonReader): PaymentText {
    // title stays nullable here only until the object has been read; the constructor call below
    // enforces it.
    var title: Text? = null
    var value: Text? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for title fails immediately with unexpectedNull, whereas a missing
        // title fails only after endObject with missingProperty.
        0 -> title = titleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        1 -> value = valueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentText(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        value = value
    )
  }

  /**
   * value here is the PaymentText being written, so its own field is reached as value.value.
   */
  override fun toJson(writer: JsonWriter, value: PaymentText?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
