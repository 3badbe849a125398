/*
 * Reads and writes FreebieReminder as a JSON object keyed background, icon, text and hyperText.
 * fromJson fills locals as keys arrive in any order, skips unknown keys and builds the object once
 * the object ends. toJson writes all four keys in a fixed order. Nested values go through adapters
 * fetched once from Moshi at construction.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class FreebieReminderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FreebieReminder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("background", "icon", "text",
      "hyperText")

  private val backgroundAdapter: JsonAdapter<Background?> =
      moshi.adapter(Background::class.java, emptySet(), "background")

  /**
   * Shared by icon and text, since both are String properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  /**
   * Types.newParameterizedType builds the List<HyperLink> type, so Moshi supplies a list adapter
   * that reads each element as a HyperLink.
   */
  private val hyperTextAdapter: JsonAdapter<List<HyperLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HyperLink::class.java), emptySet(),
      "hyperText")

  override fun fromJson(reader: JsonReader): FreebieReminder {
    var background: Background? = null
    var icon: String? = null
    var text: String? = null
    var hyperText: List<HyperLink>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order in options: background 0, icon 1, text 2, hyperText 3. A
      // repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> background = backgroundAdapter.fromJson(reader)
        1 -> icon = stringAdapter.fromJson(reader)
        2 -> text = stringAdapter.fromJson(reader)
        3 -> hyperText = hyperTextAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FreebieReminder(
        background = background,
        icon = icon,
        text = text,
        hyperText = hyperText
    )
  }

  /**
   * Only a null value itself is rejected. Null properties of a non-null value are handed to their
   * adapters like any other property.
   */
  override fun toJson(writer: JsonWriter, value_: FreebieReminder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background")
    backgroundAdapter.toJson(writer, value_.background)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("hyperText")
    hyperTextAdapter.toJson(writer, value_.hyperText)
    writer.endObject()
  }

  /**
   * 37 = 21 for GeneratedJsonAdapter( + 15 for FreebieReminder + 1 for the paren.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FreebieReminder").append(')')
    }
}
