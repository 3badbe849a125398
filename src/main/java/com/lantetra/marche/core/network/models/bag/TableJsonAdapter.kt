/*
 * Reads and writes a Table object made of a header Text, a feed list of rows and one footer row,
 * each decoded by the adapter Moshi supplies for its type. All three keys are required. fromJson
 * rejects an explicit null as it reads each key, rejects a missing key once the object ends, and
 * skips unknown keys. The feed rows and the footer are parsed as TableFeedStyle, so any bad row
 * fails the whole table.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TableJsonAdapter(moshi: Moshi) : JsonAdapter<Table>() {
  private val options: JsonReader.Options = JsonReader.Options.of("header", "feed", "footer")

  private val headerAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "header")

  /**
   * Types.newParameterizedType builds the List<TableFeedStyle> type, so Moshi returns a list
   * adapter that parses each element as a TableFeedStyle. An empty array gives an empty list,
   * which is accepted.
   */
  private val feedAdapter: JsonAdapter<List<TableFeedStyle>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TableFeedStyle::class.java),
          emptySet(), "feed")

  private val footerAdapter: JsonAdapter<TableFeedStyle?> =
      moshi.adapter(TableFeedStyle::class.java, emptySet(), "footer")

  override fun fromJson(reader: JsonReader): Table {

    var header_: Text? = null
    var feed: List<TableFeedStyle>? = null
    var footer: TableFeedStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        header_ = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header",
            reader)
      }
      1 -> {
        feed = feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed", reader)
      }
      2 -> {
        footer = footerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer", "footer",
            reader)
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    return Table(
        header = header_ ?: throw Util.missingProperty("header_", "header", reader),
        feed = feed ?: throw Util.missingProperty("feed", "feed", reader),
        footer = footer ?: throw Util.missingProperty("footer", "footer", reader)
    )
  }

  /**
   * Writes header, feed and footer in that order. A null Table throws unless the adapter is
   * wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Table?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    headerAdapter.toJson(writer, value_.header)
    writer.name("feed")
    feedAdapter.toJson(writer, value_.feed)
    writer.name("footer")
    footerAdapter.toJson(writer, value_.footer)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Table").append(')')
    }
}
