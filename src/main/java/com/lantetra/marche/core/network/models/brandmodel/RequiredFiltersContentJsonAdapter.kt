/*
 * Reads and writes RequiredFiltersContent as a JSON object with the keys text, title, feed and
 * active. Parsing keeps every field in nullable locals and skips unknown keys. Only after
 * endObject does it check that feed was present, and then it builds the object. Writing emits the
 * four keys in a fixed order and rejects a null value.
 */
package com.lantetra.marche.core.network.models.brandmodel

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RequiredFiltersContentJsonAdapter(moshi: Moshi):JsonAdapter<RequiredFiltersContent>(){

    private val options = JsonReader.Options.of("text", "title","feed","active")
    private val stringAdapter=moshi.adapter<String?>(String::class.java, emptySet(), "text")
    private val textAdapter=moshi.adapter<Text?>(Text::class.java, emptySet(), "title")
    /**
     * newParameterizedType builds the List<RFItem> type, so each list element is parsed with the
     * adapter that Moshi supplies for RFItem.
     */
    private val feedAdapter = moshi.adapter<List<RFItem>>(Types.newParameterizedType(List::class.java,RFItem::class.java),emptySet(),"feed")
    private val activeAdapter=moshi.adapter<Int?>(Int::class.javaObjectType,emptySet(),"active")


    override fun fromJson(reader: JsonReader): RequiredFiltersContent {
        var text: String? = null
        var title: Text? = null
        var feed:List<RFItem>?=null
        var active:Int?=null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> text = stringAdapter.fromJson(reader)
                1 -> title = textAdapter.fromJson(reader)
                // An explicit "feed": null fails at once with unexpectedNull, which names the
                // field and the reader path.
                2 -> feed=feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed", reader)
                3 -> active=activeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        // A missing feed key fails here with missingProperty. For example, {"text":"a"} throws,
        // while {"feed":[]} gives an empty list with the other fields null.
        if (feed==null)throw Util.missingProperty("feed","feed",reader)
        return RequiredFiltersContent(text, title,feed!!,active)
    }

    override fun toJson(writer: JsonWriter, value: RequiredFiltersContent?) {

        if (value==null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        with(writer){
            name("text")
            stringAdapter.toJson(writer,value.text)
            name("title")
            textAdapter.toJson(writer,value.title)
            name("feed")
            feedAdapter.toJson(writer,value.feed)
            name("active")
            activeAdapter.toJson(writer,value.active)
        }
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RequiredFiltersContent)"
    }
}
