/*
 * Moshi adapter for Steps. The title goes through the Text adapter, and feed goes through a list
 * adapter whose elements are handled by the adapter Moshi resolves for Step. Unknown keys are
 * skipped, and either field may be missing.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StepsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Steps>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "feed")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  /**
   * newParameterizedType builds the List<Step> type so that Moshi can pick a list adapter that
   * knows its element type.
   */
  private val stepListAdapter: JsonAdapter<List<Step>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Step::class.java), emptySet(),
      "feed")

  override fun fromJson(reader: JsonReader): Steps? {
    var title: Text? = null
    var feed: List<Step>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = textAdapter.fromJson(reader)
        // An absent key leaves feed null, while an empty array gives an empty list, so callers
        // must handle both.
        1 -> feed = stepListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Steps(
        title,
        feed
    )
  }

  override fun toJson(writer: JsonWriter, value_: Steps?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("feed")
    stepListAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }

  /**
   * 27 is the 21-character prefix, 5 characters for Steps and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Steps").append(')')
  }
}
