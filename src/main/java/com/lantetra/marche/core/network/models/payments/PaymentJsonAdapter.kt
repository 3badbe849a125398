/*
 * Reads a Payment from a JSON object and writes one back. The constructor gets the string, Text
 * list, Text and boolean adapters from Moshi once. fromJson matches each name to options by index,
 * fills local variables and builds the Payment after the object closes, and toJson writes the same
 * seven names in the same order. active is the only field that must be present and non-null, and
 * the rest may be absent or null.
 */
package com.lantetra.marche.core.network.models.payments

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Payment>() {

    private val options: JsonReader.Options = JsonReader.Options.of("identifier",
            "description", "title", "link", "active", "icon", "logo")

    /**
     * identifier, link, icon and logo all share this nullable adapter, so an explicit null for any
     * of them is stored as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    private val listAdapter: JsonAdapter<List<Text>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Text::class.java), emptySet(), "description")

    private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
            "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "active")

    /**
     * 29 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 7 for "Payment" and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("Payment").append(')') }

    override fun fromJson(reader: JsonReader): Payment {
        var identifier: String? = null
        var description: List<Text>? = null
        var title: Text? = null
        var link: String? = null
        var active: Boolean? = null
        var icon: String? = null
        var logo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside options are skipped along with their values, so for
            // {"active":true,"extra":1} only active is set and the other six fields stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> description = listAdapter.fromJson(reader)
                2 -> title = textAdapter.fromJson(reader)
                3 -> link = stringAdapter.fromJson(reader)
                // A null read for active is rejected at once as unexpected, unlike the nullable
                // fields.
                4 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
                         "active", reader)
                5 -> icon = stringAdapter.fromJson(reader)
                6 -> logo = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Payment(
            identifier = identifier,
            description = description,
            title = title,
            link = link,
            active = active ?: throw Util.missingProperty("active", "active", reader),
            icon = icon,
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value_: Payment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("description")
        listAdapter.toJson(writer, value_.description)
        writer.name("title")
        textAdapter.toJson(writer, value_.title)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.endObject()
    }
}
