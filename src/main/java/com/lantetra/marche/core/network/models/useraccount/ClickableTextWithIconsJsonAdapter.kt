/*
 * Converts ClickableTextWithIcons to and from a JSON object through Moshi. fromJson walks the
 * object's keys, stores each known one in a local, and builds the result once the object ends, so
 * keys may come in any order. toJson writes the four names in a fixed order. One string adapter
 * serves text, icon and link, while prefixIcon is read and written by the adapter Moshi resolves
 * for PrefixIcon.
 */
package com.lantetra.marche.core.network.models.useraccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClickableTextWithIconsJsonAdapter(moshi: Moshi) : JsonAdapter<ClickableTextWithIcons>() {
  /**
   * The position of each name sets the index that selectName returns: text 0, icon 1, link 2,
   * prefixIcon 3. It must stay in step with the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "icon", "link",
      "prefixIcon")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "text")

  private val prefixIconAdapter: JsonAdapter<PrefixIcon?> =
      moshi.adapter<PrefixIcon?>(PrefixIcon::class.java, emptySet(), "prefixIcon")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ClickableTextWithIcons").append(')') }

  override fun fromJson(reader: JsonReader): ClickableTextWithIcons {
    var text: String? = null
    var icon: String? = null
    var link: String? = null
    var prefixIcon: PrefixIcon? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is absent leaves its field null. A repeated key overwrites the earlier value,
      // so the last one wins. A name not in options gives -1, and that key and its value are
      // skipped.
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> icon = stringAdapter.fromJson(reader)
        2 -> link = stringAdapter.fromJson(reader)
        3 -> prefixIcon = prefixIconAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClickableTextWithIcons(
        text = text,
        icon = icon,
        link = link,
        prefixIcon = prefixIcon
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClickableTextWithIcons?) {
    // A null value is refused here rather than written as JSON null. Callers that need null output
    // wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("prefixIcon")
    prefixIconAdapter.toJson(writer, value_.prefixIcon)
    writer.endObject()
  }
}
