/*
 * Converts MataData to and from a JSON object whose only known key is redirects, a list of strings
 * handled by a Moshi list adapter. Other keys are skipped on read, and toJson always writes the
 * single redirects key.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ADAPTER TO CONVERT `MataData` TO/FROM JSON
 */
@Suppress("UNCHECKED_CAST", "CheckResult", "FunctionName", "RedundantVisibilityModifier")
public class MataDataJsonAdapter(moshi: Moshi) : JsonAdapter<MataData>() {
  /**
   * With a single key, selectName returns 0 for redirects and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("redirects")


  // <editor-fold desc="List<String>">
  private val redirectsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "redirects")

  // </editor-fold>

  public override fun toString(): String = buildString(capacity = 30) {
    // GeneratedJsonAdapter(MataData) is 30 characters, the buildString capacity.
    append("GeneratedJsonAdapter(").append("MataData").append(')')
  }

  public override fun fromJson(reader: JsonReader): MataData {
    reader.beginObject()
    var redirects: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // <editor-fold desc="List<String>">
        0 -> redirects = redirectsAdapter.fromJson(reader)
        // </editor-fold>
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key or a JSON null both give null redirects; if the key repeats, the last list
    // read is kept.
    return MataData(redirects = redirects)
  }

  public override fun toJson(writer: JsonWriter, value_: MataData?) {
    if (value_ == null) {
      // Throws for a null MataData instead of writing null; wrap the adapter with nullSafe() for
      // that.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redirects")
    redirectsAdapter.toJson(writer, value_.redirects)
    writer.endObject()
  }
}
