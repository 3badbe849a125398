/*
 * Converts Address values to and from JSON with keys lines, secondary_1 and secondary_2. fromJson
 * routes the two snake_case button keys through one shared Clickable adapter and then calls the
 * constructor directly, since Address declares no defaults. Absent keys become null. toJson emits
 * the three keys in the same order they are listed in options.
 */
package com.lantetra.marche.core.network.models.manageaddress

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lines", "secondary_1",
      "secondary_2")

  private val linesAdapter: JsonAdapter<List<Text>?> =
      moshi.adapter<List<Text>?>(Types.newParameterizedType(List::class.java, Text::class.java),
      emptySet(), "lines")

  /**
   * The same adapter handles both secondary_1 and secondary_2, because both hold Clickable values.
   */
  private val clickableAdapter: JsonAdapter<Clickable?> =
      moshi.adapter<Clickable?>(Clickable::class.java, emptySet(), "secondary_1")

  override fun fromJson(reader: JsonReader): Address {
    var lines: List<Text>? = null
    var secondary1: Clickable? = null
    var secondary2: Clickable? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lines = linesAdapter.fromJson(reader)
        1 -> secondary1 = clickableAdapter.fromJson(reader)
        // Keys map by position, so a payload that only has secondary_2 leaves secondary1 null
        // rather than shifting the value.
        2 -> secondary2 = clickableAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every parameter is nullable, so this succeeds for any object, including {}.
    return Address(
        lines = lines,
        secondary_1 = secondary1,
        secondary_2 = secondary2
    )
  }

  override fun toJson(writer: JsonWriter, value: Address?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lines")
    linesAdapter.toJson(writer, value.lines)
    writer.name("secondary_1")
    clickableAdapter.toJson(writer, value.secondary_1)
    writer.name("secondary_2")
    clickableAdapter.toJson(writer, value.secondary_2)
    writer.endObject()
  }

  /**
   * A capacity of 29 is 21 for the prefix, 7 for "Address" and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Address").append(')') }
}
