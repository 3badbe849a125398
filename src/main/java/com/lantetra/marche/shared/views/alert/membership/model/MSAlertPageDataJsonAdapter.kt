/*
 * Maps the page object's single feed array to and from MSAlertPageData. Each element is delegated
 * to the MSAlertFeedItem adapter obtained from Moshi for a parameterized List type.
 */
package com.lantetra.marche.shared.views.alert.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MSAlertPageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MSAlertPageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("feed")

  /**
   * The parameterized type is needed because List's element type is erased at runtime, and a plain
   * List class would lose MSAlertFeedItem.
   */
  private val feedAdapter: JsonAdapter<List<MSAlertFeedItem>?> =
      moshi.adapter<List<MSAlertFeedItem>?>(Types.newParameterizedType(List::class.java,
      MSAlertFeedItem::class.java), emptySet(), "feed")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MSAlertPageData").append(')')
  }

  override fun fromJson(reader: JsonReader): MSAlertPageData {
    var feed: List<MSAlertFeedItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An object with no feed key and one with feed set to null both produce a null feed, not an
      // empty list.
      when (reader.selectName(options)) {
        0 -> feed = feedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MSAlertPageData(
        feed = feed
    )
  }

  override fun toJson(writer: JsonWriter, value: MSAlertPageData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feed")
    feedAdapter.toJson(writer, value.feed)
    writer.endObject()
  }
}
