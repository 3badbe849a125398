/*
 * Maps PostBodySFPFields to and from a flat JSON object. The four string keys share one String
 * adapter, and objectNames uses a list adapter. fromJson fills only the keys it finds and skips
 * the rest. toJson writes all five keys in the declared order, so a round trip keeps the five
 * fields but drops any unknown keys.
 */
package com.lantetra.marche.core.network.models.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PostBodySFPFieldsJsonAdapter(moshi: Moshi): JsonAdapter<PostBodySFPFields>() {


    private val nameOptions =
        JsonReader.Options.of(
            "description",
            "mobile",
            "name",
            "email",
            "objectNames"
        )


    /**
     * One instance serves description, mobile, name and email, since all four are String?.
     */
    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "description"
    )

    private val objectNamesAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java, String::class.java
        ),
        emptySet(),
        "objectNames"
    )

    /**
     * A key absent from the input leaves its property null; for example {"name":"A"} sets only
     * name.
     */
    override fun fromJson(reader: JsonReader): PostBodySFPFields {
        reader.beginObject()

        var description: String? = null
        var mobile: String? = null
        var name: String? = null
        var email: String? = null
        var objectNames: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {

                0 -> description = stringAdapter.fromJson(reader)

                1 -> mobile = stringAdapter.fromJson(reader)

                2 -> name = stringAdapter.fromJson(reader)

                3 -> email = stringAdapter.fromJson(reader)

                4 -> objectNames = objectNamesAdapter.fromJson(reader)

                else -> {
                    // An unknown key is dropped together with its whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }


        reader.endObject()

        return PostBodySFPFields(
            description = description,
            mobile = mobile,
            name = name,
            email = email,
            objectNames = objectNames
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PostBodySFPFields?) {
        if(value == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("objectNames")
        objectNamesAdapter.toJson(writer, value.objectNames)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostBodySFPFields)"
    }

}
