/*
 * Reads and writes IconWithText as a JSON object with two required string keys, icon and text.
 * fromJson collects each value into a nullable local while it walks the object, then builds the
 * result only once both are present. toJson writes both names in order.
 */
package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IconWithTextJsonAdapter(moshi: Moshi) : JsonAdapter<IconWithText>() {

  private val options: JsonReader.Options = JsonReader.Options.of("icon", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  override fun fromJson(reader: JsonReader): IconWithText? {
    var localIcon: String? = null
    var localText: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, before the loop ends.
        0 -> localIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        1 -> localText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null and throws missingProperty, so {"icon":"a"} fails on
    // text.
    return IconWithText(
        icon = localIcon ?: throw Util.missingProperty("icon", "icon", reader),
        text = localText ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IconWithText?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun toString(): String {
    // 34 is the exact length: 21 + 12 + 1.
    return StringBuilder(34)
      .append("GeneratedJsonAdapter(")
      .append("IconWithText")
      .append(')')
      .toString()
  }
}
