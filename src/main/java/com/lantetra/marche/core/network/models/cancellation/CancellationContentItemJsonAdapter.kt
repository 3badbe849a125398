/*
 * Converts CancellationContentItem to and from a JSON object with nine keys. Four adapters cover
 * all nine fields by type: one for the String fields, one for the Text fields, one for the boxed
 * Boolean and one for CheckBox. Reading sends each key to a branch chosen by its index in the
 * options table and skips unknown keys. Writing emits all nine names in that same order. No
 * parameter has a default, so no mask or reflective constructor is needed.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CancellationContentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancellationContentItem>() {
    /**
     * Indexes 0 to 8 follow this order and must match the branches of fromJson; for example, mrp
     * is 4 and status is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "text", "price",
            "mrp", "link", "enableCheckbox", "checkBox", "status")

    /**
     * Serves id, image, text and link, the four String fields.
     */
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")
    /**
     * Serves price, mrp and status, the three Text fields.
     */
    private val priceAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
            "price")
    /**
     * Asks for the boxed Boolean type to match the nullable enableCheckbox field.
     */
    private val enableCheckboxAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enableCheckbox")
    private val checkBoxAdapter: JsonAdapter<CheckBox?> = moshi.adapter(CheckBox::class.java,
            emptySet(), "checkBox")

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("CancellationContentItem").append(')')
        }
    }

    /**
     * Refuses a null item; after that, each name is handed to the writer even when its value is
     * null.
     */
    override fun toJson(writer: JsonWriter, value: CancellationContentItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("image")
        idAdapter.toJson(writer, value.image)
        writer.name("text")
        idAdapter.toJson(writer, value.text)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("mrp")
        priceAdapter.toJson(writer, value.mrp)
        writer.name("link")
        idAdapter.toJson(writer, value.link)
        writer.name("enableCheckbox")
        enableCheckboxAdapter.toJson(writer, value.enableCheckbox)
        writer.name("checkBox")
        checkBoxAdapter.toJson(writer, value.checkBox)
        writer.name("status")
        priceAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CancellationContentItem {
        var id: String? = null
        var image: String? = null
        var text: String? = null
        var price: Text? = null
        var mrp: Text? = null
        var link: String? = null
        var enableCheckbox: Boolean? = null
        var checkBox: CheckBox? = null
        var status: Text? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key is skipped along with its whole value, and a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                }
                1 -> {
                    image = idAdapter.fromJson(reader)
                }
                2 -> {
                    text = idAdapter.fromJson(reader)
                }
                3 -> {
                    price = priceAdapter.fromJson(reader)
                }
                4 -> {
                    mrp = priceAdapter.fromJson(reader)
                }
                5 -> {
                    link = idAdapter.fromJson(reader)
                }
                6 -> {
                    enableCheckbox = enableCheckboxAdapter.fromJson(reader)
                }
                7 -> {
                    checkBox = checkBoxAdapter.fromJson(reader)
                }
                8 -> {
                    status = priceAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Keys missing from the JSON reach the constructor as null, which every parameter accepts.
        return CancellationContentItem(
                id = id,
                image = image,
                text = text,
                price = price,
                mrp = mrp,
                link = link,
                enableCheckbox = enableCheckbox,
                checkBox = checkBox,
                status = status
        )
    }
}
