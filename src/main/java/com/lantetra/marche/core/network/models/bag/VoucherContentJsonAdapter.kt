/*
 * Converts between JSON objects and VoucherContent through adapters taken from the Moshi instance
 * for Offer and BPPanel, under the keys header and panel. fromJson collects both values in locals
 * and builds the object after endObject. toJson writes both keys in a fixed order and rejects a
 * null VoucherContent.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
* Moshi code genration for VoucherContent
*
*/

class VoucherContentJsonAdapter(moshi:Moshi):JsonAdapter<VoucherContent>(){

    /**
     * The index order, header 0 and panel 1, must match the branches in fromJson.
     */
    private val options = JsonReader.Options.of("header", "panel")
    private val headerAdapter=moshi.adapter<Offer?>(Offer::class.java, emptySet(), "header")
    private val panelAdapter=moshi.adapter<BPPanel?>(BPPanel::class.java,emptySet(),"panel")


    override fun fromJson(reader: JsonReader): VoucherContent {
        var header: Offer? = null
        var panel: BPPanel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and selectName leaves that name unread, so skipName must
            // run before skipValue. A repeated key overwrites the earlier value, and an absent key
            // leaves null in the result.
            when (reader.selectName(options)) {

                0 -> header = headerAdapter.fromJson(reader)
                1 -> panel = panelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        return VoucherContent(header, panel)
    }

    override fun toJson(writer: JsonWriter, value: VoucherContent?) {

        if (value==null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        with(writer){
            name("header")
            headerAdapter.toJson(writer,value.header)
            name("panel")
            panelAdapter.toJson(writer,value.panel)


        }
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VoucherContent)"
    }
}
