/*
 * Maps a JSON object with layoutType and layoutContent to a CorporatePageItem and back, and both
 * fields are required. Names are matched by index in options, and unrecognised names are skipped
 * along with their values. LayoutContent parsing goes to whatever adapter Moshi supplies for that
 * type.
 */
package com.lantetra.marche.core.network.models.corporate

import com.lantetra.marche.core.network.models.home.LayoutContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see [CorporatePageItem]
 */
class CorporatePageItemJsonAdapter(moshi: Moshi) : JsonAdapter<CorporatePageItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("layoutType", "layoutContent")

  private val layoutTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "layoutType")

  private val layoutContentAdapter: JsonAdapter<LayoutContent> = 
      moshi.adapter(LayoutContent::class.java, emptySet(), "layoutContent")

  /**
   * 39 is the length of GeneratedJsonAdapter(CorporatePageItem): 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("CorporatePageItem").append(')')
  }

  override fun fromJson(reader: JsonReader): CorporatePageItem {
    var layoutType: String? = null
    var layoutContent: LayoutContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here, naming the field and the reader path, instead of
          // when the object closes.
          layoutType = layoutTypeAdapter.fromJson(reader)
          if (layoutType === null) {
            throw Util.unexpectedNull("layoutType", "layoutType", reader)
          }
        }
        1 -> {
          layoutContent = layoutContentAdapter.fromJson(reader)
          if (layoutContent === null) {
            throw Util.unexpectedNull("layoutContent", "layoutContent", reader)
          }
        }
      }
    }
    reader.endObject()
    // Keys that never appeared leave their locals null and raise missingProperty here; an object
    // holding only layoutType fails on layoutContent.
    return CorporatePageItem(
        layoutType ?: throw Util.missingProperty("layoutType", "layoutType", reader),
        layoutContent ?: throw Util.missingProperty("layoutContent", "layoutContent", reader)
    )
  }

  /**
   * Both fields are non-null in the model, so each key is written with a value.
   */
  override fun toJson(writer: JsonWriter, value: CorporatePageItem?) {
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layoutType")
    layoutTypeAdapter.toJson(writer, value.layoutType)
    writer.name("layoutContent")
    layoutContentAdapter.toJson(writer, value.layoutContent)
    writer.endObject()
  }
}
