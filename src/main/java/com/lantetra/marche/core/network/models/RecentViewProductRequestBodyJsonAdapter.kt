/*
 * Serializes RecentViewProductRequestBody for Moshi as an object with a single required "feed"
 * array of strings. fromJson accepts the object only if feed is present and non-null, and skips
 * any other names. toJson writes the feed list through a List<String> adapter.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecentViewProductRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecentViewProductRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("feed")

  /**
   * Built from a parameterized List<String> type, so Moshi decodes each element as a string.
   */
  private val feedAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "feed")

  override fun toString(): String = "GeneratedJsonAdapter(" + "RecentViewProductRequestBody" + ")"

  override fun fromJson(reader: JsonReader): RecentViewProductRequestBody {
    reader.beginObject()
    var feed: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> feed = feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after endObject. Here {} throws missingProperty, while {"feed":[]} gives an
    // empty feed.
    return RecentViewProductRequestBody(
        feed = feed ?: throw Util.missingProperty("feed", "feed", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: RecentViewProductRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feed")
    feedAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }
}
