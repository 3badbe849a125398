/*
 * Converts LabeledValue to and from a JSON object with the keys title and value, both handled by
 * one Text adapter. Both keys are required. fromJson throws as soon as either holds a JSON null,
 * and throws again after the object ends if either never appeared. toJson writes only title and
 * value, so the label property is not written.
 */
package com.lantetra.marche.core.network.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER TO CONVERT `LabeledValue` TO/FROM JSON
 */
@Suppress("UNCHECKED_CAST", "CheckResult", "FunctionName", "RedundantVisibilityModifier")
public class LabeledValueJsonAdapter(moshi: Moshi) : JsonAdapter<LabeledValue>() {
  /**
   * Index 0 is title and index 1 is value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value")


  // <editor-fold desc="Text|Text">
  private val textAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

  // </editor-fold>

  public override fun toString(): String = buildString(capacity = 34) {
    // GeneratedJsonAdapter(LabeledValue) is 34 characters, the buildString capacity.
    append("GeneratedJsonAdapter(").append("LabeledValue").append(')')
  }

  public override fun fromJson(reader: JsonReader): LabeledValue {
    reader.beginObject()
    var title: Text? = null
    var value_: Text? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // <editor-fold desc="Text|Text">
        0 -> {
          title = textAdapter.fromJson(reader)
          // A present-but-null title fails here at once, before the rest of the object is read.
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> {
          value_ = textAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }

        // </editor-fold>
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is caught only at this point. For input holding only a title key, title is set
    // but value_ is still null, so the second throw fires.
    return LabeledValue(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LabeledValue?) {
    if (value_ == null) {
      // A null LabeledValue is rejected; nullSafe() is needed to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("value")
    textAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
