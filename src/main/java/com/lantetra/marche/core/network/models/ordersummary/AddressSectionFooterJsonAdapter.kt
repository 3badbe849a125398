/*
 * Turns a JSON object into AddressSectionFooter and back, handing each of its five fields to an
 * adapter obtained from the shared Moshi instance. fromJson accepts the keys in any order, skips
 * unknown ones and leaves any absent key null, since every property is nullable. toJson writes the
 * five names in a fixed order, and each nested type's own adapter serializes its value.
 */
package com.lantetra.marche.core.network.models.ordersummary

import com.lantetra.marche.core.network.models.cancellation.CheckBox
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressSectionFooterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressSectionFooter>() {
    /**
     * Index order must match the branches in fromJson: header 0, checkbox 1, addAddress 2, address
     * 3, button 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header",
            "checkbox", "addAddress", "address", "button")

    private val headerAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(),
            "header")

    private val checkboxAdapter: JsonAdapter<CheckBox> =
            moshi.adapter(CheckBox::class.java, emptySet(), "checkbox")

    private val addAddressAdapter: JsonAdapter<ClickableWithIcon> =
            moshi.adapter(ClickableWithIcon::class.java, emptySet(), "addAddress")

    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
            emptySet(), "address")

    private val buttonAdapter: JsonAdapter<Clickable> = moshi.adapter(Clickable::class.java,
            emptySet(), "button")

    /**
     * The capacity 42 equals the output length: 21 characters for the prefix, 20 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("AddressSectionFooter").append(')') }

    override fun fromJson(reader: JsonReader): AddressSectionFooter {
        var header: Text? = null
        var checkbox: CheckBox? = null
        var addAddress: ClickableWithIcon? = null
        var address: Address? = null
        var button: Clickable? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> header = headerAdapter.fromJson(reader)
                1 -> checkbox = checkboxAdapter.fromJson(reader)
                2 -> addAddress = addAddressAdapter.fromJson(reader)
                3 -> address = addressAdapter.fromJson(reader)
                4 -> button = buttonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no null checks here: a JSON null and a missing key both become null, e.g.
        // {"header":null} yields a footer with all five fields null.
        return AddressSectionFooter(
            header = header,
            checkbox = checkbox,
            addAddress = addAddress,
            address = address,
            button = button
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressSectionFooter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        headerAdapter.toJson(writer, value_.header)
        writer.name("checkbox")
        checkboxAdapter.toJson(writer, value_.checkbox)
        writer.name("addAddress")
        addAddressAdapter.toJson(writer, value_.addAddress)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }
}
