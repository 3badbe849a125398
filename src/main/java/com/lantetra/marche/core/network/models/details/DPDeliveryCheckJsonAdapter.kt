/*
 * Converts DPDeliveryCheck to and from JSON with Moshi, handing each field to a nested adapter
 * built once from the Moshi instance. fromJson reads keys in any order, skips unknown ones, and
 * uses a bit mask to record whether the value field, the only one with a default, was seen. When
 * it was seen, the ordinary constructor is called. When it was not, a reflected defaults
 * constructor is used so that Kotlin supplies the empty-string default. toJson writes all four
 * fields in a fixed order.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DPDeliveryCheckJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DPDeliveryCheck>() {
  private val options: JsonReader.Options = JsonReader.Options.of("placeHolder", "button",
      "value", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "placeHolder")

  private val clickableAdapter: JsonAdapter<Clickable> = moshi.adapter(Clickable::class.java,
      emptySet(), "button")

  private val messageAdapter: JsonAdapter<List<TextWithIcon>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TextWithIcon::class.java),
      emptySet(), "message")

  /**
   * Caches the defaults constructor; it is volatile so other threads see it once set, and a race
   * only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DPDeliveryCheck>? = null

  override fun fromJson(reader: JsonReader): DPDeliveryCheck {
    var placeHolder: String? = null
    var button: Clickable? = null
    var value_: String? = null
    var message: List<TextWithIcon>? = null
    // Starts with all bits set; bit 2 (0x4) stands for the value parameter at index 2 and is
    // cleared only when value is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here, while an absent field throws
        // later as missing.
        0 -> placeHolder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeHolder",
            "placeHolder", reader)
        1 -> button = clickableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button",
            "button", reader)
        2 -> {
           value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 2 cleared, so this holds exactly when value was present and
    // no default is needed.
    if (mask0 == 0xfffffffb.toInt()) {
      return DPDeliveryCheck(
          placeHolder ?: throw Util.missingProperty("placeHolder", "placeHolder", reader),
          button ?: throw Util.missingProperty("button", "button", reader),
          value_ as String,
          message ?: throw Util.missingProperty("message", "message", reader)
      )
    } else {
      // JSON without a value key leaves mask0 at -1, so this constructor receives value_ as null,
      // the mask and a null marker, and substitutes "" for value.
      val localConstructor: Constructor<DPDeliveryCheck> = this.constructorRef ?: DPDeliveryCheck::class.java.getDeclaredConstructor(String::class.java, Clickable::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          placeHolder ?: throw Util.missingProperty("placeHolder", "placeHolder", reader),
          button ?: throw Util.missingProperty("button", "button", reader),
          value_,
          message ?: throw Util.missingProperty("message", "message", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DPDeliveryCheck?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("placeHolder")
    stringAdapter.toJson(writer, value_.placeHolder)
    writer.name("button")
    clickableAdapter.toJson(writer, value_.button)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DPDeliveryCheck").append(')') }
}
