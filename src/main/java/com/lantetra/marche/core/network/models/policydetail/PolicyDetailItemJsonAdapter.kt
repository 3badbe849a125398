/*
 * Reads and writes PolicyDetailItem as a JSON object with the keys "title", "image" and "texts".
 * Each value goes to an adapter obtained from the Moshi instance passed in. The nested image goes
 * through Moshi's Image adapter and the texts array through a List adapter for
 * PolicyDetailTextItem, so those types' adapters decide their inner format.
 */
package com.lantetra.marche.core.network.models.policydetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PolicyDetailItemJsonAdapter(moshi: Moshi) : JsonAdapter<PolicyDetailItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "image", "texts")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(), "title"
  )

  private val imageAdapter: JsonAdapter<Image?> = moshi.adapter<Image?>(
      Image::class.java,
      emptySet(), "image"
  )
  /**
   * Types.newParameterizedType builds List<PolicyDetailTextItem> so Moshi resolves an adapter for
   * the element type rather than a raw List.
   */
  private val listOfPolicyDetailTextItemAdapter: JsonAdapter<List<PolicyDetailTextItem>?> =
      moshi.adapter<List<PolicyDetailTextItem>?>(Types.newParameterizedType(List::class.java,
      PolicyDetailTextItem::class.java), emptySet(), "texts")


  override fun toJson(writer: JsonWriter, value: PolicyDetailItem?) {
    return writePolicyDetailItem(writer, value)
  }

  override fun fromJson(reader: JsonReader): PolicyDetailItem {
    var title: String? = null
    var image: Image? = null
    var texts: List<PolicyDetailTextItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's position in options, or -1 for an unknown key. For an unknown
      // key both its name and its value are skipped, so the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> image = imageAdapter.fromJson(reader)
        2 -> texts = listOfPolicyDetailTextItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Properties whose keys never appeared are still null here, and the item is built with them as
    // is.
    reader.endObject()
    return PolicyDetailItem(
        title = title,
        image = image,
        texts = texts
    )
  }


  /**
   * Writes all three keys in the same order as options, and throws instead of writing JSON null
   * when the item itself is null.
   */
  public fun writePolicyDetailItem(writer: JsonWriter, value_: PolicyDetailItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("texts")
    listOfPolicyDetailTextItemAdapter.toJson(writer, value_.texts)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PolicyDetailItem)"
}
