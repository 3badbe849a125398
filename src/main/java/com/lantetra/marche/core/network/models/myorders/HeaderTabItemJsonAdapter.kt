/*
 * Parses and writes HeaderTabItem JSON objects with Moshi and requires link to be present and
 * non-null. Keys are dispatched by index through options. text and link use separate String
 * delegates, and active uses a boxed Boolean one, so a missing active stays null rather than
 * false. A bad link fails as soon as it is read if it is null, or after endObject if it is absent.
 */
package com.lantetra.marche.core.network.models.myorders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeaderTabItemJsonAdapter(moshi: Moshi) : JsonAdapter<HeaderTabItem>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("text",
          "link",
          "active")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val linkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  /**
   * javaObjectType selects the boxed java.lang.Boolean class, so the decoded value can be null,
   * which matches the nullable property.
   */
  private val activeAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  override fun fromJson(reader: JsonReader): HeaderTabItem {
    reader.beginObject()
    var text: String? = null
    var link: String? = null
    var active: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)

        // A JSON null for link throws here, so {"link":null} fails even though the local link
        // variable is nullable.
        1 -> link = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)

        2 -> active = activeAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no link key was seen, link is still null, and missingProperty throws before the item is
    // constructed.
    return HeaderTabItem(
        text = text,
        link = link ?: throw Util.missingProperty("link", "link", reader),
        active = active
    )
  }

  override fun toJson(writer: JsonWriter, value_: HeaderTabItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("link")
    linkAdapter.toJson(writer, value_.link)
    writer.name("active")
    activeAdapter.toJson(writer, value_.active)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("HeaderTabItem").append(')') }
}
