/*
 * Reads and writes a VoucherCodeField. Because value and out both have defaults, fromJson must
 * tell the constructor which of them the JSON supplied. It clears one bit of mask0 for each key
 * read. If both keys arrived it calls the constructor directly; otherwise it calls Kotlin's
 * defaults constructor by reflection, passing the mask so the absent fields take their defaults.
 * toJson always writes both keys.
 */
package com.lantetra.marche.core.network.models.bag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VoucherCodeFieldJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherCodeField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "out")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<VoucherCodeField>? = null

  override fun fromJson(reader: JsonReader): VoucherCodeField {
    var value__: String? = null
    var out_: String? = null
    // -1 has every bit set. Bit 0 stands for value and bit 1 for out, and a set bit means that
    // parameter uses its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          out_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("out_", "out", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -4, meaning both low bits are clear. For example, if only value is present
    // mask0 is -2, so out takes its empty default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VoucherCodeField(
          value = value__!!,
          out = out_!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<VoucherCodeField> = this.constructorRef ?:
        VoucherCodeField::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
        value__,
        out_,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: VoucherCodeField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("out")
    stringAdapter.toJson(writer, value_.out)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VoucherCodeField").append(')')
    }
}
