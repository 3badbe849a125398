package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes UserInfoInputField as a JSON object of eight keys. fromJson reads values in any
 * order into locals, skips unknown keys, and checks the required title, value and key after the
 * object closes. Since message is the only constructor parameter with a default, a bit mask
 * records whether "message" was seen. If it was, the primary constructor is called. If not, the
 * Kotlin synthetic defaults constructor is found by reflection, cached, and passed the mask so
 * that message takes its default. toJson writes all eight keys in a fixed order.
 */
internal class UserInfoInputFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInfoInputField>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "value",
            "key",
            "layout",
            "date",
            "disable",
            "message",
            "colorMessage",
        )

    private val userInfoTextAdapter: JsonAdapter<UserInfoText> =
        moshi.adapter(UserInfoText::class.java, emptySet(), "title")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "layout")

    /**
     * javaObjectType asks for the boxed Boolean so that the adapter can yield null for "disable".
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disable")

    @Volatile
    private var constructorRef: Constructor<UserInfoInputField>? = null

    override fun fromJson(reader: JsonReader): UserInfoInputField {
        // This is a bit mask of parameters that take their default. -1 sets every bit, and bit 6
        // (value 64) stands for message, the seventh parameter; the other bits have no effect
        // because no other parameter has a default.
        var i = -1
        var title: UserInfoText? = null
        var value: UserInfoText? = null
        var key: String? = null
        var layout: String? = null
        var date: String? = null
        var disable: Boolean? = null
        var message: String? = null
        var colorMessage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = userInfoTextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> value = userInfoTextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                2 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                3 -> layout = nullableStringAdapter.fromJson(reader)
                4 -> date = nullableStringAdapter.fromJson(reader)
                5 -> disable = nullableBooleanAdapter.fromJson(reader)
                6 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6, so -1 and -65 gives -65; message counts as supplied even when
                    // its JSON value is null.
                    i = i and -65
                }
                7 -> colorMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A value of -65 means "message" was present, so every argument is known and the plain
        // constructor is enough; otherwise i is still -1.
        if (i == -65) {
            val localTitle = title ?: throw Util.missingProperty("title", "title", reader)
            val localValue = value ?: throw Util.missingProperty("value__", "value", reader)
            val localKey = key ?: throw Util.missingProperty("key", "key", reader)
            return UserInfoInputField(
                title = localTitle,
                value = localValue,
                key = localKey,
                layout = layout,
                date = date,
                disable = disable,
                message = message,
                colorMessage = colorMessage,
            )
        }

        // The parameter types mirror the eight properties, followed by the int mask and the marker
        // type that Kotlin adds to the synthetic defaults constructor. Boolean uses javaObjectType
        // because disable is nullable.
        val constructor = constructorRef ?: UserInfoInputField::class.java.getDeclaredConstructor(
            UserInfoText::class.java,
            UserInfoText::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        val localTitle = title ?: throw Util.missingProperty("title", "title", reader)
        val localValue = value ?: throw Util.missingProperty("value__", "value", reader)
        val localKey = key ?: throw Util.missingProperty("key", "key", reader)
        // With i still -1, bit 6 makes the constructor ignore the message argument and use its
        // default, null; the trailing null fills the marker slot.
        return constructor.newInstance(
            localTitle, localValue, localKey, layout, date, disable,
            message, colorMessage, i, null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserInfoInputField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        userInfoTextAdapter.toJson(writer, value_.title)
        writer.name("value")
        userInfoTextAdapter.toJson(writer, value_.value)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("layout")
        nullableStringAdapter.toJson(writer, value_.layout)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("disable")
        nullableBooleanAdapter.toJson(writer, value_.disable)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("colorMessage")
        nullableStringAdapter.toJson(writer, value_.colorMessage)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserInfoInputField").append(')')
    }
}
