/*
 * Converts Topic to and from a JSON object with four string keys: text, link, leftIcon and
 * rightIcon. fromJson matches each key by its index in options, skips unknown keys, and builds
 * Topic from whatever was read. toJson writes the same four keys in a fixed order.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TopicJsonAdapter(moshi: Moshi) : JsonAdapter<Topic>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "link", "leftIcon",
      "rightIcon")

  /**
   * This single String adapter reads and writes all four fields.
   */
  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  override fun fromJson(reader: JsonReader): Topic {
    var text: String? = null
    var link: String? = null
    var leftIcon: String? = null
    var rightIcon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options, so "leftIcon" gives 2. An absent key leaves its
      // local null.
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader)

        1 -> link = textAdapter.fromJson(reader)

        2 -> leftIcon = textAdapter.fromJson(reader)

        3 -> rightIcon = textAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are passed in the constructor's order: text, link, leftIcon, rightIcon.
    return Topic(text, link, leftIcon, rightIcon)
  }

  override fun toJson(writer: JsonWriter, value_: Topic?) {
    value_
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("link")
    textAdapter.toJson(writer, value_.link)
    writer.name("leftIcon")
    textAdapter.toJson(writer, value_.leftIcon)
    writer.name("rightIcon")
    textAdapter.toJson(writer, value_.rightIcon)
    writer.endObject()
  }

  /**
   * The capacity of 27 is 21 for the prefix, 5 for Topic and 1 for the bracket.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Topic").append(')') }
}
