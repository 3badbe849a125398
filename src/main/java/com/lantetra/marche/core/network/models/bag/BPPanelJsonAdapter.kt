/*
 * Converts BPPanel to and from JSON objects with Moshi. Adapters are created once per instance and
 * shared between fields of the same type: one for both voucher fields, one for both strings and
 * one for both booleans. Every field is nullable, so fromJson never fails on a missing key; it
 * only assembles the object after endObject. toJson writes all eight keys in declaration order.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BPPanelJsonAdapter(
        moshi: Moshi) : JsonAdapter<BPPanel>() {

    /**
     * The position of each name is the index that selectName returns; it must stay in step with
     * the when branches 0 to 7 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "voucherCodeField",
            "voucherPinField", "button", "message", "active", "color", "voucherApplied")

    private val titleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
            "title")

    /**
     * This serves both voucherCodeField and voucherPinField, because the two share the
     * VoucherCodeField type.
     */
    private val voucherCodeFieldAdapter: JsonAdapter<VoucherCodeField?> =
            moshi.adapter(VoucherCodeField::class.java, emptySet(), "voucherCodeField")

    private val buttonAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
            emptySet(), "button")

    /**
     * This is shared by message and color, even though the name "message" is passed in.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * javaObjectType requests the boxed Boolean adapter, so a null is stored as null rather than
     * forced to a primitive. It is shared by active and voucherApplied.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "active")

    override fun fromJson(reader: JsonReader): BPPanel? {
        var title: Text? = null
        var voucherCodeField: VoucherCodeField? = null
        var voucherPinField: VoucherCodeField? = null
        var button: Clickable? = null
        var message: String? = null
        var active: Boolean? = null
        var color: String? = null
        var voucherApplied: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> voucherCodeField = voucherCodeFieldAdapter.fromJson(reader)
                // The pin field is decoded with the same adapter as the code field.
                2 -> voucherPinField = voucherCodeFieldAdapter.fromJson(reader)
                3 -> button = buttonAdapter.fromJson(reader)
                4 -> message = stringAdapter.fromJson(reader)
                5 -> active = booleanAdapter.fromJson(reader)
                6 -> color = stringAdapter.fromJson(reader)
                7 -> voucherApplied = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its whole value, including nested objects or arrays,
                    // are both consumed, so the loop stays aligned with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared stays null. For example, {"message":"x"} yields a panel
        // whose only non-null field is message.
        return BPPanel(
                title,
                voucherCodeField,
                voucherPinField,
                button,
                message,
                active,
                color,
                voucherApplied
        )
    }

    override fun toJson(writer: JsonWriter, value: BPPanel?) {
        // A null top-level panel is rejected; callers must wrap this adapter with nullSafe to
        // write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("voucherCodeField")
        voucherCodeFieldAdapter.toJson(writer, value.voucherCodeField)
        writer.name("voucherPinField")
        voucherCodeFieldAdapter.toJson(writer, value.voucherPinField)
        writer.name("button")
        buttonAdapter.toJson(writer, value.button)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("voucherApplied")
        booleanAdapter.toJson(writer, value.voucherApplied)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the exact label length: 21 for the prefix, 7 for "BPPanel" and 1 for the closing
        // parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("BPPanel").append(')')
        }
    }

}
