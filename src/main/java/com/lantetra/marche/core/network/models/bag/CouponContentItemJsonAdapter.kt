/*
 * Converts CouponContentItem to and from a JSON object keyed text, layout, background, header and
 * content. fromJson matches each key against a prebuilt option table, passes the value to the
 * adapter for that property, and builds the item after the closing brace. toJson writes all five
 * keys in a fixed order through the same adapters, which are fetched once from Moshi at
 * construction.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.listingcoupons.CouponsContent
import com.lantetra.marche.core.network.models.listingcoupons.CouponsHeader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CouponContentItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponContentItem>() {
  /**
   * The when branches in fromJson use these positions, text at 0 through content at 4, so
   * reordering or inserting a name shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "layout", "background",
      "header", "content")

  /**
   * One String adapter serves both text and layout.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val backgroundAdapter: JsonAdapter<Background?> =
      moshi.adapter(Background::class.java, emptySet(), "background")

  private val headerAdapter: JsonAdapter<CouponsHeader?> =
      moshi.adapter(CouponsHeader::class.java, emptySet(), "header")

  private val contentAdapter: JsonAdapter<CouponsContent?> =
      moshi.adapter(CouponsContent::class.java, emptySet(), "content")

  override fun fromJson(reader: JsonReader): CouponContentItem {
    var text: String? = null
    var layout: String? = null
    var background: Background? = null
    var header: CouponsHeader? = null
    var content: CouponsContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a key not in options. A key seen twice overwrites its earlier
      // value, and a key never seen leaves its property null.
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> layout = stringAdapter.fromJson(reader)
        2 -> background = backgroundAdapter.fromJson(reader)
        3 -> header = headerAdapter.fromJson(reader)
        4 -> content = contentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName left the unknown key unread, so skipName must consume it before skipValue
          // drops its value, whether that value is a scalar, array or object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponContentItem(
        text = text,
        layout = layout,
        background = background,
        header = header,
        content = content
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponContentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("layout")
    stringAdapter.toJson(writer, value_.layout)
    writer.name("background")
    backgroundAdapter.toJson(writer, value_.background)
    writer.name("header")
    headerAdapter.toJson(writer, value_.header)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  /**
   * A capacity of 39 is the exact length: 21 for GeneratedJsonAdapter(, 17 for CouponContentItem
   * and 1 for the closing paren.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CouponContentItem").append(')')
    }
}
