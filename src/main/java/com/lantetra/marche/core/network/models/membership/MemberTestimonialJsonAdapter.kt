/*
 * Moshi adapter for MemberTestimonial: reads the text and name keys of a JSON object, skipping any
 * others, and writes both keys back in that order.
 */
package com.lantetra.marche.core.network.models.membership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MemberTestimonialJsonAdapter(moshi: Moshi) : JsonAdapter<MemberTestimonial>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "name")

  /**
   * Both fields are String?, so this one adapter serves text and name alike.
   */
  private val textAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "text")

  override fun fromJson(reader: JsonReader): MemberTestimonial {
    reader.beginObject()
    var text: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      // selectName gives 0 for text, 1 for name and -1 for any other key; for {"name":"A","x":1}
      // only name is set and text stays null.
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader)
        1 -> name = textAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MemberTestimonial(
        text = text,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberTestimonial?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("name")
    textAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * 39 = 21 + 17 + 1, the length of "GeneratedJsonAdapter(MemberTestimonial)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MemberTestimonial").append(')') }
}
