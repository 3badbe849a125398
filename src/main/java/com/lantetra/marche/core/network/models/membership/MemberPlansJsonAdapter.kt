/*
 * Moshi adapter for MemberPlans objects with the keys title, description, feed and footer.
 * fromJson matches each key by its index in options and passes the value to the matching typed
 * adapter, skipping unknown keys. toJson writes the four keys back in the same order.
 */
package com.lantetra.marche.core.network.models.membership

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MemberPlansJsonAdapter(moshi: Moshi) : JsonAdapter<MemberPlans>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "feed",
      "footer")

  private val titleAdapter: JsonAdapter<Text?> = moshi.adapter<Text?>(Text::class.java, emptySet(),
      "title")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  /**
   * Types.newParameterizedType builds the List<MemberPlansFeed> type, so Moshi's list adapter
   * decodes a JSON array and reads each element through the MemberPlansFeed adapter.
   */
  private val feedAdapter: JsonAdapter<List<MemberPlansFeed>?> =
      moshi.adapter<List<MemberPlansFeed>?>(Types.newParameterizedType(List::class.java,
      MemberPlansFeed::class.java), emptySet(), "feed")

  private val footerAdapter: JsonAdapter<MemberFooter?> =
      moshi.adapter<MemberFooter?>(MemberFooter::class.java, emptySet(), "footer")

  override fun fromJson(reader: JsonReader): MemberPlans {
    reader.beginObject()
    var title: Text? = null
    var description: String? = null
    var feed: List<MemberPlansFeed>? = null
    var footer: MemberFooter? = null
    // Absent keys leave their field null, so the visibility getters in MemberPlans report
    // View.GONE for them.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        1 -> description = descriptionAdapter.fromJson(reader)
        2 -> feed = feedAdapter.fromJson(reader)
        3 -> footer = footerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MemberPlans(
        title = title,
        description = description,
        feed = feed,
        footer = footer
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberPlans?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null; whether the pair appears as a JSON null
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("feed")
    feedAdapter.toJson(writer, value_.feed)
    writer.name("footer")
    footerAdapter.toJson(writer, value_.footer)
    writer.endObject()
  }

  /**
   * 33 = 21 + 11 + 1, the length of "GeneratedJsonAdapter(MemberPlans)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MemberPlans").append(')') }
}
