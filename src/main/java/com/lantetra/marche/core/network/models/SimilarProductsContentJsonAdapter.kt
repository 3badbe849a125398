/*
 * Moshi adapter for SimilarProductsContent that follows the model's nullability: title and feed
 * are required, subtitle is optional. fromJson collects the three fields as nullable locals while
 * it reads names in any order. It then checks the required ones after endObject. toJson writes
 * title, subtitle and feed in that order, and writes null for a missing subtitle.
 */
package com.lantetra.marche.core.network.models

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SimilarProductsContentJsonAdapter(moshi: Moshi) : JsonAdapter<SimilarProductsContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "feed")

  /**
   * There are two Text adapters because title is non-null and subtitle is nullable. The two
   * lookups differ only in their declared type and property name.
   */
  private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val subtitleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "subtitle")

  private val feedAdapter: JsonAdapter<List<ContentItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java),
      emptySet(), "feed")

  override fun toString(): String = "GeneratedJsonAdapter(" + "SimilarProductsContent" + ")"

  override fun fromJson(reader: JsonReader): SimilarProductsContent {
    reader.beginObject()
    var title: Text? = null
    var subtitle: Text? = null
    var feed: List<ContentItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // There is no null check here. A JSON null or an absent subtitle leaves it null, which
        // later makes getSubtitleVisibility return GONE.
        1 -> subtitle = subtitleAdapter.fromJson(reader)
        2 -> feed = feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Title is checked before feed, so an object missing both reports the missing title first.
    return SimilarProductsContent(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        feed = feed ?: throw Util.missingProperty("feed", "feed", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: SimilarProductsContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value_.subtitle)
    writer.name("feed")
    feedAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }
}
