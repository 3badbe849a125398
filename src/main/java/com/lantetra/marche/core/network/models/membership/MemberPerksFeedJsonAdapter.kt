/*
 * Converts MemberPerksFeed to and from a JSON object of six optional fields: five strings and a
 * "title" Text. It uses one shared String adapter and one Text adapter from the Moshi instance.
 * toJson writes the six fields in declaration order, while fromJson accepts them in any order,
 * skips unknown names and fills only the fields it sees, leaving the rest null. Nothing is
 * required, so an empty object gives a MemberPerksFeed with every field null, and its background
 * color then falls back to white.
 */
package com.lantetra.marche.core.network.models.membership

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MemberPerksFeedJsonAdapter(moshi: Moshi) : JsonAdapter<MemberPerksFeed>() {
    /**
     * The index in this list is the selectName result, from 0 for background through 5 for link,
     * and -1 means a name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background", "title",
            "description", "price", "image", "link")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "background")

    private val titleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java,
        emptySet(), "title")

    override fun toJson(writer: JsonWriter, value: MemberPerksFeed?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background")
        stringAdapter.toJson(writer, value.background)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MemberPerksFeed {
        var background: String? = null
        var title: Text? = null
        var description: String? = null
        var price: String? = null
        var image: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Five of the six cases share stringAdapter, and only case 1 uses the Text
                // adapter.
                0 -> background = stringAdapter.fromJson(reader)
                1 -> title = titleAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> price = stringAdapter.fromJson(reader)
                4 -> image = stringAdapter.fromJson(reader)
                5 -> link = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MemberPerksFeed(
                background = background,
                title = title,
                description = description,
                price = price,
                image = image,
                link = link
        )
    }

    /**
     * 37 is the label's exact length: 21 characters for "GeneratedJsonAdapter(", 15 for
     * "MemberPerksFeed" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MemberPerksFeed").append(')')
    }
}
