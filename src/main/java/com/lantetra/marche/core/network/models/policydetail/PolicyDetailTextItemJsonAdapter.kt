/*
 * Reads and writes PolicyDetailTextItem as a JSON object with five keys. "text" and "icon" share
 * one string adapter, and "hyperlink" and "hyperText" share one HyperLink list adapter. Because
 * textBox has a Kotlin default, fromJson records in a bitmask whether that key appeared. It then
 * uses the primary constructor if the key appeared, or otherwise the synthetic defaults
 * constructor, which it finds by reflection and caches.
 */
package com.lantetra.marche.core.network.models.policydetail

import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PolicyDetailTextItemJsonAdapter(moshi: Moshi) : JsonAdapter<PolicyDetailTextItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "icon", "hyperlink", "hyperText","textBox")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(), "text"
  )

  private val listOfHyperLinkAdapter: JsonAdapter<List<HyperLink>?> =
      moshi.adapter<List<HyperLink>?>(Types.newParameterizedType(List::class.java, HyperLink::class.java),
      emptySet(), "hyperlink")
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "textBox")

  @Volatile
  private var constructorRef: Constructor<PolicyDetailTextItem>? = null

  override fun toJson(writer: JsonWriter, value: PolicyDetailTextItem?) {
    return writePolicyDetailTextItem(writer, value)
  }

  override fun fromJson(reader: JsonReader): PolicyDetailTextItem {
    var text: String? = null
    var icon: String? = null
    var hyperlink: List<HyperLink>? = null
    var hyperText: List<HyperLink>? = null
    var textBox: Boolean? = null
    // Starts with every bit set, meaning every defaulted parameter is still missing; bit 4 (0x10)
    // stands for textBox, the fifth parameter.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> icon = stringAdapter.fromJson(reader)
        2 -> hyperlink = listOfHyperLinkAdapter.fromJson(reader)
        3 -> hyperText = listOfHyperLinkAdapter.fromJson(reader)
        4 -> {
          textBox = booleanAdapter.fromJson(reader)
          // Clears bit 4, so -1 becomes 0xFFFFFFEF and textBox counts as supplied; the value read
          // is then passed on as is, without the false default.
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, with "textBox":true the mask equals 0xFFFFFFEF and the primary constructor
    // receives true. Without the key the mask stays -1 and the else branch runs.
    if (mask0 == 0xFFFFFFEF.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PolicyDetailTextItem(
          text = text,
          icon = icon,
          hyperlink = hyperlink,
          hyperText = hyperText,
          textBox = textBox
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PolicyDetailTextItem> = this.constructorRef ?:
          PolicyDetailTextItem::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          List::class.java,
          List::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also {
        this.constructorRef = it
      }
      // The mask argument tells the synthetic constructor which parameters to replace with their
      // defaults, so with bit 4 set the null textBox becomes false. The final null fills the
      // marker parameter.
      return localConstructor.newInstance(
          text,
          icon,
          hyperlink,
          hyperText,
          textBox,
          mask0,
          null
      )
    }
  }


  /**
   * Writes all five keys in options order, and throws instead of writing JSON null for a null
   * item.
   */
  public fun writePolicyDetailTextItem(writer: JsonWriter, value_: PolicyDetailTextItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("hyperlink")
    listOfHyperLinkAdapter.toJson(writer, value_.hyperlink)
    writer.name("hyperText")
    listOfHyperLinkAdapter.toJson(writer, value_.hyperText)
    writer.name("textBox")
    booleanAdapter.toJson(writer, value_.textBox)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PolicyDetailTextItem)"
}
