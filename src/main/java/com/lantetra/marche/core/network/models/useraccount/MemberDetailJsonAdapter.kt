/*
 * Converts MemberDetail to and from a JSON object through Moshi. fromJson gathers title and
 * subtext in any key order and then builds the object. Absent keys stay null. toJson writes title
 * and then subtext. Title goes through the adapter Moshi resolves for Text, and subtext goes
 * through a string adapter.
 */
package com.lantetra.marche.core.network.models.useraccount

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MemberDetailJsonAdapter(moshi: Moshi) : JsonAdapter<MemberDetail>() {
  /**
   * Index 0 is title and index 1 is subtext, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtext")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter<Text?>(Text::class.java,
      emptySet(), "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "subtext")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MemberDetail").append(')') }

  override fun fromJson(reader: JsonReader): MemberDetail {
    var title: Text? = null
    var subtext: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys come back as -1 and are skipped. If a key is repeated, its last value is
      // kept.
      when (reader.selectName(options)) {
        0 -> title = textAdapter.fromJson(reader)
        1 -> subtext = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MemberDetail(
        title = title,
        subtext = subtext
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberDetail?) {
    // A null value throws instead of writing JSON null. Use nullSafe() when null has to be
    // written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("subtext")
    stringAdapter.toJson(writer, value_.subtext)
    writer.endObject()
  }
}
