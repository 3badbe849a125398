/*
 * Reads and writes the four-field Feed JSON object with Moshi, using one adapter per field that is
 * resolved once from the Moshi instance. fromJson records in a bit mask which of active and text
 * were present. When both were present it calls the Feed constructor directly; when either is
 * missing it calls the synthetic defaults constructor through reflection, so Feed's own defaults
 * fill the gaps. Unknown keys are skipped, and toJson always writes all four names in a fixed
 * order.
 */
package com.lantetra.marche.core.network.models.categories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Feed>() {
  /**
   * selectName returns indices in this order, so 0 is active and 3 is items. Reordering this list
   * means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "text", "link", "items")

  private val activeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "active")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val linkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "link")

  private val itemsAdapter: JsonAdapter<List<Item>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Item::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<Feed>? = null

  override fun fromJson(reader: JsonReader): Feed {
    var active: Boolean? = false
    var text: String? = null
    var link: String? = null
    var items: List<Item>? = null
    // Starts with every bit set. Bit 0 is cleared when active is read and bit 1 when text is read,
    // so a set bit marks a parameter whose default must be used. Example: if only text is present,
    // the mask ends as 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for active or text throws rather than being stored, while link and items
          // accept null.
          active = activeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("active", "active", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          text = textAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("text", "text", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> link = linkAdapter.fromJson(reader)
        3 -> items = itemsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 were both cleared, so both values were read as non-null and
    // the !! assertions below cannot fail.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Feed(
          active = active!!,
          text = text!!,
          link = link,
          items = items
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Feed> = this.constructorRef ?:
          Feed::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. The mask tells the synthetic constructor
      // which arguments to replace with defaults, so the placeholder false or null passed for a
      // missing field is not used.
      localConstructor.newInstance(
          active,
          text,
          link,
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Feed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    activeAdapter.toJson(writer, value_.active)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("link")
    linkAdapter.toJson(writer, value_.link)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * 26 is only the initial capacity, matching the 21 + 4 + 1 characters of
   * "GeneratedJsonAdapter(Feed)".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Feed").append(')') }
}
