/*
 * Reads and writes ReviewContent as a JSON object with nine named fields. Each field goes through
 * a nested adapter that Moshi supplies when this adapter is built. fromJson collects values into
 * locals in any key order and skips unknown keys. It requires user and rating: a JSON null for
 * either fails at once, and a missing key fails after the object ends. toJson writes all nine
 * names in a fixed order.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReviewContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewContent>() {
    /**
     * The position of each name here is the index selectName returns and the when branches in
     * fromJson use, so the two must be reordered together.
     */
    private val options =
        JsonReader.Options.of(
            "user",
            "title",
            "description",
            "rating",
            "reviewDate",
            "location",
            "reviewId",
            "readMore",
            "images"
        )
    private val userAdapter: JsonAdapter<Reviewer> =
        moshi.adapter(Reviewer::class.java, emptySet(), "user")
    /**
     * This one Text adapter serves title, description, reviewDate and location, since all four
     * share the type.
     */
    private val titleAdapter: JsonAdapter<Text?> =
        moshi.adapter(Text::class.java, emptySet(), "title")
    private val ratingAdapter: JsonAdapter<ReviewerRating> =
        moshi.adapter(ReviewerRating::class.java, emptySet(), "rating")
    private val reviewIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reviewId")
    private val readMoreAdapter: JsonAdapter<Clickable?> =
        moshi.adapter(Clickable::class.java, emptySet(), "readMore")
    /**
     * A List needs a parameterized type so Moshi can pick an adapter for the BannerWithTitle
     * elements.
     */
    private val imagesAdapter: JsonAdapter<List<BannerWithTitle>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BannerWithTitle::class.java
            ), emptySet(), "images"
        )

    override fun fromJson(reader: JsonReader): ReviewContent {
        var user: Reviewer? = null
        var title: Text? = null
        var description: Text? = null
        var rating: ReviewerRating? = null
        var reviewDate: Text? = null
        var location: Text? = null
        var reviewId: String? = null
        var readMore: Clickable? = null
        var images: List<BannerWithTitle>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails immediately, while an absent key is caught later by
                // missingProperty.
                0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user", "user", reader)
                1 -> title = titleAdapter.fromJson(reader)
                2 -> description = titleAdapter.fromJson(reader)
                3 -> rating = ratingAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rating", "rating", reader)
                4 -> reviewDate = titleAdapter.fromJson(reader)
                5 -> location = titleAdapter.fromJson(reader)
                6 -> reviewId = reviewIdAdapter.fromJson(reader)
                7 -> readMore = readMoreAdapter.fromJson(reader)
                8 -> images = imagesAdapter.fromJson(reader)
                -1 -> {
                    // The name and its value are both skipped so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Building the object runs ReviewContent's init. For example, reviewDate present with
        // location "Paris" comes back as ", Paris".
        return ReviewContent(
            user = user ?: throw Util.missingProperty(
                "user", "user", reader),
            title = title,
            description = description,
            rating = rating ?: throw Util.missingProperty(
                "rating", "rating", reader),
            reviewDate = reviewDate,
            location = location,
            reviewId = reviewId,
            readMore = readMore,
            images = images
        )
    }

    /**
     * The location written here already carries its ", " prefix; reading it back keeps a single
     * prefix because init checks startsWith.
     */
    override fun toJson(writer: JsonWriter, value_: ReviewContent?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        titleAdapter.toJson(writer, value_.description)
        writer.name("rating")
        ratingAdapter.toJson(writer, value_.rating)
        writer.name("reviewDate")
        titleAdapter.toJson(writer, value_.reviewDate)
        writer.name("location")
        titleAdapter.toJson(writer, value_.location)
        writer.name("reviewId")
        reviewIdAdapter.toJson(writer, value_.reviewId)
        writer.name("readMore")
        readMoreAdapter.toJson(writer, value_.readMore)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    /**
     * The capacity is exact: 21 characters of "GeneratedJsonAdapter(", 13 of "ReviewContent" and 1
     * for ')' make 35.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ReviewContent").append(')')
    }
}
