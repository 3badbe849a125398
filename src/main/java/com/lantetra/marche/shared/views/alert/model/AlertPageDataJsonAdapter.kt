/*
 * Converts AlertPageData to and from a JSON object with Moshi. One delegate adapter is looked up
 * per value type when the adapter is built, and fields of the same type share it. fromJson reads
 * names in any order by matching them against options, leaves absent fields null and skips unknown
 * ones. toJson writes all eight names in a fixed order, passing each value through its delegate.
 */
package com.lantetra.marche.shared.views.alert.model

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AlertPageDataJsonAdapter(moshi: Moshi) : JsonAdapter<AlertPageData>() {
  /**
   * The order of these names must match the indices in fromJson's when; for example, "text" is
   * index 4. If one list is reordered without the other, values land in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "hypertext",
      "primaryButton", "secondaryButton", "text", "description", "image", "closeIcon")

  /**
   * emptySet means no qualifier annotations are used in the lookup.
   */
  private val titleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  private val hypertextAdapter: JsonAdapter<List<HyperLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HyperLink::class.java), emptySet(),
      "hypertext")

  /**
   * Shared by primaryButton and secondaryButton; "primaryButton" is only the label passed to the
   * lookup.
   */
  private val clickableAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
      emptySet(), "primaryButton")

  private val textAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "text")

  /**
   * Shared by description and image.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val iconableAdapter: JsonAdapter<Iconable?> = moshi.adapter(Iconable::class.java,
      emptySet(), "closeIcon")

  override fun toJson(writer: JsonWriter, value: AlertPageData?) {
    // A null AlertPageData cannot be written directly; as the message says, callers must wrap this
    // adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("hypertext")
    hypertextAdapter.toJson(writer, value.hypertext)
    writer.name("primaryButton")
    clickableAdapter.toJson(writer, value.primaryButton)
    writer.name("secondaryButton")
    clickableAdapter.toJson(writer, value.secondaryButton)
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("closeIcon")
    iconableAdapter.toJson(writer, value.closeIcon)
    writer.endObject()
  }

  /**
   * A key that appears twice keeps its last value, because each match overwrites the local
   * variable.
   */
  override fun fromJson(reader: JsonReader): AlertPageData {
    var title: Text? = null
    var hypertext: List<HyperLink>? = null
    var primaryButton: Clickable? = null
    var secondaryButton: Clickable? = null
    var text: List<String>? = null
    var description: String? = null
    var image: String? = null
    var closeIcon: Iconable? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        1 -> hypertext = hypertextAdapter.fromJson(reader)
        2 -> primaryButton = clickableAdapter.fromJson(reader)
        3 -> secondaryButton = clickableAdapter.fromJson(reader)
        4 -> text = textAdapter.fromJson(reader)
        5 -> description = stringAdapter.fromJson(reader)
        6 -> image = stringAdapter.fromJson(reader)
        7 -> closeIcon = iconableAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well, or the next selectName would find a value where a
          // name is expected.
          reader.skipValue()
        }
      }
    }
    // Closes the object only after every member has been read or skipped.
    reader.endObject()
    return AlertPageData(
        title = title,
        hypertext = hypertext,
        primaryButton = primaryButton,
        secondaryButton = secondaryButton,
        text = text,
        description = description,
        image = image,
        closeIcon = closeIcon
    )
  }

  /**
   * The capacity of 35 equals the length of the built text: 21 for the prefix, 13 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("AlertPageData").append(')')
  }
}
