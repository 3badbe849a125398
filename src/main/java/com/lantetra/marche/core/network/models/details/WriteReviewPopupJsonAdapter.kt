/*
 * Converts a WriteReviewPopup to and from a JSON object with Moshi. fromJson matches each name
 * against options, decodes it into a nullable local, and constructs the popup after endObject.
 * title is the only required field: it throws if the value is null or the key is absent. toJson
 * writes the five constructor properties in a fixed order; the alias getters are not written.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.productrating.Value
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WriteReviewPopupJsonAdapter(moshi: Moshi) : JsonAdapter<WriteReviewPopup>() {
    /**
     * Index order: 0 title, 1 reviewTitle, 2 reviewDescription, 3 cta, 4 rating. The when branches
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "reviewTitle", "reviewDescription", "cta", "rating")

    private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

    /**
     * One Value adapter serves both reviewTitle and reviewDescription, since the two fields share
     * the same nullable type.
     */
    private val valueAdapter: JsonAdapter<Value?> = moshi.adapter(Value::class.java, emptySet(), "reviewTitle")

    private val clickableAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java, emptySet(), "cta")

    private val ratingAdapter: JsonAdapter<ReviewerRating?> = moshi.adapter(ReviewerRating::class.java, emptySet(), "rating")

    override fun toString(): String = buildString(38) {
                append("GeneratedJsonAdapter(").append("WriteReviewPopup").append(')')
            }

    override fun fromJson(reader: JsonReader): WriteReviewPopup {
        var title: Text? = null
        var reviewTitle: Value? = null
        var reviewDescription: Value? = null
        var cta: Clickable? = null
        var rating: ReviewerRating? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null for title is rejected immediately, with the reader's path in the
                    // error.
                    title = titleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                }
                1 -> {
                    // Optional fields accept JSON null and stay null when absent.
                    reviewTitle = valueAdapter.fromJson(reader)
                }
                2 -> {
                    reviewDescription = valueAdapter.fromJson(reader)
                }
                3 -> {
                    cta = clickableAdapter.fromJson(reader)
                }
                4 -> {
                    rating = ratingAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown names are skipped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A title key that never appeared makes construction fail here, after the whole object has
        // been consumed.
        return WriteReviewPopup(
            title = title ?: throw missingProperty("title", "title", reader),
            reviewTitle = reviewTitle,
            reviewDescription = reviewDescription,
            cta = cta,
            rating = rating,
        )
    }

    override fun toJson(writer: JsonWriter, value: WriteReviewPopup?) {
        // A null popup is rejected; wrapping the adapter with nullSafe() lets a null be written
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("reviewTitle")
        valueAdapter.toJson(writer, value.reviewTitle)
        writer.name("reviewDescription")
        valueAdapter.toJson(writer, value.reviewDescription)
        writer.name("cta")
        clickableAdapter.toJson(writer, value.cta)
        writer.name("rating")
        ratingAdapter.toJson(writer, value.rating)
        writer.endObject()
    }
}
