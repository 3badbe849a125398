/*
 * Reads and writes GenericItem as JSON through Moshi and reuses nested adapters for fields of the
 * same type. Every field is optional, so fromJson never fails on a missing key or a null value and
 * simply leaves that field null. Unknown keys are skipped. writeJson writes all seven keys in the
 * order of the options list.
 */
package com.lantetra.marche.core.network.models.genericpage

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GenericItemJsonAdapter(moshi: Moshi) : JsonAdapter<GenericItem>() {
    /**
     * The branch numbers in fromJson depend on this order, for example "hyperlink" is index 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "subtitle", "layout", "images", "texts", "hyperlink", "link")

    /**
     * The adapter is shared by title and subtitle, since both are Text?.
     */
    private val titleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

    /**
     * The adapter is shared by layout and link, since both are String?. The "layout" name only
     * labels the adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "layout")

    private val imagesAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "images"
    )

    private val textsAdapter: JsonAdapter<List<TextWithIcon>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TextWithIcon::class.java
        ), emptySet(), "texts"
    )

    private val hyperlinkAdapter: JsonAdapter<List<HyperLink>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            HyperLink::class.java
        ), emptySet(), "hyperlink"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"GenericItem"})"

    override fun toJson(writer: JsonWriter, value: GenericItem?) {
        writeJson(
            writer,
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        )
    }

    /**
     * An empty object {} gives a GenericItem whose fields are all null.
     */
    override fun fromJson(reader: JsonReader): GenericItem {
        reader.beginObject()

        var title: Text? = null
        var subtitle: Text? = null
        var layout: String? = null
        var images: List<String>? = null
        var texts: List<TextWithIcon>? = null
        var hyperlink: List<HyperLink>? = null
        var link: String? = null
        while (reader.hasNext()) {
            // For example, {"title":{...},"extra":1} fills title, sends "extra" to -1 where it is
            // skipped, and leaves the other fields null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> title = titleAdapter.fromJson(reader)

                1 -> subtitle = titleAdapter.fromJson(reader)

                2 -> layout = stringAdapter.fromJson(reader)

                3 -> images = imagesAdapter.fromJson(reader)

                4 -> texts = textsAdapter.fromJson(reader)

                5 -> hyperlink = hyperlinkAdapter.fromJson(reader)

                6 -> link = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are passed by position, so they must follow the constructor order title,
        // subtitle, layout, images, texts, hyperlink, link.
        return GenericItem(title, subtitle, layout, images, texts, hyperlink, link)
    }

    fun writeJson(writer: JsonWriter, value: GenericItem) {
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("layout")
        stringAdapter.toJson(writer, value.layout)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("texts")
        textsAdapter.toJson(writer, value.texts)
        writer.name("hyperlink")
        hyperlinkAdapter.toJson(writer, value.hyperlink)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }
}
