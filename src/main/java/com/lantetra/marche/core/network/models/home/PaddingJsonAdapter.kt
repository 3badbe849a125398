/*
 * Reads and writes Padding as a JSON object of four optional integers. While reading, a bit mask
 * records which sides appeared. When all four did, Padding is built directly. Otherwise the
 * synthetic defaults constructor is used, found by reflection once and cached, so missing sides
 * take the declared default of 0.
 */
package com.lantetra.marche.core.network.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaddingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Padding>() {
  private val options: JsonReader.Options = JsonReader.Options.of("top", "bottom", "left", "right")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "top")

  /**
   * Volatile makes a constructor cached by one thread visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Padding>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Padding").append(')')
  }

  override fun fromJson(reader: JsonReader): Padding {
    var top: Int? = null
    var bottom: Int? = null
    var left: Int? = null
    var right: Int? = null
    // Starts with all bits set, and each side that is read clears its own bit, from bit 0 for top
    // to bit 3 for right. A key that is present clears its bit whatever its value, so defaults
    // apply only to keys absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          top = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bottom = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          left = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          right = intAdapter.fromJson(reader)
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
    // Example: JSON with only top and right leaves mask0 at 0xfffffff6, which is not 0xfffffff0.
    // The reflective path therefore runs, and the bits still set for bottom and left make those
    // two sides 0.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Padding(
          top = top,
  bottom = bottom,
  left = left,
  right = right)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Padding::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The constructor takes the four sides, then the mask, then a null marker, and the mask
      // tells it which arguments to replace with their defaults.
      localConstructor.newInstance(
  top,
  bottom,
  left,
  right,
  mask0,
  null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Padding?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("top")
    intAdapter.toJson(writer, value.top)
    writer.name("bottom")
    intAdapter.toJson(writer, value.bottom)
    writer.name("left")
    intAdapter.toJson(writer, value.left)
    writer.name("right")
    intAdapter.toJson(writer, value.right)
    writer.endObject()
  }
}
