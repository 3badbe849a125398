/*
 * Reads and writes HelpCenterHeader JSON, requiring text to be present and non-null while subtext
 * and layout may be missing or null. Keys are matched through a fixed options list into nullable
 * locals, so key order does not matter and unknown keys are skipped. The object is built only
 * after the closing brace.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HelpCenterHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterHeader>() {

  private val options = JsonReader.Options.of("text", "subtext", "layout")

  private val textAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")
  /**
   * Shared by subtext and layout; like textAdapter, it is a plain String adapter.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "subtext")

  override fun toString(): String = "GeneratedJsonAdapter(${"HelpCenterHeader"})"

  override fun fromJson(reader: JsonReader): HelpCenterHeader {
    var text: String? = null
    var subtext: String? = null
    var layout: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for text fails here at once, and the error names the key.
          text = textAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> subtext = stringAdapter.fromJson(reader)
        2 -> layout = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If text never appeared, building fails with a missing-property error. For example,
    // {"subtext":"a"} throws, while {"text":"a"} yields subtext and layout as null.
    return HelpCenterHeader(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        subtext = subtext,
        layout = layout
    )
  }

  override fun toJson(writer: JsonWriter, value: HelpCenterHeader?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("subtext")
    stringAdapter.toJson(writer, value.subtext)
    writer.name("layout")
    stringAdapter.toJson(writer, value.layout)
    writer.endObject()
  }
}
