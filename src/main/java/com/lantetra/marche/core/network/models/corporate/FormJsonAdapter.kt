/*
 * Converts Form to and from a JSON object with the keys name, mobile, email, companyName, quantity
 * and query, and passes every value through one nullable string adapter. fromJson records in a
 * bitmask which keys the input held. If every key was present, it calls the Form constructor
 * directly. Otherwise it calls a default-argument constructor, found by reflection and cached,
 * which fills the missing properties with Form's defaults.
 */
package com.lantetra.marche.core.network.models.corporate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Form>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "mobile",
      "email", "companyName", "quantity", "query")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Cached default-argument constructor. Concurrent first reads may each look it up; after that,
   * every call reuses the stored one.
   */
  @Volatile
  private var constructorRef: Constructor<Form>? = null

  override fun toJson(writer: JsonWriter, value: Form?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("mobile")
    stringAdapter.toJson(writer, value.mobile)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("companyName")
    stringAdapter.toJson(writer, value.companyName)
    writer.name("quantity")
    stringAdapter.toJson(writer, value.quantity)
    writer.name("query")
    stringAdapter.toJson(writer, value.query)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Form {
    var name: String? = null
    var mobile: String? = null
    var email: String? = null
    var companyName: String? = null
    var quantity: String? = null
    var query: String? = null
    // Bit i stays set until the i-th key in options is read. Reading the key clears the bit even
    // when its value is JSON null, so an explicit null gives a null property instead of the
    // empty-string default.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          mobile = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          companyName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          quantity = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          query = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All six properties were present: no defaults needed.
    return if (mask0 == 0xffffffc0.toInt()) {
      Form(
          name = name,
          mobile = mobile,
          email = email,
          companyName = companyName,
          quantity = quantity,
          query = query
      )
    } else {
      val localConstructor = constructorRef ?:
          Form::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // The mask tells the synthetic constructor which arguments to replace with defaults, and the
      // trailing null fills its marker parameter.
      localConstructor.newInstance(name, mobile, email, companyName, quantity, query, mask0, null)
    }
  }

  /**
   * Capacity 26 matches the length of GeneratedJsonAdapter(Form).
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Form").append(')') }
}
