/*
 * Reads and writes RFItem as a JSON object with the keys text, link, color and newLaunch. One
 * String adapter serves all three text fields, and a boxed Boolean adapter serves newLaunch.
 * fromJson collects the values in locals and builds the item after endObject, while toJson writes
 * the four keys in a fixed order.
 */
package com.lantetra.marche.core.network.models.brandmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RFItemJsonAdapter(moshi: Moshi):JsonAdapter<RFItem>(){

    private val options = JsonReader.Options.of("text", "link","color","newLaunch")
    private val stringAdapter=moshi.adapter<String?>(String::class.java, emptySet(), "text")
    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive type, which matches the
     * nullable newLaunch field.
     */
    private val booleanAdapter=moshi.adapter<Boolean?>(Boolean::class.javaObjectType,emptySet(),"newLaunch")


    override fun fromJson(reader: JsonReader): RFItem {
        var text: String? = null
        var link: String? = null
        var color:String?=null
        var newLaunch:Boolean?=null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 3 follow the options order. For example, {"text":"New","x":1} sets
            // text, skips x and leaves the other three fields null.
            when (reader.selectName(options)) {

                0 -> text = stringAdapter.fromJson(reader)
                1 -> link = stringAdapter.fromJson(reader)
                2 -> color= stringAdapter.fromJson(reader)
                3 -> newLaunch = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        return RFItem(text, link,color,newLaunch)
    }

    override fun toJson(writer: JsonWriter, value: RFItem?) {

        if (value==null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        // Only the four constructor fields are written, so the derived visibility never appears in
        // the output.
        with(writer){
            name("text")
            stringAdapter.toJson(writer,value.text)
            name("link")
            stringAdapter.toJson(writer,value.link)
            name("color")
            stringAdapter.toJson(writer,value.color)
            name("newLaunch")
            booleanAdapter.toJson(writer, value.newLaunch)
        }
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RFItem)"
    }
}
