/*
 * Reads and writes MSAlertFeedItem JSON objects. The nested layoutContent is handed to the
 * MSAlertContent adapter that Moshi resolves, so nested parsing follows that adapter's rules.
 */
package com.lantetra.marche.shared.views.alert.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MSAlertFeedItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MSAlertFeedItem>() {
  /**
   * Indices 0 and 1 here select the layoutType and layoutContent branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("layoutType", "layoutContent")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "layoutType")

  private val layoutContentAdapter: JsonAdapter<MSAlertContent?> =
      moshi.adapter<MSAlertContent?>(MSAlertContent::class.java, emptySet(), "layoutContent")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MSAlertFeedItem").append(')')
  }

  override fun fromJson(reader: JsonReader): MSAlertFeedItem {
    var layoutType: String? = null
    var layoutContent: MSAlertContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlisted names return -1 and are skipped together with their values, so extra fields do
      // not fail parsing. Missing fields leave nulls.
      when (reader.selectName(options)) {
        0 -> layoutType = stringAdapter.fromJson(reader)
        1 -> layoutContent = layoutContentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MSAlertFeedItem(
        layoutType = layoutType,
        layoutContent = layoutContent
    )
  }

  /**
   * Always writes both names, in declaration order.
   */
  override fun toJson(writer: JsonWriter, value: MSAlertFeedItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layoutType")
    stringAdapter.toJson(writer, value.layoutType)
    writer.name("layoutContent")
    layoutContentAdapter.toJson(writer, value.layoutContent)
    writer.endObject()
  }
}
