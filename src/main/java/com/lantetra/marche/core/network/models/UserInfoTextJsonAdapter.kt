/*
 * Converts UserInfoText to and from a JSON object with the string keys text and color. Reading
 * collects both keys into locals in any order and builds one instance at the end. Writing emits
 * them in that order. Both fields may be absent or null, so no key is required.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserInfoTextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfoText>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text",
      "color")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Capacity 34 is the exact length of the appended text: 21 + 12 + 1.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserInfoText").append(')') }

  public override fun fromJson(reader: JsonReader): UserInfoText {
    var text: String? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> color = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserInfoText(
        text = text,
        color = color
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserInfoText?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.getText())
    writer.name("color")
    // Writes the raw colour string, not the parsed int from getColor, so an unparsable colour is
    // kept as it was received.
    stringAdapter.toJson(writer, value.getColorString())
    writer.endObject()
  }
}
