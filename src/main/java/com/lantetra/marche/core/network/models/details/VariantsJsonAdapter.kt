/*
 * Converts a Variants object to and from a JSON object with Moshi. fromJson walks the object's
 * names, decodes each known one through its delegate adapter into a local variable, and builds
 * Variants after endObject. layout and styles are required: an explicit null fails inside the
 * loop, and an absent key fails when the object is built. toJson writes all six names in a fixed
 * order. text, icon and link share one String adapter.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Style
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VariantsJsonAdapter(moshi: Moshi) : JsonAdapter<Variants>() {
    /**
     * The position of each name sets the index selectName returns, from 0 for layout to 5 for
     * link. Reordering this list without changing the when branches in fromJson would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("layout", "active", "text", "icon", "styles", "link")

    private val layoutAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "layout")

    private val activeAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * The adapter is requested for the parameterized type List<Style>, so Moshi decodes each
     * element with its adapter for Style.
     */
    private val stylesAdapter: JsonAdapter<List<Style>> = moshi.adapter(Types.newParameterizedType(List::class.java, Style::class.java), emptySet(), "styles")

    override fun toString(): String = buildString(30) {
                append("GeneratedJsonAdapter(").append("Variants").append(')')
            }

    override fun fromJson(reader: JsonReader): Variants {
        // Each local starts as null. After the loop, null means either that the key never appeared
        // or that an optional key held JSON null.
        var layout: kotlin.String? = null
        var active: kotlin.Boolean? = null
        var text: kotlin.String? = null
        var icon: kotlin.String? = null
        var styles: kotlin.collections.List<Style>? = null
        var link: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "layout": null fails here, and the error carries the reader's
                    // path. An absent key is caught later, in the constructor call.
                    layout = layoutAdapter.fromJson(reader) ?: throw unexpectedNull("layout", "layout", reader)
                }
                1 -> {
                    active = activeAdapter.fromJson(reader)
                }
                2 -> {
                    text = textAdapter.fromJson(reader)
                }
                3 -> {
                    // icon and link reuse textAdapter because all three fields are nullable
                    // strings.
                    icon = textAdapter.fromJson(reader)
                }
                4 -> {
                    styles = stylesAdapter.fromJson(reader) ?: throw unexpectedNull("styles", "styles", reader)
                }
                5 -> {
                    link = textAdapter.fromJson(reader)
                }
                -1 -> {
                    // -1 means the name is not in options. Both the name and its value are
                    // consumed so the loop continues at the next pair. For
                    // {"layout":"grid","styles":[],"extra":1}, "extra" is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value has already overwritten the earlier one by this
        // point.
        return Variants(
            layout = layout ?: throw missingProperty("layout", "layout", reader),
            active = active,
            text = text,
            icon = icon,
            styles = styles ?: throw missingProperty("styles", "styles", reader),
            link = link,
        )
    }

    override fun toJson(writer: JsonWriter, value: Variants?) {
        // This adapter accepts only non-null values. Callers that need to write null must use the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layout")
        layoutAdapter.toJson(writer, value.layout)
        writer.name("active")
        activeAdapter.toJson(writer, value.active)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("icon")
        textAdapter.toJson(writer, value.icon)
        writer.name("styles")
        stylesAdapter.toJson(writer, value.styles)
        writer.name("link")
        textAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
