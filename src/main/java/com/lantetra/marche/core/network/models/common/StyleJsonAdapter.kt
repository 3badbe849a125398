/*
 * Converts a JSON object into a Style and back with Moshi, one field at a time. Each key is
 * matched against options by index, and its value is read by the adapter for that field's type and
 * held in a local until the object closes. An explicit null for active or image fails at once, and
 * an absent active or image fails after the object closes. description and id are tracked in a bit
 * mask that decides whether Style is built directly or through a cached reflective constructor
 * that fills in defaults.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see [Style]
 */
class StyleJsonAdapter(moshi: Moshi) : JsonAdapter<Style>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "active", "link", "image", "title", "analytics", "description", "id")

  private val activeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "active")

  private val linkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

  private val imageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image")

  private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val analyticsAdapter: JsonAdapter<Analytics> = moshi.adapter(Analytics::class.java, emptySet(), "analytics")

  private val descriptionAdapter: JsonAdapter<List<String>> = 
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "description")

  @Volatile
  private var constructorRef: Constructor<Style>? = null

  /**
   * 27 is the exact length of GeneratedJsonAdapter(Style): 21 + 5 + 1.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Style").append(')')
  }

  override fun fromJson(reader: JsonReader): Style {
    var active: Boolean? = null
    var link: String? = null
    var image: String? = null
    var title: Text? = null
    var analytics: Analytics? = null
    var description: List<String>? = null
    var id: String? = null
    // All bits start set; bit 5 is cleared when description is read and bit 6 when id is read,
    // even if the value read is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          active = activeAdapter.fromJson(reader)
          if (active === null) {
            throw Util.unexpectedNull("active", "active", reader)
          }
        }
        1 -> link = linkAdapter.fromJson(reader)
        2 -> {
          image = imageAdapter.fromJson(reader)
          if (image === null) {
            throw Util.unexpectedNull("image", "image", reader)
          }
        }
        3 -> title = titleAdapter.fromJson(reader)
        4 -> analytics = analyticsAdapter.fromJson(reader)
        5 -> {
          description = descriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          id = linkAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xffffff9f. Reading only description leaves 0xffffffdf with bit 6
    // still set, so the else branch runs and id takes its default.
    if (mask0 == 0xffffff9f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (active === null) {
        throw Util.missingProperty("active", "active", reader)
      }
      if (image === null) {
        throw Util.missingProperty("image", "image", reader)
      }
      return Style(
          active,
          link,
          image,
          title,
          analytics,
          description,
          id
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor = constructorRef
      if (localConstructor === null) {
        localConstructor = Style::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            String::class.java, String::class.java, Text::class.java, Analytics::class.java, List::class.java,
            String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // A key that never appeared leaves active or image null and is reported as missing; the mask
      // and a trailing null fill the synthetic constructor's last two parameters.
      val result = if (active === null) {
        throw Util.missingProperty("active", "active", reader)
      } else if (image === null) {
        throw Util.missingProperty("image", "image", reader)
      } else localConstructor!!.newInstance(
          active,
          link,
          image,
          title,
          analytics,
          description,
          id,
          mask0,
          null
      )
      return result
    }
  }

  /**
   * Writes all seven keys in options order, and id goes through the same String adapter as link.
   */
  override fun toJson(writer: JsonWriter, value: Style?) {
    if (value === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    activeAdapter.toJson(writer, value.isActive)
    writer.name("link")
    linkAdapter.toJson(writer, value.link)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("analytics")
    analyticsAdapter.toJson(writer, value.analytics)
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("id")
    linkAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
