/*
 * Converts an OfferTextWithIcon to and from a JSON object with seven optional keys. fromJson
 * collects each recognised value into a local and skips unknown keys. It calls the constructor
 * once the object ends, leaving absent fields null. toJson writes all seven keys in the order of
 * options.
 */
package com.lantetra.marche.core.network.models.common

import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OfferTextWithIconJsonAdapter(moshi: Moshi) : JsonAdapter<OfferTextWithIcon>() {
  /**
   * The index of each name here is what selectName returns, and the when branches in fromJson are
   * numbered to match, so this order and those numbers must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color", "leftIcon",
      "rightIcon", "subtext", "hyperTexts", "link")

  /**
   * Shared by all six string fields, so only hyperTexts needs its own adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * Built from the parameterized type List<HyperLink>, so elements are read through the adapter
   * the Moshi instance supplies for HyperLink.
   */
  private val hyperTextsAdapter: JsonAdapter<List<HyperLink>> = moshi.adapter(Types.newParameterizedType(List::class.java, HyperLink::class.java), emptySet(), "hyperTexts")

  override fun fromJson(reader: JsonReader): OfferTextWithIcon {
    var text: String? = null
    var color: String? = null
    var leftIcon: String? = null
    var rightIcon: String? = null
    var subtext: String? = null
    var hyperTexts: List<HyperLink>? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so {"text":"a","text":"b"} yields
      // text "b".
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> color = stringAdapter.fromJson(reader)
        2 -> leftIcon = stringAdapter.fromJson(reader)
        3 -> rightIcon = stringAdapter.fromJson(reader)
        4 -> subtext = stringAdapter.fromJson(reader)
        5 -> hyperTexts = hyperTextsAdapter.fromJson(reader)
        6 -> link = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OfferTextWithIcon(
        text = text,
        color = color,
        leftIcon = leftIcon,
        rightIcon = rightIcon,
        subtext = subtext,
        hyperTexts = hyperTexts,
        link = link
    )
  }

  override fun toJson(writer: JsonWriter, value: OfferTextWithIcon?) {
    // A null value is rejected rather than written as JSON null. Callers that need nulls wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("leftIcon")
    stringAdapter.toJson(writer, value.leftIcon)
    writer.name("rightIcon")
    stringAdapter.toJson(writer, value.rightIcon)
    writer.name("subtext")
    stringAdapter.toJson(writer, value.subtext)
    writer.name("hyperTexts")
    hyperTextsAdapter.toJson(writer, value.hyperTexts)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of the label: 21 characters of prefix, 17 of type name and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("OfferTextWithIcon").append(')')
  }
}
