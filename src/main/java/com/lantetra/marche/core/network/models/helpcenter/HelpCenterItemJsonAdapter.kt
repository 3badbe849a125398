/*
 * Maps HelpCenterItem to and from JSON. All three fields are optional strings, so a missing key,
 * an explicit null or an unknown key never fails the read.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class HelpCenterItemJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterItem>() {

  private val options = JsonReader.Options.of("text", "subtext", "link")

  /**
   * One String adapter serves text, subtext and link alike.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

  override fun toString(): String = "GeneratedJsonAdapter(${"HelpCenterItem"})"

  override fun fromJson(reader: JsonReader): HelpCenterItem {
    var text: String? = null
    var subtext: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> text = stringAdapter.fromJson(reader)
        1 -> subtext = stringAdapter.fromJson(reader)
        2 -> link = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HelpCenterItem(
        text = text,
        subtext = subtext,
        link = link
    )
  }

  override fun toJson(writer: JsonWriter, value: HelpCenterItem?) {
    // A null item is rejected rather than written as JSON null; wrapping the adapter in nullSafe()
    // is how nulls get written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("subtext")
    stringAdapter.toJson(writer, value.subtext)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }
}
