/*
 * Converts Button objects to and from JSON with Moshi, using a Text, a Background and a String
 * adapter obtained once in the constructor. fromJson reads the five keys in any order, skips
 * unknown ones and leaves absent ones null. toJson writes all five names in a fixed order.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Button>() {
  /**
   * Positions match fromJson's branches, from title at 0 to buttonLayout at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "background", "link",
      "icon", "buttonLayout")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val backgroundAdapter: JsonAdapter<Background?> = moshi.adapter(Background::class.java,
      emptySet(), "background")

  /**
   * Used for link, icon and buttonLayout alike.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "link")

  override fun toString(): String = "GeneratedJsonAdapter(Button)"

  /**
   * No key is required, so {} gives a Button with every field null, and a repeated key keeps its
   * last value.
   */
  override fun fromJson(reader: JsonReader): Button {
    var title: Text? = null
    var background: Background? = null
    var link: String? = null
    var icon: String? = null
    var buttonLayout: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = textAdapter.fromJson(reader)
        1 -> background = backgroundAdapter.fromJson(reader)
        2 -> link = stringAdapter.fromJson(reader)
        3 -> icon = stringAdapter.fromJson(reader)
        4 -> buttonLayout = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Button(
        title = title,
        background = background,
        link = link,
        icon = icon,
        buttonLayout = buttonLayout
    )
  }

  /**
   * A null Button throws rather than writing JSON null; wrap the adapter with nullSafe() to write
   * nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: Button?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("background")
    backgroundAdapter.toJson(writer, value_.background)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("buttonLayout")
    stringAdapter.toJson(writer, value_.buttonLayout)
    writer.endObject()
  }
}
