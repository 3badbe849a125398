/*
 * Reads and writes HyperLink JSON, in which start and end must be present and non-null, while
 * index, link, fontStyle and color may be absent or null. Keys are matched by their position in
 * the options list and unknown ones are skipped. Because the object is built only after endObject,
 * a missing start or end is reported once the whole object has been read.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HyperLinkJsonAdapter(moshi: Moshi) : JsonAdapter<HyperLink>() {

  private val options = JsonReader.Options.of("index", "start", "end", "link", "fontStyle", "color")

  /**
   * Boxed Int adapter, used only for index, which is nullable in HyperLink.
   */
  private val integerAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "index")
  /**
   * Primitive int adapter, shared by start and end, which are non-null Int properties in
   * HyperLink.
   */
  private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "start")
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "link")

  override fun toString(): String = "GeneratedJsonAdapter(${"HyperLink"})"

  override fun fromJson(reader: JsonReader): HyperLink {
    var index: Int? = null
    var start: Int? = null
    var end: Int? = null
    var link: String? = null
    var fontStyle: String? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> index = integerAdapter.fromJson(reader)
        // An explicit null for start or end fails with an unexpected-null error that names the
        // key.
        1 -> start = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("start", "start", reader)
        2 -> end = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("end", "end", reader)
        3 -> link = stringAdapter.fromJson(reader)
        4 -> fontStyle = stringAdapter.fromJson(reader)
        5 -> color = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"start":2,"end":5} yields index, link, fontStyle and color as null, while
    // {"start":2} fails with a missing-property error for end.
    return HyperLink(
        index = index,
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        link = link,
        fontStyle = fontStyle,
        color = color
    )
  }

  override fun toJson(writer: JsonWriter, value: HyperLink?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    integerAdapter.toJson(writer, value.index)
    writer.name("start")
    intAdapter.toJson(writer, value.start)
    writer.name("end")
    intAdapter.toJson(writer, value.end)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("fontStyle")
    stringAdapter.toJson(writer, value.fontStyle)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.endObject()
  }
}
