/*
 * Reads and writes CancellationFooter as a JSON object holding "title" and "hyperlink", passing
 * the first to a Text adapter and the second to a List-of-HyperLink adapter, both taken from the
 * same Moshi instance. Keys are matched by their position in options, unknown keys are skipped,
 * and the footer is built only after the whole object is consumed.
 */
package com.lantetra.marche.core.network.models.orderdetails

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CancellationFooterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancellationFooter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "hyperlink")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

  /**
   * Types.newParameterizedType keeps the element type HyperLink, so Moshi picks a list adapter
   * that decodes each element as a HyperLink.
   */
  private val hyperlinkAdapter: JsonAdapter<List<HyperLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HyperLink::class.java), emptySet(),
      "hyperlink")

  override fun fromJson(reader: JsonReader): CancellationFooter {
    var title: Text? = null
    var hyperlink: List<HyperLink>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = textAdapter.fromJson(reader)
        }
        1 -> {
          hyperlink = hyperlinkAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CancellationFooter(title, hyperlink)
  }

  override fun toJson(writer: JsonWriter, value: CancellationFooter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    textAdapter.toJson(writer, value.title)
    writer.name("hyperlink")
    hyperlinkAdapter.toJson(writer, value.hyperlink)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CancellationFooter").append(')')
  }
}
