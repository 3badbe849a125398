/*
 * Converts CSContentItem to and from JSON with Moshi by name. A fixed table of the nine JSON names
 * maps each key to a slot in fromJson, and a small set of delegate adapters, one per value type,
 * does the actual parsing. Only id is required: reading fails when it is absent or null, and every
 * other field simply stays null. Unknown keys are skipped, so extra server fields do not break
 * parsing.
 */
package com.lantetra.marche.core.network.models.details.crossselling

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CSContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<CSContentItem>() {

  /**
   * The position of each name is the index selectName returns, so fromJson's branches 0 to 8
   * depend on this order; reordering it without them would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("layout",
      "id",
      "image",
      "offer",
      "title",
      "subtext",
      "price",
      "mrp",
      "cta")

  /**
   * One String adapter serves layout, image and subtext, all nullable.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "layout")

  /**
   * Kept apart from stringAdapter because id must not be null; fromJson turns a null result into
   * an error.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "offer")

  private val clickableAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
      emptySet(), "cta")

  override fun toJson(writer: JsonWriter, value: CSContentItem?) {
    if (value == null) {
      // A null item cannot be written directly; callers must use a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layout")
    stringAdapter.toJson(writer, value.layout)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("offer")
    textAdapter.toJson(writer, value.offer)
    writer.name("title")
    textAdapter.toJson(writer, value.title)
    writer.name("subtext")
    stringAdapter.toJson(writer, value.subtext)
    writer.name("price")
    textAdapter.toJson(writer, value.price)
    writer.name("mrp")
    textAdapter.toJson(writer, value.mrp)
    writer.name("cta")
    clickableAdapter.toJson(writer, value.cta)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CSContentItem {
    var layout: String? = null
    var id: String? = null
    var image: String? = null
    var offer: Text? = null
    var title: Text? = null
    var subtext: String? = null
    var price: Text? = null
    var mrp: Text? = null
    var cta: Clickable? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> layout = stringAdapter.fromJson(reader)
        // A JSON null for id fails at once, before the rest of the object is read.
        1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> image = stringAdapter.fromJson(reader)
        3 -> offer = textAdapter.fromJson(reader)
        4 -> title = textAdapter.fromJson(reader)
        5 -> subtext = stringAdapter.fromJson(reader)
        6 -> price = textAdapter.fromJson(reader)
        7 -> mrp = textAdapter.fromJson(reader)
        8 -> cta = clickableAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also drops a nested object or array whole, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins, since each branch simply overwrites its
    // variable.
    return CSContentItem(
        layout = layout,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        image = image,
        offer = offer,
        title = title,
        subtext = subtext,
        price = price,
        mrp = mrp,
        cta = cta
    )
  }

  /**
   * 35 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 13 for the class name
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("CSContentItem").append(')') }
}
