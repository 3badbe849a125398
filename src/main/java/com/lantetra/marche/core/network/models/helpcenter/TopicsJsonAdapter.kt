/*
 * Converts Topics to and from a JSON object with the keys text, title and feed. fromJson walks the
 * keys and skips unknown ones, and Topics is built only after endObject. toJson writes all three
 * keys in order. Each feed element is handled by the Topic adapter that Moshi supplies.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TopicsJsonAdapter(moshi: Moshi) : JsonAdapter<Topics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "title", "feed")

  /**
   * text and title are both Text, so one adapter serves both keys.
   */
  private val textAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "text")

  /**
   * The list type is built at runtime because List<Topic> cannot be named as a Java class.
   */
  private val feedAdapter: JsonAdapter<List<Topic>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Topic::class.java), emptySet(),
      "feed")

  override fun fromJson(reader: JsonReader): Topics {
    var text: Text? = null
    var title: Text? = null
    var feed: List<Topic>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader)

        1 -> title = textAdapter.fromJson(reader)

        // An absent "feed" key leaves feed null rather than giving an empty list.
        2 -> feed = feedAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Topics(text, title, feed)
  }

  override fun toJson(writer: JsonWriter, value_: Topics?) {
    // A null Topics throws here, before any output is written.
    value_
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("feed")
    feedAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }

  /**
   * The capacity of 28 is 21 for the prefix, 6 for Topics and 1 for the bracket.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Topics").append(')') }
}
