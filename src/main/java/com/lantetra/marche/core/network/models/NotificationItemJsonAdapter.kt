/*
 * Reads and writes a NotificationItem as a JSON object for Moshi. fromJson goes through the
 * object's names once, matches each against the options table and passes its value to the string
 * or Text adapter. Unknown names are skipped. All three fields are nullable, so an absent or null
 * value becomes null rather than an error. toJson always writes all three names, including null
 * values.
 */
package com.lantetra.marche.core.network.models

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationItemJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationItem>() {
  /**
   * The index order here sets the numbers 0, 1 and 2 used in fromJson's when. Reordering these
   * names means changing both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "title", "subTitle")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "image")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(" + "NotificationItem" + ")"

  override fun fromJson(reader: JsonReader): NotificationItem {
    reader.beginObject()
    var image: String? = null
    var title: Text? = null
    var subTitle: Text? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = stringAdapter.fromJson(reader)
        1 -> title = textAdapter.fromJson(reader)
        2 -> subTitle = textAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationItem(
        image = image,
        title = title,
        subTitle = subTitle
        )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationItem?) {
    if (value_ == null) {
      // Only non-null items are accepted here. A null item throws unless callers wrap this adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("subTitle")
    textAdapter.toJson(writer, value_.subTitle)
    writer.endObject()
  }
}
