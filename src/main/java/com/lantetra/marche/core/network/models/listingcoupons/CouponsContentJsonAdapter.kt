/*
 * Converts CouponsContent to and from a JSON object with the keys title and feed. Each value is
 * handled by an adapter obtained from the Moshi instance passed in. fromJson collects values into
 * nullable locals while walking the object and builds the data class only after the closing brace,
 * so the keys may arrive in any order. toJson always writes both keys, title first.
 */
package com.lantetra.marche.core.network.models.listingcoupons

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CouponsContentJsonAdapter(moshi: Moshi) : JsonAdapter<CouponsContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "feed")

  private val titleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  private val feedAdapter: JsonAdapter<List<CouponItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CouponItem::class.java), emptySet(),
      "feed")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CouponsContent").append(')') }

  override fun fromJson(reader: JsonReader): CouponsContent {
    var title: Text? = null
    var feed: List<CouponItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        1 -> feed = feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed",
            "feed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponsContent(
        title = title,
        feed = feed ?: throw Util.missingProperty("feed", "feed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponsContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("feed")
    feedAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }
}
