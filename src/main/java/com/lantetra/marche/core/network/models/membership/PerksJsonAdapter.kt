/*
 * Reads and writes Perks as a JSON object keyed text and feed, through Moshi's streaming reader
 * and writer. Each key is matched against a prebuilt options table and decoded by a delegate
 * adapter that the constructor gets from the given Moshi. The value is held in a local until the
 * object closes. Both properties are nullable, so an absent key simply leaves its value null.
 */
package com.lantetra.marche.core.network.models.membership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PerksJsonAdapter(moshi: Moshi) : JsonAdapter<Perks>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("text",
          "feed")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val listAdapter: JsonAdapter<List<MemberPerksFeed>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MemberPerksFeed::class.java),
          emptySet(), "feed")

  override fun fromJson(reader: JsonReader): Perks {
    reader.beginObject()
    var text: String? = null
    var feed: List<MemberPerksFeed>? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, 0 for text and 1 for feed, or -1 for any
      // other name.
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)

        1 -> feed = listAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Perks(
        text = text,
        feed = feed
    )
  }

  override fun toJson(writer: JsonWriter, value_: Perks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("feed")
    listAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }

  /**
   * The capacity 27 is the exact length of "GeneratedJsonAdapter(Perks)": 21 + 5 + 1 characters.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Perks").append(')') }
}
