/*
 * Converts ManageAddressHeader to and from a JSON object whose "title" is required and whose
 * "value" is an optional Address, each through its own sub-adapter from the Moshi instance. toJson
 * writes both names in a fixed order. fromJson accepts them in any order, skips unknown names and
 * builds the header once the object ends.
 */
package com.lantetra.marche.core.network.models.manageaddress

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ManageAddressHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<ManageAddressHeader>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

    private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java,
        emptySet(), "title")

    private val valueAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java,
        emptySet(), "value")

    override fun toJson(writer: JsonWriter, value: ManageAddressHeader?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ManageAddressHeader {
        var title: Text? = null
        var addressValue: Address? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                // A null or missing "value" leaves addressValue null, which the header accepts,
                // and a repeated key keeps the last one read.
                1 -> addressValue = valueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManageAddressHeader(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                value = addressValue
        )
    }

    /**
     * 41 is the exact length of the label: 21 characters for "GeneratedJsonAdapter(", 19 for
     * "ManageAddressHeader" and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ManageAddressHeader").append(')')
    }
}
