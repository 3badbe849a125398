/*
 * Converts MSAlertContent to and from JSON objects with Moshi's streaming reader and writer.
 * Construction resolves one child adapter per field type from the supplied Moshi instance.
 * fromJson walks the object's names, sends each one to its child adapter, skips unknown names and
 * builds the data class. toJson writes all six names in a fixed order, including those whose
 * values are null.
 */
package com.lantetra.marche.shared.views.alert.membership.model

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MSAlertContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MSAlertContent>() {
  /**
   * The index order here must match the branches in fromJson, from 0 for image through 5 for
   * hypertext.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "primaryButton",
      "secondaryButton", "icons", "text", "hypertext")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "image")

  private val clickableAdapter: JsonAdapter<Clickable?> = moshi.adapter<Clickable?>(Clickable::class.java,
      emptySet(), "primaryButton")

  /**
   * Used by both icons and text, since both are lists of strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "icons")

  private val listOfHyperLinkAdapter: JsonAdapter<List<HyperLink>?> =
      moshi.adapter<List<HyperLink>?>(Types.newParameterizedType(List::class.java,
      HyperLink::class.java), emptySet(), "hypertext")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MSAlertContent").append(')')
  }

  override fun fromJson(reader: JsonReader): MSAlertContent {
    var image: String? = null
    var primaryButton: Clickable? = null
    var secondaryButton: Clickable? = null
    var icons: List<String>? = null
    var text: List<String>? = null
    var hypertext: List<HyperLink>? = null
    reader.beginObject()
    // A name that appears twice keeps its last value. A name absent from the input leaves its
    // field null, so {} yields an instance with every field null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = stringAdapter.fromJson(reader)
        1 -> primaryButton = clickableAdapter.fromJson(reader)
        2 -> secondaryButton = clickableAdapter.fromJson(reader)
        3 -> icons = listOfStringAdapter.fromJson(reader)
        4 -> text = listOfStringAdapter.fromJson(reader)
        5 -> hypertext = listOfHyperLinkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MSAlertContent(
        image = image,
        primaryButton = primaryButton,
        secondaryButton = secondaryButton,
        icons = icons,
        text = text,
        hypertext = hypertext
    )
  }

  /**
   * A null value itself is rejected, but null fields are still passed to the child adapters.
   * Whether they come out as JSON null or are dropped depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value: MSAlertContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("primaryButton")
    clickableAdapter.toJson(writer, value.primaryButton)
    writer.name("secondaryButton")
    clickableAdapter.toJson(writer, value.secondaryButton)
    writer.name("icons")
    listOfStringAdapter.toJson(writer, value.icons)
    writer.name("text")
    listOfStringAdapter.toJson(writer, value.text)
    writer.name("hypertext")
    listOfHyperLinkAdapter.toJson(writer, value.hypertext)
    writer.endObject()
  }
}
