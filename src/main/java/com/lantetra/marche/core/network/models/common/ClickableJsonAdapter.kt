/*
 * Converts Clickable to and from a JSON object keyed text, link, color and id. Known keys fill
 * locals and unknown keys are skipped. A mask then decides between the plain constructor and a
 * cached reflective call to the defaults constructor. The color read and written is the raw
 * string, not the Int that colorInt parses.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ClickableJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Clickable>() {
  /**
   * Indices 0 to 3 from selectName match these names in order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "link", "color", "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<Clickable>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Clickable").append(')')
  }

  override fun fromJson(reader: JsonReader): Clickable {
    var text: String? = null
    var link: String? = null
    var color: String? = null
    var id: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
        }
        1 -> {
          link = stringAdapter.fromJson(reader)
        }
        2 -> {
          color = stringAdapter.fromJson(reader)
        }
        3 -> {
          id = stringAdapter.fromJson(reader)
          // Only id has a default, so its presence is tracked as bit 3: -1 with 8 cleared is
          // 0xfffffff7.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When id was absent, mask0 stays -1, and the reflective path below passes it on so that id
    // falls back to null.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Clickable(
        text = text,
        link = link,
        color = color,
        id = id
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    val localConstructor: Constructor<Clickable> = this.constructorRef ?:
        Clickable::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The last argument fills the marker parameter that the synthetic constructor requires, and it
    // is passed as null.
    return localConstructor.newInstance(
      text,
      link,
      color,
      id,
      mask0,
      null
    )
  }

  /**
   * Every property is passed to the writer in the same key order as options, nulls included.
   * Whether null values appear in the output depends on the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value: Clickable?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
