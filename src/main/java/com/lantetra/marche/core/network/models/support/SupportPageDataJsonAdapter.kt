/*
 * Converts SupportPageData to and from a JSON object whose seven keys are all optional and
 * nullable. fromJson reads keys in any order into locals by matching them against options and
 * skips unknown keys together with their values. It then builds the data class without checking
 * for required fields. One String adapter serves text, formTitle and description, and each other
 * property uses its own adapter fetched from Moshi at construction. toJson writes all seven keys
 * in a fixed order.
 */
package com.lantetra.marche.core.network.models.support

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.TextWithHyperLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** JsonAdapter for [SupportPageData]. */
class SupportPageDataJsonAdapter(moshi: Moshi) : JsonAdapter<SupportPageData>() {
    public override fun fromJson(reader: JsonReader): SupportPageData = reader.readSupportPageData()
    public override fun toJson(writer: JsonWriter, value: SupportPageData?) {
        writer.writeSupportPageData(value)
    }

    override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(").append("SupportPageData").append(')').toString()
    /**
     * Positions 0 to 6 here are the branch numbers in readSupportPageData, so reordering this list
     * means renumbering the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "subscriptV2", "subtitle", "formTitle", "fields", "description", "cta")
    /**
     * Shared by text, formTitle and description; it gives null for a JSON null instead of
     * throwing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    private val subscriptV2Adapter: JsonAdapter<TextWithHyperLink?> = moshi.adapter(TextWithHyperLink::class.java, emptySet(),
    "subscriptV2")
    private val subtitleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "subtitle")
    private val fieldsAdapter: JsonAdapter<SFPFields?> = moshi.adapter(SFPFields::class.java, emptySet(), "fields")
    private val ctaAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java, emptySet(), "cta")
    /**
     * A missing key leaves its local at null, and a repeated key overwrites the earlier value, so
     * the last one read wins.
     */
    private fun JsonReader.readSupportPageData(): SupportPageData {
        var text: String? = null

        var subscriptV2: TextWithHyperLink? = null

        var subtitle: Text? = null

        var formTitle: String? = null

        var fields: SFPFields? = null

        var description: String? = null

        var cta: Clickable? = null

        this.beginObject()
        while (this.hasNext()) {
            when (this.selectName(options)) {
                0 -> text = stringAdapter.fromJson(this)
                1 -> subscriptV2 = subscriptV2Adapter.fromJson(this)
                2 -> subtitle = subtitleAdapter.fromJson(this)
                3 -> formTitle = stringAdapter.fromJson(this)
                4 -> fields = fieldsAdapter.fromJson(this)
                5 -> description = stringAdapter.fromJson(this)
                6 -> cta = ctaAdapter.fromJson(this)
                -1 -> {
                  // Unknown name, skip it.
                  this.skipName()
                  this.skipValue()
                }
            }
        }
        this.endObject()
        // Nothing is required, so an empty object {} yields a SupportPageData with all seven
        // properties null.
        return SupportPageData(
            text = text,
            subscriptV2 = subscriptV2,
            subtitle = subtitle,
            formTitle = formTitle,
            fields = fields,
            description = description,
            cta = cta,
        )
    }

    private fun JsonWriter.writeSupportPageData(value: SupportPageData?) {
        // A null SupportPageData throws here; callers that need to write null wrap this adapter
        // with nullSafe.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        this.beginObject()
        // Null properties are still passed to their adapters, and the writer's serializeNulls
        // setting decides whether the name is written with a null.
        this.name("text")
        stringAdapter.toJson(this, value.text)
        this.name("subscriptV2")
        subscriptV2Adapter.toJson(this, value.subscriptV2)
        this.name("subtitle")
        subtitleAdapter.toJson(this, value.subtitle)
        this.name("formTitle")
        stringAdapter.toJson(this, value.formTitle)
        this.name("fields")
        fieldsAdapter.toJson(this, value.fields)
        this.name("description")
        stringAdapter.toJson(this, value.description)
        this.name("cta")
        ctaAdapter.toJson(this, value.cta)
        this.endObject()
    }
}
