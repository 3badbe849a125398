/*
 * Converts TimerStrip to and from a JSON object with five keys, handing each value to a nullable
 * Moshi adapter for Text, String or BannerWithTitle. fromJson fills locals in whatever order the
 * keys arrive and builds the TimerStrip once the object ends. toJson always emits the keys in
 * declaration order.
 */
package com.lantetra.marche.core.network.models.listing

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TimerStripJsonAdapter(moshi: Moshi) : JsonAdapter<TimerStrip>() {
  /**
   * selectName maps title to 0 through layout to 4, matching the when branches, so the list and
   * the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "alignment", "banner",
      "endsIn", "layout")

  private val nullableTextAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  /**
   * One String adapter is shared by alignment, endsIn and layout.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alignment")

  private val nullableBannerWithTitleAdapter: JsonAdapter<BannerWithTitle?> =
      moshi.adapter(BannerWithTitle::class.java, emptySet(), "banner")

  public override fun fromJson(reader: JsonReader): TimerStrip {
    var title: Text? = null
    var alignment: String? = null
    var banner: BannerWithTitle? = null
    var endsIn: String? = null
    var layout: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value, absent keys leave null, and an unknown key gives -1
      // and is skipped together with its value.
      when (reader.selectName(options)) {
        0 -> title = nullableTextAdapter.fromJson(reader)
        1 -> alignment = nullableStringAdapter.fromJson(reader)
        2 -> banner = nullableBannerWithTitleAdapter.fromJson(reader)
        3 -> endsIn = nullableStringAdapter.fromJson(reader)
        4 -> layout = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimerStrip(
        title = title,
        alignment = alignment,
        banner = banner,
        endsIn = endsIn,
        layout = layout
    )
  }

  public override fun toJson(writer: JsonWriter, value: TimerStrip?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableTextAdapter.toJson(writer, value.title)
    writer.name("alignment")
    nullableStringAdapter.toJson(writer, value.alignment)
    writer.name("banner")
    nullableBannerWithTitleAdapter.toJson(writer, value.banner)
    // endsIn is written back as the plain string it was read as; no time parsing happens here.
    writer.name("endsIn")
    nullableStringAdapter.toJson(writer, value.endsIn)
    writer.name("layout")
    nullableStringAdapter.toJson(writer, value.layout)
    writer.endObject()
  }

  public override fun toString(): String {
    // 32 is exact: 21 for the prefix, 10 for TimerStrip, 1 for the closing parenthesis.
    return buildString(32) {
      append("GeneratedJsonAdapter(").append("TimerStrip").append(')') }
  }
}
