/*
 * Reads and writes ClickableImage objects with the keys subtitle, title, link, icon and button.
 * fromJson walks the object once, dispatching on the position selectName returns, and leaves any
 * absent key null before building the data class; toJson writes all five keys in the same order.
 * Fields of the same type share one child adapter, so title goes through the Text adapter and icon
 * through the String adapter.
 */
package com.lantetra.marche.core.network.models.home

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClickableImageJsonAdapter(moshi: Moshi) : JsonAdapter<ClickableImage>() {
  /**
   * selectName returns the position in this list, which must match the branch numbers 0 to 4 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subtitle", "title", "link",
      "icon", "button")

  private val subtitleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java,
      emptySet(), "subtitle")

  private val linkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  private val buttonAdapter: JsonAdapter<PrimaryButton> = moshi.adapter(PrimaryButton::class.java,
      emptySet(), "button")

  /**
   * A key that appears twice keeps its last value, because each branch simply reassigns its local.
   */
  override fun fromJson(reader: JsonReader): ClickableImage? {
    var subtitle: Text? = null
    var title: Text? = null
    var link: String? = null
    var icon: String? = null
    var button: PrimaryButton? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // subtitle
          subtitle = subtitleAdapter.fromJson(reader)

        }
        1 -> {
          // title
          title = subtitleAdapter.fromJson(reader)

        }
        2 -> {
          // link
          link = linkAdapter.fromJson(reader)

        }
        3 -> {
          // icon
          icon = linkAdapter.fromJson(reader)

        }
        4 -> {
          // button
          button = buttonAdapter.fromJson(reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClickableImage(
        subtitle = subtitle,
        title = title,
        link = link,
        icon = icon,
        button = button
    )
  }

  /**
   * Null fields are still passed to their adapters, and Moshi's writer then drops the name
   * together with the null unless serializeNulls is on.
   */
  override fun toJson(writer: JsonWriter, value: ClickableImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value.subtitle)
    writer.name("title")
    subtitleAdapter.toJson(writer, value.title)
    writer.name("link")
    linkAdapter.toJson(writer, value.link)
    writer.name("icon")
    linkAdapter.toJson(writer, value.icon)
    writer.name("button")
    buttonAdapter.toJson(writer, value.button)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ClickableImage").append(')')
  }
}
