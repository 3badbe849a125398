/*
 * Converts Foreground to and from a JSON object with the keys texts and images, each handled by a
 * list adapter from Moshi. No presence mask is needed because the constructor has no defaults, so
 * a missing key just becomes a null argument.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ADAPTER TO CONVERT `Foreground` TO/FROM JSON
 */
@Suppress("UNCHECKED_CAST", "CheckResult", "FunctionName", "RedundantVisibilityModifier")
public class ForegroundJsonAdapter(moshi: Moshi) : JsonAdapter<Foreground>() {
  /**
   * Index 0 is texts and index 1 is images, matching the fromJson branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("texts", "images")


  // <editor-fold desc="List<OfferTextWithIcon>|List<String>">
  private val textsAdapter: JsonAdapter<List<OfferTextWithIcon>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OfferTextWithIcon::class.java),
      emptySet(), "texts")

  /**
   * Kept separate from textsAdapter because the two lists have different element types.
   */
  private val imagesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "images")

  // </editor-fold>

  public override fun toString(): String = buildString(capacity = 32) {
    // Yields GeneratedJsonAdapter(Foreground), which is 32 characters, the buildString capacity.
    append("GeneratedJsonAdapter(").append("Foreground").append(')')
  }

  public override fun fromJson(reader: JsonReader): Foreground {
    reader.beginObject()
    var texts: List<OfferTextWithIcon>? = null
    var images: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // <editor-fold desc="List<OfferTextWithIcon>|List<String>">
        0 -> texts = textsAdapter.fromJson(reader)
        // An absent key or a JSON null both leave the field null; a repeated key keeps the last
        // value read.
        1 -> images = imagesAdapter.fromJson(reader)
        // </editor-fold>
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Foreground(texts = texts,images = images)
  }

  public override fun toJson(writer: JsonWriter, value_: Foreground?) {
    if (value_ == null) {
      // Writing a null Foreground throws here; callers wrap the adapter with nullSafe() to emit
      // JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("texts")
    textsAdapter.toJson(writer, value_.texts)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
