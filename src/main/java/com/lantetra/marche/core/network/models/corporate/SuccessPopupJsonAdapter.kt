/*
 * Converts SuccessPopup to and from a JSON object with the keys cross, cta, icon, text and title,
 * handing each value to the Moshi adapter for its type. Every property is nullable and has no
 * default. As a result, fromJson leaves absent keys and JSON nulls as null and always calls the
 * primary constructor. The Parcelable and alias members of SuccessPopup play no part in this
 * adapter.
 */
package com.lantetra.marche.core.network.models.corporate

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuccessPopupJsonAdapter(moshi: Moshi) : JsonAdapter<SuccessPopup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cross", "cta", "icon", "text",
      "title")

  private val clickableWithIconAdapter: JsonAdapter<ClickableWithIcon?> =
      moshi.adapter(ClickableWithIcon::class.java, emptySet(), "cross")

  private val clickableAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
      emptySet(), "cta")

  /**
   * One string adapter serves both icon and text.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  /**
   * The title is read as a structured Text object, unlike the plain-string text key.
   */
  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

  /**
   * Writes all five keys in a fixed order and passes null properties on to their adapters
   * unchanged.
   */
  override fun toJson(writer: JsonWriter, value: SuccessPopup?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cross")
    clickableWithIconAdapter.toJson(writer, value.cross)
    writer.name("cta")
    clickableAdapter.toJson(writer, value.cta)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("title")
    textAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SuccessPopup {
    var cross: ClickableWithIcon? = null
    var cta: Clickable? = null
    var icon: String? = null
    var text: String? = null
    var title: Text? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options: 0 is cross, 1 cta, 2 icon, 3 text and 4 title. A
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> cross = clickableWithIconAdapter.fromJson(reader)
        1 -> cta = clickableAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        3 -> text = stringAdapter.fromJson(reader)
        4 -> title = textAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuccessPopup(
        cross = cross,
        cta = cta,
        icon = icon,
        text = text,
        title = title
    )
  }

  /**
   * Capacity 34 matches the length of GeneratedJsonAdapter(SuccessPopup).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SuccessPopup").append(')') }
}
