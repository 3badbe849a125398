/*
 * Reads and writes ClickableIconText as a JSON object with the keys text, link, icon and id.
 * fromJson collects each known key into a local and skips unknown ones. It records in a bit mask
 * whether id appeared, because id is the only constructor parameter with a default. With id
 * present it calls the constructor directly; otherwise it calls the synthetic defaults
 * constructor, which is looked up once and cached in constructorRef.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ClickableIconTextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClickableIconText>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "link", "icon",
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Volatile, so a constructor looked up on one thread is seen by the others.
   */
  @Volatile
  private var constructorRef: Constructor<ClickableIconText>? = null

  /**
   * The capacity 39 is the length of "GeneratedJsonAdapter(ClickableIconText)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ClickableIconText").append(')')
  }

  override fun fromJson(reader: JsonReader): ClickableIconText {
    var text: String? = null
    var link: String? = null
    var icon: String? = null
    var id: String? = null
    // Each set bit tells the defaults constructor to use the default for that parameter; -1 starts
    // with all bits set.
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
          icon = stringAdapter.fromJson(reader)
        }
        3 -> {
          id = stringAdapter.fromJson(reader)
          // Clears bit 3 (value 8) for id, the fourth parameter, which gives 0xfffffff7. An
          // explicit JSON null still clears it, and the id passed is then null, the same as the
          // default.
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
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ClickableIconText(
        text = text,
        link = link,
        icon = icon,
        id = id
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    val localConstructor: Constructor<ClickableIconText> = this.constructorRef ?:
        ClickableIconText::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      text,
      link,
      icon,
      id,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: ClickableIconText?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
