/*
 * Converts LPHeader to and from JSON with Moshi, in the same way as the ContentItem adapter.
 * fromJson reads names through an options table, skips unknown ones, then builds the header.
 * toJson writes all six fields in declaration order. layout, text and styles are required and fail
 * with JsonDataException when missing or null. action, banner and timerStrip may be absent.
 */
package com.lantetra.marche.core.network.models.listing

import com.lantetra.marche.core.network.models.common.BannerWithLayout
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Style
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LPHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<LPHeader>() {
  /**
   * The order of these names fixes the indexes 0 to 5 that the when branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("layout", "text", "action",
      "styles", "banner", "timerStrip")

  /**
   * Shared by layout and text, the two required strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "layout")

  private val clickableAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
      emptySet(), "action")

  /**
   * Types.newParameterizedType builds List<Style> so Moshi can find an adapter for the element
   * type, which a plain List class would not carry.
   */
  private val stylesListAdapter: JsonAdapter<List<Style>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Style::class.java), emptySet(),
      "styles")

  private val bannerWithLayoutAdapter: JsonAdapter<BannerWithLayout?> =
      moshi.adapter(BannerWithLayout::class.java, emptySet(), "banner")

  private val timerStripAdapter: JsonAdapter<TimerStrip?> = moshi.adapter(TimerStrip::class.java,
      emptySet(), "timerStrip")

  /**
   * The capacity 30 is the result's length: a 21-character prefix, the 8-character class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("LPHeader").append(')')
    }

  override fun fromJson(reader: JsonReader): LPHeader {
    var layout: String? = null
    var text: String? = null
    var action: Clickable? = null
    var styles: List<Style>? = null
    var banner: BannerWithLayout? = null
    var timerStrip: TimerStrip? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> layout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout", "layout",
            reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        2 -> action = clickableAdapter.fromJson(reader)
        // An empty styles array is accepted, and it makes LPHeader.stylesVisibility GONE. Only
        // null or absence fails.
        3 -> styles = stylesListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styles",
            "styles", reader)
        4 -> banner = bannerWithLayoutAdapter.fromJson(reader)
        5 -> timerStrip = timerStripAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Removes the unknown name's value too, so the next loop step starts at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The required checks run in argument order. If both layout and text are missing, only layout
    // is reported.
    return LPHeader(
        layout = layout ?: throw Util.missingProperty("layout", "layout", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        action = action,
        styles = styles ?: throw Util.missingProperty("styles", "styles", reader),
        banner = banner,
        timerStrip = timerStrip
    )
  }

  /**
   * A null header is rejected. Use nullSafe() to allow writing null.
   */
  override fun toJson(writer: JsonWriter, value_: LPHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layout")
    stringAdapter.toJson(writer, value_.layout)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("action")
    clickableAdapter.toJson(writer, value_.action)
    writer.name("styles")
    stylesListAdapter.toJson(writer, value_.styles)
    writer.name("banner")
    bannerWithLayoutAdapter.toJson(writer, value_.banner)
    writer.name("timerStrip")
    timerStripAdapter.toJson(writer, value_.timerStrip)
    writer.endObject()
  }
}
