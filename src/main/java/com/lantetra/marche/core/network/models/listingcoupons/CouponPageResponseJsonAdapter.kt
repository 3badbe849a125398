/*
 * Converts CouponPageResponse to and from a JSON object with keys text and feed. The feed delegate
 * is built for the parameterized type List<CouponPageTab>, so each list element is parsed by the
 * adapter Moshi finds for CouponPageTab. fromJson collects both keys and skips any others, and
 * toJson writes both in a fixed order. Both fields are optional, so a missing or null feed yields
 * null rather than an empty list.
 */
package com.lantetra.marche.core.network.models.listingcoupons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CouponPageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponPageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "feed")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "text")

  private val feedAdapter: JsonAdapter<List<CouponPageTab>?> = moshi.adapter<List<CouponPageTab>?>(
      Types.newParameterizedType(List::class.java, CouponPageTab::class.java),
      emptySet(), "feed")

  /**
   * The capacity 40 is the label's length: 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CouponPageResponse").append(')') }

  override fun fromJson(reader: JsonReader): CouponPageResponse {
    var text: String? = null
    var feed: List<CouponPageTab>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        // Any exception thrown while reading a tab propagates out of this call, so one bad tab
        // fails the whole response.
        1 -> feed = feedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponPageResponse(
        text = text,
        feed = feed
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponPageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("feed")
    feedAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }
}
