/*
 * Converts WriteReviewSuccessPopup to and from a JSON object with Moshi. fromJson decodes each
 * known name into a nullable local and skips unknown names, then constructs the popup after
 * endObject. title and content must be present and non-null: a null value fails during the loop,
 * and an absent key fails at construction. The nested content object is decoded by the adapter
 * Moshi supplies for WriteReviewSuccessContent.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WriteReviewSuccessPopupJsonAdapter(moshi: Moshi) : JsonAdapter<WriteReviewSuccessPopup>() {
    /**
     * The index order is 0 title, 1 content, 2 icon, 3 cta, and it must match the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "icon", "cta")

    private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

    /**
     * Delegates to the adapter Moshi resolves for WriteReviewSuccessContent, so its rules also
     * hold here: a missing description inside content is allowed.
     */
    private val contentAdapter: JsonAdapter<WriteReviewSuccessContent> = moshi.adapter(WriteReviewSuccessContent::class.java, emptySet(), "content")

    private val iconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

    private val ctaAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java, emptySet(), "cta")

    override fun toString(): String = buildString(45) {
                append("GeneratedJsonAdapter(").append("WriteReviewSuccessPopup")
                    .append(')')
            }

    override fun fromJson(reader: JsonReader): WriteReviewSuccessPopup {
        var title: Text? = null
        var content: WriteReviewSuccessContent? = null
        var icon: String? = null
        var cta: Clickable? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "title": null fails at once, before the rest of the object is read.
                    title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    // "content": null is rejected here. An empty object {} is still accepted and
                    // decodes to content with a null description.
                    content = contentAdapter.fromJson(reader) ?: throw unexpectedNull("content",
                            "content", reader)
                }
                2 -> {
                    icon = iconAdapter.fromJson(reader)
                }
                3 -> {
                    cta = ctaAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed along with their values and leave no trace in the
                    // result.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If title or content never appeared, the missingProperty error is thrown here, after the
        // whole object has been consumed.
        return WriteReviewSuccessPopup(
            title = title ?: throw missingProperty("title", "title", reader),
            content = content ?: throw missingProperty("content", "content", reader),
            icon = icon,
            cta = cta,
        )
    }

    override fun toJson(writer: JsonWriter, value: WriteReviewSuccessPopup?) {
        // Only non-null popups can be written unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("cta")
        ctaAdapter.toJson(writer, value.cta)
        writer.endObject()
    }
}
