/*
 * Converts Testimonials to and from a JSON object keyed text, feed and banner using Moshi. The
 * constructor resolves one delegate adapter per property type from the given Moshi, including one
 * for the parameterized List<MemberTestimonial>. fromJson walks the object's keys, sends each
 * through options to its delegate, and builds the data class once endObject returns. Every
 * property is nullable, so no key is required.
 */
package com.lantetra.marche.core.network.models.membership

import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TestimonialsJsonAdapter(moshi: Moshi) : JsonAdapter<Testimonials>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("text",
          "feed",
          "banner")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val listAdapter: JsonAdapter<List<MemberTestimonial>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MemberTestimonial::class.java),
          emptySet(), "feed")

  private val bannerAdapter: JsonAdapter<BannerWithTitle?> =
      moshi.adapter(BannerWithTitle::class.java, emptySet(), "banner")

  override fun fromJson(reader: JsonReader): Testimonials {
    reader.beginObject()
    var text: String? = null
    var feed: List<MemberTestimonial>? = null
    var banner: BannerWithTitle? = null
    // A repeated key overwrites the earlier value, so {"text":"a","text":"b"} yields text "b".
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)

        1 -> feed = listAdapter.fromJson(reader)

        2 -> banner = bannerAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue after skipName discards the unknown key's whole value, including nested
          // arrays or objects, so the reader is positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Testimonials(
        text = text,
        feed = feed,
        banner = banner
    )
  }

  override fun toJson(writer: JsonWriter, value_: Testimonials?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("feed")
    listAdapter.toJson(writer, value_.feed)
    writer.name("banner")
    bannerAdapter.toJson(writer, value_.banner)
    writer.endObject()
  }

  /**
   * 34 = 21 + 12 + 1, the length of "GeneratedJsonAdapter(Testimonials)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Testimonials").append(')') }
}
