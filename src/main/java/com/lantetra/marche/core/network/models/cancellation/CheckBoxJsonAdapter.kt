/*
 * Converts CheckBox objects to and from JSON objects with the keys icon, link, isChecked,
 * clickable and text. fromJson records which keys appeared in a bit mask. It then calls the plain
 * constructor or a defaults constructor found by reflection and cached in constructorRef. toJson
 * writes every key in a fixed order, and both directions use the shared string and boolean
 * adapters.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckBoxJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckBox>() {
    /**
     * selectName returns an index in this order, so cases 0 to 4 in fromJson and mask bits 1, 2,
     * 4, 8 and 16 must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "link", "isChecked",
        "clickable", "text")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "icon")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isChecked")

    /**
     * The constructor is stored once found, and volatile makes the stored value visible to other
     * threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CheckBox>? = null

    override fun fromJson(reader: JsonReader): CheckBox {
        var icon: String? = null
        var link: String? = null
        var isChecked: Boolean? = false
        var clickable: Boolean? = false
        var text: String? = null
        // The mask starts with all bits set, and each key read clears its bit (icon 1, link 2,
        // isChecked 4, clickable 8, text 16), so a low bit still set means that key was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    link = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // A JSON null fails here at once instead of keeping the false placeholder.
                    isChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked",
                            "isChecked", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    clickable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickable",
                            "clickable", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    text = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown keys are consumed name and value, so the reader stays in step with
                    // the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys appeared; only
        // isChecked and text gives 0xffffffeb, so the reflective path runs.
        if (mask == 0xffffffe0.toInt()) {
            // All properties were present, so the primary constructor can be used directly.
            return CheckBox(icon, link, isChecked as Boolean, clickable as Boolean, text)
        }
        val constructorRef = this.constructorRef
        val localConstructor: Constructor<CheckBox>
        if (constructorRef == null) {
            // Kotlin's defaults constructor takes the five values plus the mask and a marker, and
            // uses the declared default for each parameter whose bit is still set.
            localConstructor = CheckBox::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        } else {
            localConstructor = constructorRef
        }
        return localConstructor.newInstance(icon, link, isChecked, clickable, text, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CheckBox?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null icon, link or text values go to the writer, whose null setting decides whether
        // those keys appear.
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("isChecked")
        booleanAdapter.toJson(writer, value.isChecked)
        writer.name("clickable")
        booleanAdapter.toJson(writer, value.clickable)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 30 is the exact length: 21 for the prefix, 8 for the name and 1 for the
        // parenthesis.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("CheckBox").append(')')
        }
    }
}
