/*
 * Converts MyOrdersHeader to and from JSON with Moshi, requiring a non-null feed array while title
 * may be absent. The feed delegate is built for the parameterized type List<HeaderTabItem>, so
 * each element is converted by whatever adapter Moshi holds for HeaderTabItem. fromJson collects
 * keys into locals and constructs the header only after the object ends.
 */
package com.lantetra.marche.core.network.models.myorders

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyOrdersHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<MyOrdersHeader>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("title",
          "feed")

  private val titleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  private val feedAdapter: JsonAdapter<List<HeaderTabItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HeaderTabItem::class.java),
          emptySet(), "feed")

  override fun fromJson(reader: JsonReader): MyOrdersHeader {
    reader.beginObject()
    var title: Text? = null
    var feed: List<HeaderTabItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)

        // An explicit "feed": null throws here, while an empty array [] is accepted and gives an
        // empty list.
        1 -> feed = feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A header without a feed key reaches this point with feed still null, so missingProperty
    // throws; a title alone is not enough.
    return MyOrdersHeader(
        title = title,
        feed = feed ?: throw Util.missingProperty("feed", "feed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyOrdersHeader?) {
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

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MyOrdersHeader").append(')') }
}
