/*
 * Reads and writes PaymentSection JSON through five nested adapters, one per key. fromJson walks
 * the object once, storing each recognised key into a local and skipping the rest, then calls the
 * constructor. toJson writes the same five keys in the same order. No key is required, so an empty
 * object gives a section with every field null.
 */
package com.lantetra.marche.core.network.models.ordersummary

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentSection>() {
  /**
   * selectName returns the index of a matched name in this list, which the when in fromJson maps
   * to a field; unknown names return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("header",
      "text",
      "description",
      "logo",
      "button")

  private val headerAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "header")

  private val textAdapter: JsonAdapter<PaymentText?> = moshi.adapter(PaymentText::class.java,
      emptySet(), "text")

  /**
   * description needs a parameterized type so Moshi picks an adapter for a List of Text rather
   * than a raw list.
   */
  private val descriptionAdapter: JsonAdapter<List<Text>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Text::class.java),
      emptySet(), "description")

  private val logoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "logo")

  private val buttonAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
      emptySet(), "button")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentSection)"

  override fun fromJson(reader: JsonReader): PaymentSection {
    var header: Text? = null
    var text: PaymentText? = null
    var description: List<Text>? = null
    var logo: String? = null
    var button: Clickable? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> header = headerAdapter.fromJson(reader)
        1 -> text = textAdapter.fromJson(reader)
        2 -> description = descriptionAdapter.fromJson(reader)
        3 -> logo = logoAdapter.fromJson(reader)
        4 -> button = buttonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentSection(
        header = header,
        text = text,
        description = description,
        logo = logo,
        button = button
    )
  }

  /**
   * A null section is rejected rather than written as JSON null; wrapping this adapter with
   * nullSafe() is needed for that.
   */
  override fun toJson(writer: JsonWriter, value: PaymentSection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    headerAdapter.toJson(writer, value.header)
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("logo")
    logoAdapter.toJson(writer, value.logo)
    writer.name("button")
    buttonAdapter.toJson(writer, value.button)
    writer.endObject()
  }
}
