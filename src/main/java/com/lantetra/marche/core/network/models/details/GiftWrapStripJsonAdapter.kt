/*
 * Reads and writes GiftWrapStrip as a JSON object whose six keys are all optional. fromJson
 * matches each name against a fixed option list and hands the value to the adapter for its type,
 * skipping unknown keys. toJson writes the six names back in the same order. Writing a null strip
 * throws, so callers wrap the adapter with nullSafe().
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GiftWrapStripJsonAdapter(moshi: Moshi) : JsonAdapter<GiftWrapStrip>() {

  /**
   * Indexes 0 to 5 follow this order, and the fromJson branches rely on it, so both must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "prefixIcon",
      "suffixIcon", "button", "background", "errorMessage")

  /**
   * Each type's adapter is built once and shared: text serves title and errorMessage, string
   * serves prefixIcon and background, and button serves suffixIcon and button.
   */
  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "prefixIcon")

  private val buttonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java, emptySet(),
      "suffixIcon")

  override fun fromJson(reader: JsonReader): GiftWrapStrip? {
    reader.beginObject()
    var title: Text? = null
    var prefixIcon: String? = null
    var suffixIcon: Button? = null
    var button: Button? = null
    var background: String? = null
    var errorMessage: Text? = null
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins; a missing key leaves
      // its field null.
      when (reader.selectName(options)) {
        0 -> title = textAdapter.fromJson(reader)
        1 -> prefixIcon = stringAdapter.fromJson(reader)
        2 -> suffixIcon = buttonAdapter.fromJson(reader)
        3 -> button = buttonAdapter.fromJson(reader)
        4 -> background = stringAdapter.fromJson(reader)
        5 -> errorMessage = textAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GiftWrapStrip(
        title = title,
        prefixIcon = prefixIcon,
        suffixIcon = suffixIcon,
        button = button,
        background = background,
        errorMessage = errorMessage
    )
  }

  override fun toJson(writer: JsonWriter, value: GiftWrapStrip?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    textAdapter.toJson(writer, value.title)
    writer.name("prefixIcon")
    stringAdapter.toJson(writer, value.prefixIcon)
    writer.name("suffixIcon")
    buttonAdapter.toJson(writer, value.suffixIcon)
    writer.name("button")
    buttonAdapter.toJson(writer, value.button)
    writer.name("background")
    stringAdapter.toJson(writer, value.background)
    writer.name("errorMessage")
    textAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  override fun toString(): String {
    // 35 is the exact result length: 21 + 13 + 1 characters.
    return StringBuilder(35)
      .append("GeneratedJsonAdapter(")
      .append("GiftWrapStrip")
      .append(')')
      .toString()
  }
}
