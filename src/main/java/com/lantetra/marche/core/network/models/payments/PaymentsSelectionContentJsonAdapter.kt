/*
 * Reads and writes PaymentsSelectionContent as a JSON object with four optional members, each
 * through its own adapter obtained from Moshi when this adapter is built. fromJson collects values
 * by key index into locals and constructs the object once the JSON object closes. toJson writes
 * the four keys in the same order and rejects a null root value.
 */
package com.lantetra.marche.core.network.models.payments

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaymentsSelectionContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentsSelectionContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "feed", "pageHeading",
      "viewMore")

  private val titleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  /**
   * Types.newParameterizedType builds the List<Payment> type, so Moshi supplies a list adapter
   * that converts each element with the Payment adapter. A plain List class would lose the element
   * type.
   */
  private val feedAdapter: JsonAdapter<List<Payment>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Payment::class.java), emptySet(), "feed")

  private val pageHeadingAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pageHeading")

  private val viewMoreAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
      emptySet(), "viewMore")

  /**
   * 46 is the exact result length: 21 for the prefix, 24 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PaymentsSelectionContent").append(')')
    }

  override fun fromJson(reader: JsonReader): PaymentsSelectionContent {
    var title: Text? = null
    var feed: List<Payment>? = null
    var pageHeading: String? = null
    var viewMore: Clickable? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key outside options gives -1 and is skipped together with its value. A repeated key
      // keeps its last value.
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        1 -> feed = feedAdapter.fromJson(reader)
        2 -> pageHeading = pageHeadingAdapter.fromJson(reader)
        3 -> viewMore = viewMoreAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentsSelectionContent(
        title,
        feed,
        pageHeading,
        viewMore)
  }

  override fun toJson(writer: JsonWriter, value_: PaymentsSelectionContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("feed")
    feedAdapter.toJson(writer, value_.feed)
    writer.name("pageHeading")
    pageHeadingAdapter.toJson(writer, value_.pageHeading)
    writer.name("viewMore")
    viewMoreAdapter.toJson(writer, value_.viewMore)
    writer.endObject()
  }
}
