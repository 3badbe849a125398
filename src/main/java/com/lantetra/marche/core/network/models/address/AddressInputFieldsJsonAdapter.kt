/*
 * Converts AddressInputFields to and from a JSON object with the keys text, cta, subscript and
 * address. Reading walks the object once. It matches each key by its position in options and hands
 * the value to the adapter for that property. Writing emits the same four keys in that fixed
 * order. The adapters are fetched from the Moshi instance once, at construction, and every call
 * reuses them.
 */
package com.lantetra.marche.core.network.models.address

import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressInputFieldsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressInputFields>() {
    /**
     * The position of each name here is the selectName result that fromJson matches, so reordering
     * these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "cta", "subscript",
        "address")

    /**
     * text and subscript share this one String adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "text")

    private val clickableAdapter: JsonAdapter<Clickable> = moshi.adapter(Clickable::class.java,
        emptySet(), "cta")

    private val addressFieldsAdapter: JsonAdapter<AddressFields> =
        moshi.adapter(AddressFields::class.java, emptySet(), "address")

    /**
     * A key missing from the input leaves its property null, and a repeated key keeps its last
     * value, since each match simply overwrites the local variable.
     */
    override fun fromJson(reader: JsonReader): AddressInputFields? {
        var text: String? = null
        var cta: Clickable? = null
        var subscript: String? = null
        var address: AddressFields? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader)
                1 -> cta = clickableAdapter.fromJson(reader)
                2 -> subscript = stringAdapter.fromJson(reader)
                3 -> address = addressFieldsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties are passed explicitly and none relies on a default, so the plain
        // constructor is enough.
        return AddressInputFields(
            text = text,
            cta = cta,
            subscript = subscript,
            address = address
        )
    }

    /**
     * A null value throws instead of writing JSON null; as the message says, callers must wrap the
     * adapter with nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value: AddressInputFields?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("cta")
        clickableAdapter.toJson(writer, value.cta)
        writer.name("subscript")
        stringAdapter.toJson(writer, value.subscript)
        writer.name("address")
        addressFieldsAdapter.toJson(writer, value.address)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AddressInputFields").append(')')
    }
}
