/*
 * Converts AddressSection to and from a JSON object in which address, header and button are
 * required and billingAddress is optional. fromJson reads the keys in any order and skips unknown
 * ones. It rejects an explicit null for a required key as soon as that key is read, and a missing
 * required key after the object closes. Each nested value goes through an adapter taken from the
 * shared Moshi instance, and toJson writes the four names in a fixed order.
 */
package com.lantetra.marche.core.network.models.ordersummary

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address",
            "header","button","billingAddress")

    private val addressAdapter: JsonAdapter<Address> =
            moshi.adapter(Address::class.java, emptySet(), "address")

    private val headerAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(),
            "header")

    private val buttonAdapter: JsonAdapter<Clickable> =
            moshi.adapter(Clickable::class.java, emptySet(), "button")

    /**
     * Typed as nullable because billingAddress accepts null, unlike the three required fields.
     */
    private val billingAddressAdapter: JsonAdapter<AddressSectionFooter?> =
            moshi.adapter(AddressSectionFooter::class.java, emptySet(), "billingAddress")



    /**
     * 36 is the output length: 21 for the prefix, 14 for AddressSection and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("AddressSection").append(')') }

    override fun fromJson(reader: JsonReader): AddressSection {
        var address: Address? = null
        var header: Text? = null
        var button: Clickable? = null
        var billingAddress: AddressSectionFooter? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails right here with the JsonDataException from
                    // Util.unexpectedNull, which names the property and the reader's path.
                    address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "address", reader)
                }
                1 -> {
                    // The error message names the property header_, while the JSON key is header.
                    header = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_",
                            "header", reader)
                }
                2 -> {
                    button = buttonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button",
                            "button", reader)
                }
                3 -> billingAddress = billingAddressAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required key absent from the object throws Util.missingProperty here, e.g. an object
        // holding only address and header fails on button; billingAddress may be missing and stays
        // null.
        return AddressSection(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            header = header ?: throw Util.missingProperty("header_", "header", reader),
            button = button ?: throw Util.missingProperty("button", "button", reader),
            billingAddress = billingAddress
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("header")
        headerAdapter.toJson(writer, value_.header)
        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.name("billingAddress")
        billingAddressAdapter.toJson(writer, value_.billingAddress)
        writer.endObject()
    }
}
