/*
 * Converts TopicDetails to and from a JSON object with the keys layout, title, text and feed.
 * fromJson accepts keys in any order, keeps each value in a local and builds TopicDetails once the
 * object closes. toJson writes the four keys in a fixed order, and nested values go through
 * adapters taken from Moshi at construction.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TopicDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<TopicDetails>() {
  /**
   * selectName returns a key's position in this list, so "title" gives 1; the when branches in
   * fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("layout", "title", "text", "feed")

  private val layoutAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "layout")

  private val titleAdapter: JsonAdapter<ClickableWithIcon> =
      moshi.adapter(ClickableWithIcon::class.java, emptySet(), "title")

  private val feedAdapter: JsonAdapter<MutableList<QAndA>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QAndA::class.java), emptySet(),
      "feed")

  override fun fromJson(reader: JsonReader): TopicDetails {
    var layout: String? = null
    var title: ClickableWithIcon? = null
    var text: String? = null
    var feed: MutableList<QAndA>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> layout = layoutAdapter.fromJson(reader)

        1 -> title = titleAdapter.fromJson(reader)

        // layoutAdapter is a plain String adapter, so it also reads text.
        2 -> text = layoutAdapter.fromJson(reader)

        3 -> feed = feedAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its field null, and a repeated key keeps its last value.
    return TopicDetails(layout, title, text, feed)
  }

  override fun toJson(writer: JsonWriter, value_: TopicDetails?) {
    value_
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("layout")
    layoutAdapter.toJson(writer, value_.layout)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("text")
    layoutAdapter.toJson(writer, value_.text)
    writer.name("feed")
    feedAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }

  /**
   * The capacity of 34 is the exact length of the result: 21 for the prefix, 12 for TopicDetails
   * and 1 for the bracket.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TopicDetails").append(')') }
}
