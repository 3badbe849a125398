/*
 * Converts an Offer to and from a JSON object with the keys layout, title, foreground, background
 * and link. Reading routes each known key to the adapter for its type. It builds the Offer only
 * after the closing brace, so any field the input lacks stays null. Writing emits all five keys in
 * a fixed order.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OfferJsonAdapter(moshi: Moshi) : JsonAdapter<Offer>() {
  /**
   * The position of each key here is the number selectName returns and the when branches in
   * fromJson match on. Reordering this list without renumbering those branches sends values to the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("layout", "title", "foreground",
      "background", "link")

  /**
   * One String adapter serves both layout and link.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "layout")

  private val textAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val foregroundAdapter: JsonAdapter<Foreground> = moshi.adapter(Foreground::class.java,
      emptySet(), "foreground")

  private val backgroundAdapter: JsonAdapter<Background> = moshi.adapter(Background::class.java,
      emptySet(), "background")

  override fun fromJson(reader: JsonReader): Offer {
    var layout: String? = null
    var title: Text? = null
    var foreground: Foreground? = null
    var background: Background? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> layout = stringAdapter.fromJson(reader)
        1 -> title = textAdapter.fromJson(reader)
        2 -> foreground = foregroundAdapter.fromJson(reader)
        3 -> background = backgroundAdapter.fromJson(reader)
        4 -> link = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Offer(
        layout = layout,
        title = title,
        foreground = foreground,
        background = background,
        link = link
    )
  }

  override fun toJson(writer: JsonWriter, value: Offer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layout")
    stringAdapter.toJson(writer, value.layout)
    writer.name("title")
    textAdapter.toJson(writer, value.title)
    writer.name("foreground")
    foregroundAdapter.toJson(writer, value.foreground)
    writer.name("background")
    backgroundAdapter.toJson(writer, value.background)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Offer").append(')')
  }
}
