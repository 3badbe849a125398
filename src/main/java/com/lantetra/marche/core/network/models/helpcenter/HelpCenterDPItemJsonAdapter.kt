/*
 * Converts HelpCenterDPItem to and from a JSON object with icon, content and hyperlink keys,
 * handing each value to an adapter fetched from Moshi for its declared type. All three properties
 * are nullable, so fromJson never fails on a missing key. Absent keys stay null, and a repeated
 * key keeps its last value. toJson writes the three names in a fixed order.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HelpCenterDPItemJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterDPItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "content", "hyperlink")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  /**
   * The nested content object is parsed by whatever adapter Moshi supplies for Content, so that
   * adapter's rules apply inside this value.
   */
  private val contentAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java,
      emptySet(), "content")

  /**
   * Types.newParameterizedType builds the List<HyperLink> type, so Moshi returns a list adapter
   * whose elements go through the HyperLink adapter.
   */
  private val hyperlinkListAdapter: JsonAdapter<List<HyperLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HyperLink::class.java), emptySet(),
      "hyperlink")

  override fun fromJson(reader: JsonReader): HelpCenterDPItem {
    var icon: String? = null
    var content: Content? = null
    var hyperlink: List<HyperLink>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icon = stringAdapter.fromJson(reader)
        1 -> content = contentAdapter.fromJson(reader)
        2 -> hyperlink = hyperlinkListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HelpCenterDPItem(
        icon = icon,
        content = content,
        hyperlink = hyperlink
    )
  }

  override fun toJson(writer: JsonWriter, value: HelpCenterDPItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("hyperlink")
    hyperlinkListAdapter.toJson(writer, value.hyperlink)
    writer.endObject()
  }

  /**
   * A capacity of 38 is exactly 21 prefix characters, 16 for HelpCenterDPItem and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HelpCenterDPItem").append(')') }
}
