/*
 * Converts Error objects to and from JSON objects with ten fixed keys, handing each value to a
 * String, Clickable or List<ClickableIconText> adapter taken from the Moshi instance at
 * construction. fromJson reads the keys in any order and records in a bit mask which ones were
 * present. When all ten appeared, it calls the Error constructor directly. Otherwise it calls
 * Kotlin's default-argument constructor, found by reflection and cached in constructorRef. toJson
 * writes all ten keys in one fixed order.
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
 * ADAPTER TO CONVERT `Error` TO/FROM JSON
 */
@Suppress("UNCHECKED_CAST", "CheckResult", "FunctionName", "RedundantVisibilityModifier")
public class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<com.lantetra.marche.core.network.models.common.Error>() {
  /**
   * The key order here fixes the indices selectName returns: 0 is id through 9 is buttons. These
   * indices match the branches in fromJson and the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "title", "image",
      "description", "status", "parameter", "cta", "layoutType", "buttons")


  // <editor-fold desc="String|String|String|String|String|String|String|Clickable|String|List<ClickableIconText>">
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")
  /**
   * cta and buttons get their own adapters; every other field is a String and shares
   * stringAdapter.
   */
  private val ctaAdapter: JsonAdapter<Clickable> = moshi.adapter(Clickable::class.java, emptySet(),
      "cta")
  /**
   * Asks for the parameterized type List<ClickableIconText>, so the element type is known when
   * reading the list.
   */
  private val buttonsAdapter: JsonAdapter<List<ClickableIconText>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClickableIconText::class.java),
      emptySet(), "buttons")

  // </editor-fold>

  public override fun toString(): String = buildString(capacity = 27) {
    // Yields GeneratedJsonAdapter(Error), which is 27 characters, matching the capacity given to
    // buildString.
    append("GeneratedJsonAdapter(").append("Error").append(')')
  }

  /**
   * Reads one JSON object, with the reader positioned at its start. If a key repeats, the later
   * value overwrites the earlier one and the same bit is cleared again.
   */
  public override fun fromJson(reader: JsonReader): com.lantetra.marche.core.network.models.common.Error {
    reader.beginObject()
    // Starts with all 32 bits set; reading key i clears bit i, so a bit still set among the low
    // ten marks an absent field.
    var _mask: Int = -1
    var id: String? = null
    var code: String? = null
    var title: String? = null
    var image: String? = null
    var description: String? = null
    var status: String? = null
    var parameter: String? = null
    var cta: Clickable? = null
    var layoutType: String? = null
    var buttons: List<ClickableIconText>? = null
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for any key
      // not listed.
      when (reader.selectName(options)) {
        // <editor-fold desc="String|String|String|String|String|String|String|Clickable|String|List<ClickableIconText>">
        0 -> {
          id = stringAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0 only. The later branches clear bits 1 through 9 the same way,
          // for example 0xfffffdff clears bit 9 for buttons.
          _mask = _mask and 0xfffffffe.toInt()
        }
        1 -> {
          code = stringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffb.toInt()
        }
        3 -> {
          image = stringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffff7.toInt()
        }
        4 -> {
          description = stringAdapter.fromJson(reader)
          _mask = _mask and 0xffffffef.toInt()
        }
        5 -> {
          status = stringAdapter.fromJson(reader)
          _mask = _mask and 0xffffffdf.toInt()
        }
        6 -> {
          parameter = stringAdapter.fromJson(reader)
          _mask = _mask and 0xffffffbf.toInt()
        }
        7 -> {
          cta = ctaAdapter.fromJson(reader)
          _mask = _mask and 0xffffff7f.toInt()
        }
        8 -> {
          layoutType = stringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffeff.toInt()
        }
        9 -> {
          buttons = buttonsAdapter.fromJson(reader)
          _mask = _mask and 0xfffffdff.toInt()
        }

        // </editor-fold>
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops both the unknown key and its whole value, nested content included, so extra keys
          // do not fail the parse.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader after this object for any enclosing reader.
    reader.endObject()
    // 0xfffffc00 is the starting -1 with the low ten bits cleared, reached only when each of the
    // ten keys was seen. For example, input with only id and code leaves 0xfffffffc, so the
    // reflective branch runs.
    return if (_mask == 0xfffffc00.toInt()) {
      // All parameters : Use the constructor directly
      com.lantetra.marche.core.network.models.common.Error(
        id = id,
        code = code,
        title = title,
        image = image,
        description = description,
        status = status,
        parameter = parameter,
        cta = cta,
        layoutType = layoutType,
        buttons = buttons)
    } else {
      // default value
      // Reflect on the fallback constructor of
      // com.lantetra.marche.core.network.models.common.Error::class.java
      val localConstructor: Constructor<com.lantetra.marche.core.network.models.common.Error> = this.constructorRef ?:
          com.lantetra.marche.core.network.models.common.Error::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Clickable::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the constructor so later calls skip getDeclaredConstructor; two threads racing
          // here would both store the same constructor.
          this.constructorRef = it
        }
      // The default-argument constructor takes the ten values, then the mask, then a marker slot
      // passed as null. Each set bit among the low ten makes it use that parameter's default, null
      // for every Error field, instead of the value passed.
      localConstructor.newInstance(id,
          code,
          title,
          image,
          description,
          status,
          parameter,
          cta,
          layoutType,
          buttons,
          _mask,
          null)
    }
  }

  /**
   * Volatile so a constructor stored by one thread is visible to other threads reading it in
   * fromJson.
   */
  @Volatile
  private var constructorRef: Constructor<com.lantetra.marche.core.network.models.common.Error>? = null

  public override fun toJson(writer: JsonWriter, value_: com.lantetra.marche.core.network.models.common.Error?) {
    // A null Error is rejected rather than written as JSON null; wrapping the adapter with
    // nullSafe() handles null, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Passes each field, null included, to its adapter, in the same key order as options.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("parameter")
    stringAdapter.toJson(writer, value_.parameter)
    writer.name("cta")
    ctaAdapter.toJson(writer, value_.cta)
    writer.name("layoutType")
    stringAdapter.toJson(writer, value_.layoutType)
    writer.name("buttons")
    buttonsAdapter.toJson(writer, value_.buttons)
    writer.endObject()
  }
}
