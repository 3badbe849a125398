/*
 * Converts TextValue to and from a JSON object with the optional keys text and value. Both keys
 * share one String adapter, unknown keys are skipped along with their values, and toJson writes
 * text and then value.
 */
package com.lantetra.marche.core.network.models.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** JsonAdapter for [TextValue]. */
class TextValueJsonAdapter(moshi: Moshi) : JsonAdapter<TextValue>() {
    public override fun fromJson(reader: JsonReader): TextValue = reader.readTextValue()
    public override fun toJson(writer: JsonWriter, value: TextValue?) {
        writer.writeTextValue(value)
    }

    override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(").append("TextValue").append(')').toString()
    private val options: JsonReader.Options = JsonReader.Options.of("text", "value")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    private fun JsonReader.readTextValue(): TextValue {
        var text: String? = null

        var value: String? = null

        this.beginObject()
        while (this.hasNext()) {
            when (this.selectName(options)) {
                // A JSON null or a missing key leaves the property null, and a duplicate key keeps
                // the last value read.
                0 -> text = stringAdapter.fromJson(this)
                1 -> value = stringAdapter.fromJson(this)
                -1 -> {
                  // Unknown name, skip it.
                  this.skipName()
                  this.skipValue()
                }
            }
        }
        this.endObject()
        // No field is required, so {} gives TextValue(text = null, value = null).
        return TextValue(
            text = text,
            value = value,
        )
    }

    private fun JsonWriter.writeTextValue(value: TextValue?) {
        // A null TextValue throws here, unlike null properties, which are passed through to
        // stringAdapter.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        this.beginObject()
        this.name("text")
        stringAdapter.toJson(this, value.text)
        this.name("value")
        stringAdapter.toJson(this, value.value)
        this.endObject()
    }
}
