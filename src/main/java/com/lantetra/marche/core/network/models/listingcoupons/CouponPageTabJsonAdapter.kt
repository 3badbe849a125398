/*
 * Converts CouponPageTab to and from a JSON object with keys id, text, layout, header and content.
 * fromJson reads each key by index through its per-type delegate, skips unknown keys and builds
 * the tab once the object ends. toJson writes all five keys in a fixed order. text and layout must
 * appear with non-null values, while id, header and content may be absent or null.
 */
package com.lantetra.marche.core.network.models.listingcoupons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponPageTabJsonAdapter(moshi: Moshi) : JsonAdapter<CouponPageTab>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "layout", "header",
      "content")

  /**
   * id has its own nullable delegate, because text and layout share the non-null stringAdapter
   * below.
   */
  private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  private val headerAdapter: JsonAdapter<CouponsHeader?> = moshi.adapter<CouponsHeader?>(CouponsHeader::class.java,
      emptySet(), "header")

  private val contentAdapter: JsonAdapter<CouponsContent?> = moshi.adapter<CouponsContent?>(CouponsContent::class.java,
      emptySet(), "content")

  /**
   * The capacity 35 matches the label's length: 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CouponPageTab").append(')') }

  override fun fromJson(reader: JsonReader): CouponPageTab {
    var id: String? = null
    var text: String? = null
    var layout: String? = null
    var header: CouponsHeader? = null
    var content: CouponsContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        // A text or layout that is present but null throws unexpectedNull right away; one that is
        // absent only fails at construction below.
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        2 -> layout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout", "layout",
            reader)
        3 -> header = headerAdapter.fromJson(reader)
        4 -> content = contentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"text":"All"}, the loop ends without layout, so missingProperty is thrown naming
    // layout.
    return CouponPageTab(
        id = id,
        text = text ?: throw Util.missingProperty("text", "text", reader),
        layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
        header = header,
        content = content
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponPageTab?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("layout")
    stringAdapter.toJson(writer, value_.layout)
    writer.name("header")
    headerAdapter.toJson(writer, value_.header)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
