/*
 * Reads and writes PaymentProcessingResponse as a JSON object of six optional members, using one
 * adapter per value type. A string adapter handles pageTitle, one Text adapter is shared by title,
 * description and warningText, and a boxed Int adapter handles timer and counterSecond. Reading
 * fills locals by key index and builds the object at the end, while writing emits all six keys in
 * constructor order.
 */
package com.lantetra.marche.core.network.models.payments

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentProcessingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentProcessingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pageTitle", "title",
      "description", "warningText", "timer", "counterSecond")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "pageTitle")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  /**
   * Int::class.javaObjectType requests java.lang.Integer rather than the primitive, so the result
   * type admits null; the nullable timer and counterSecond rely on this.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timer")

  /**
   * 47 is the exact result length: 21 for "GeneratedJsonAdapter(", 25 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PaymentProcessingResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): PaymentProcessingResponse {
    var pageTitle: String? = null
    var title: Text? = null
    var description: Text? = null
    var warningText: Text? = null
    var timer: Int? = null
    var counterSecond: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order in options, so title, description and warningText are 1 to 3. An
      // absent key leaves its local null, and an unknown key is skipped with its value.
      when (reader.selectName(options)) {
        0 -> pageTitle = stringAdapter.fromJson(reader)
        1 -> title = textAdapter.fromJson(reader)
        2 -> description = textAdapter.fromJson(reader)
        3 -> warningText = textAdapter.fromJson(reader)
        4 -> timer = integerAdapter.fromJson(reader)
        5 -> counterSecond = integerAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentProcessingResponse(
        pageTitle,
        title,
        description,
        warningText,
        timer,
        counterSecond)
  }

  override fun toJson(writer: JsonWriter, value_: PaymentProcessingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageTitle")
    stringAdapter.toJson(writer, value_.pageTitle)
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("description")
    textAdapter.toJson(writer, value_.description)
    writer.name("warningText")
    textAdapter.toJson(writer, value_.warningText)
    writer.name("timer")
    integerAdapter.toJson(writer, value_.timer)
    writer.name("counterSecond")
    integerAdapter.toJson(writer, value_.counterSecond)
    writer.endObject()
  }
}
