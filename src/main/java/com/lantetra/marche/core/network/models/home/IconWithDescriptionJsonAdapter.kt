/*
 * Reads and writes IconWithDescription with the string keys description, color, icon and title.
 * All four values are optional strings, so one String adapter serves every field in both
 * directions. fromJson fills locals by the position selectName reports and builds the data class
 * once the object ends, and toJson writes the keys in the same order.
 */
package com.lantetra.marche.core.network.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IconWithDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<IconWithDescription>() {
  /**
   * Positions 0 to 3 here are the branch numbers in fromJson, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "color", "icon",
      "title")

  private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun fromJson(reader: JsonReader): IconWithDescription? {
    var description: String? = null
    var color: String? = null
    var icon: String? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // description
          description = descriptionAdapter.fromJson(reader)

        }
        1 -> {
          // color
          color = descriptionAdapter.fromJson(reader)

        }
        2 -> {
          // icon
          icon = descriptionAdapter.fromJson(reader)

        }
        3 -> {
          // title
          title = descriptionAdapter.fromJson(reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value of an unknown key, nested objects included, so the
          // next hasNext check sees the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IconWithDescription(
        description = description,
        color = color,
        icon = icon,
        title = title
    )
  }

  /**
   * Throws for a null value instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: IconWithDescription?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("color")
    descriptionAdapter.toJson(writer, value.color)
    writer.name("icon")
    descriptionAdapter.toJson(writer, value.icon)
    writer.name("title")
    descriptionAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("IconWithDescription").append(')')
  }
}
