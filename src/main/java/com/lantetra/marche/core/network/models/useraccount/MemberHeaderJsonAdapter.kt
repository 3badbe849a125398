/*
 * Converts MemberHeader to and from a JSON object through Moshi. fromJson collects text, title and
 * subtitle in any key order, leaves absent ones null, and builds the object when the object ends.
 * toJson writes the three names in a fixed order. The text key uses a string adapter, and the
 * title and subtitle keys share a single Text adapter.
 */
package com.lantetra.marche.core.network.models.useraccount

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MemberHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<MemberHeader>() {
  /**
   * Indices are text 0, title 1 and subtitle 2, and the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "title", "subtitle")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "text")

  /**
   * This adapter reads and writes both title and subtitle.
   */
  private val textAdapter: JsonAdapter<Text?> = moshi.adapter<Text?>(Text::class.java, emptySet(),
      "title")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MemberHeader").append(')') }

  override fun fromJson(reader: JsonReader): MemberHeader {
    var text: String? = null
    var title: Text? = null
    var subtitle: Text? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped along with their values. A repeated key overwrites
      // the earlier one.
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> title = textAdapter.fromJson(reader)
        2 -> subtitle = textAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MemberHeader(
        text = text,
        title = title,
        subtitle = subtitle
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberHeader?) {
    // A null value throws here. Wrap the adapter in nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    textAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }
}
