/*
 * Reads and writes a TableFeedStyle object with title, value, subtitle and subscript keys, all
 * parsed through Moshi's Text adapter. title and value are required: fromJson throws if either is
 * JSON null when read, or still unset once the object ends. subtitle and subscript just stay null
 * in either case. toJson writes the four keys in a fixed order and rejects a null style unless the
 * adapter is wrapped with nullSafe().
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TableFeedStyleJsonAdapter(moshi: Moshi) : JsonAdapter<TableFeedStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value", "subtitle",
      "subscript")

  /**
   * One nullable Text adapter serves both title and value. The non-null rule is enforced by the ?:
   * throw at each call site.
   */
  private val titleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "subtitle")

  override fun fromJson(reader: JsonReader): TableFeedStyle {
    var title: Text? = null
    var value_: Text? = null
    var subtitle: Text? = null
    var subscript: Text? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
      }
      1 -> {
        value_ = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
      }
      2 -> subtitle = subtitleAdapter.fromJson(reader)
      3 -> subscript = subtitleAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // missingProperty handles keys that never appeared. An explicit null was already rejected
    // inside the loop.
    return TableFeedStyle(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        subtitle = subtitle,
        subscript = subscript
    )
  }

  override fun toJson(writer: JsonWriter, value_: TableFeedStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("value")
    titleAdapter.toJson(writer, value_.value)
    // Unless the writer has serializeNulls on, a null subtitle or subscript makes Moshi drop this
    // name along with its value.
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value_.subtitle)
    writer.name("subscript")
    subtitleAdapter.toJson(writer, value_.subscript)

    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TableFeedStyle").append(')')
    }
}
