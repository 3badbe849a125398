/*
 * Reads and writes FlamesModel with Moshi, holding one delegate adapter per property; two of these
 * handle parameterized List types. Every FlamesModel property is nullable, so fromJson never fails
 * for a missing or null key and just leaves that property null. Nested values, such as each Field
 * in the fields list, are decoded by whatever adapter Moshi returns for their type.
 */
package com.lantetra.marche.core.network.models.collection

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.details.Button
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.core.network.models.home.IconWithDescription
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FlamesModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlamesModel>() {

    /**
     * Each name's position is the index handled in fromJson, so reordering the names here needs
     * the same change in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "banner",
            "iconWithDescription", "fields", "cta", "icon", "closeIcon")

    private val textAdapter = moshi.adapter<Text>(Text::class.java, emptySet(), "title")

    private val bannerAdapter = moshi.adapter<BannerWithTitle>(BannerWithTitle::class.java,
            emptySet(), "banner")

    /**
     * Types.newParameterizedType builds List<IconWithDescription> at runtime, since
     * List::class.java alone carries no element type.
     */
    private val iconListAdapter = moshi.adapter<List<IconWithDescription>>(Types.newParameterizedType(
          List::class.java, IconWithDescription::class.java), emptySet(), "iconWithDescription")

    private val fieldListAdapter = moshi.adapter<List<Field>>(Types.newParameterizedType(
           List::class.java, Field::class.java), emptySet(), "fields")

    private val ctaAdapter = moshi.adapter<Button>(Button::class.java, emptySet(), "cta")

    private val iconAdapter = moshi.adapter<String>(String::class.java, emptySet(), "icon")

    private val closeIconAdapter = moshi.adapter<Iconable>(Iconable::class.java, emptySet(),
            "closeIcon")

    /**
     * Keys may come in any order. A key repeated in the input keeps its last value; for example,
     * two "icon" entries leave the second one.
     */
    override fun fromJson(
        reader: JsonReader
    ): FlamesModel {
        var title: Text? = null
        var banner: BannerWithTitle? = null
        var iconWithDescription: List<IconWithDescription>? = null
        var fields: List<Field>? = null
        var cta: Button? = null
        var icon: String? = null
        var closeIcon: Iconable? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = textAdapter.fromJson(reader)
                1 -> banner = bannerAdapter.fromJson(reader)
                2 -> iconWithDescription = iconListAdapter.fromJson(reader)
                3 -> fields = fieldListAdapter.fromJson(reader)
                4 -> cta = ctaAdapter.fromJson(reader)
                5 -> icon = iconAdapter.fromJson(reader)
                6 -> closeIcon = closeIconAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are consumed together with their values, so the reader
                    // stays aligned on the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence checks are needed, so an empty object {} yields a FlamesModel with all seven
        // properties null.
        return FlamesModel(title, banner, iconWithDescription, fields, cta, icon, closeIcon)
    }

    override fun toJson(
        writer: JsonWriter,
        value: FlamesModel?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written in a fixed order; whether null values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        textAdapter.toJson(writer, value.title)
        writer.name("banner")
        bannerAdapter.toJson(writer, value.banner)
        writer.name("iconWithDescription")
        iconListAdapter.toJson(writer, value.iconWithDescription)
        writer.name("fields")
        fieldListAdapter.toJson(writer, value.fields)
        writer.name("cta")
        ctaAdapter.toJson(writer, value.cta)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("closeIcon")
        closeIconAdapter.toJson(writer, value.closeIcon)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FlamesModel").append(')')
    }

}
