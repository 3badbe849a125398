/*
 * Moshi adapter that reads and writes MemberPlansFeed as a JSON object with seven known keys.
 * fromJson reads the object once, sends each key by its index in options to a String or Text
 * adapter, and then builds the data class. toJson writes all seven keys in the same order.
 */
package com.lantetra.marche.core.network.models.membership

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MemberPlansFeedJsonAdapter(moshi: Moshi) : JsonAdapter<MemberPlansFeed>() {
  /**
   * Order matters: selectName returns the position in this list, so index 0 is background and 6 is
   * link in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("background", "title",
      "description", "price", "image", "borderColor", "link")

  /**
   * Shared by every String field: background, image, borderColor and link.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "background")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter<Text?>(Text::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): MemberPlansFeed {
    reader.beginObject()
    var background: String? = null
    var title: Text? = null
    var description: Text? = null
    var price: Text? = null
    var image: String? = null
    var borderColor: String? = null
    var link: String? = null
    // A key missing from the JSON leaves its variable null; a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> background = stringAdapter.fromJson(reader)
        1 -> title = textAdapter.fromJson(reader)
        2 -> description = textAdapter.fromJson(reader)
        3 -> price = textAdapter.fromJson(reader)
        4 -> image = stringAdapter.fromJson(reader)
        5 -> borderColor = stringAdapter.fromJson(reader)
        6 -> link = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unknown key and skipValue drops the whole value after it, nested
          // objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MemberPlansFeed(
        background = background,
        title = title,
        description = description,
        price = price,
        image = image,
        borderColor = borderColor,
        link = link
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberPlansFeed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background")
    stringAdapter.toJson(writer, value_.background)
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("description")
    textAdapter.toJson(writer, value_.description)
    writer.name("price")
    textAdapter.toJson(writer, value_.price)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("borderColor")
    stringAdapter.toJson(writer, value_.borderColor)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of "GeneratedJsonAdapter(MemberPlansFeed)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MemberPlansFeed").append(')') }
}
