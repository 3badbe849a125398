/*
 * Converts DetailPageReviews to and from JSON with Moshi, using one nested adapter per field type.
 * Title, header, contents and isNextPage accept null or absence, and only pageNumber rejects an
 * explicit null. fromJson records in a bit mask whether pageNumber was read. It then calls either
 * the plain constructor or a reflected defaults constructor that applies pageNumber's default of
 * 0. toJson writes the five fields in declaration order.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DetailPageReviewsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DetailPageReviews>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "header", "contents",
      "isNextPage", "pageNumber")

  private val nullableTextAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  private val nullableReviewHeaderAdapter: JsonAdapter<ReviewHeader?> =
      moshi.adapter(ReviewHeader::class.java, emptySet(), "header")

  private val nullableListOfReviewContentAdapter: JsonAdapter<List<ReviewContent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReviewContent::class.java),
      emptySet(), "contents")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNextPage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pageNumber")

  /**
   * Holds the defaults constructor, looked up once and cached; the volatile field lets other
   * threads reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<DetailPageReviews>? = null

  override fun fromJson(reader: JsonReader): DetailPageReviews {
    var title: Text? = null
    var header: ReviewHeader? = null
    var contents: List<ReviewContent>? = null
    var isNextPage: Boolean? = null
    // When pageNumber is absent, this 0 is passed but ignored, because the mask tells the defaults
    // constructor to apply the declared default.
    var pageNumber: Int = 0
    // Bit 4 (0x10) matches pageNumber at parameter index 4, and it is the only bit ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableTextAdapter.fromJson(reader)
        1 -> header = nullableReviewHeaderAdapter.fromJson(reader)
        2 -> contents = nullableListOfReviewContentAdapter.fromJson(reader)
        3 -> isNextPage = nullableBooleanAdapter.fromJson(reader)
        4 -> {
          // A JSON null here throws, because pageNumber is a non-null Int even though it may be
          // omitted.
          pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
              "pageNumber", reader)
          mask0 = mask0 and (0x00000010).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffef is -1 with bit 4 cleared, meaning pageNumber was present, so all five values are
    // known.
    if (mask0 == 0xffffffef.toInt()) {
      return DetailPageReviews(
          title,
          header,
          contents,
          isNextPage,
          pageNumber
      )
    } else {
      // For example, {"isNextPage":true} leaves mask0 at -1; this path passes null for the other
      // three fields, 0, the mask and a null marker, and the result has pageNumber 0.
      val localConstructor: Constructor<DetailPageReviews> = this.constructorRef ?: DetailPageReviews::class.java.getDeclaredConstructor(Text::class.java, ReviewHeader::class.java, List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          title,
          header,
          contents,
          isNextPage,
          pageNumber,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DetailPageReviews?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    // Null fields go through the nullable adapters; whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    nullableTextAdapter.toJson(writer, value_.title)
    writer.name("header")
    nullableReviewHeaderAdapter.toJson(writer, value_.header)
    writer.name("contents")
    nullableListOfReviewContentAdapter.toJson(writer, value_.contents)
    writer.name("isNextPage")
    nullableBooleanAdapter.toJson(writer, value_.isNextPage)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value_.pageNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DetailPageReviews").append(')') }
}
