/*
 * Turns a JSON object into an AppBar and back, reading "backButton" and "action" through adapters
 * taken from the Moshi instance and skipping other keys. While reading, a bit mask records which
 * keys were seen, so absent ones take AppBar's declared defaults instead of failing, while
 * explicit nulls still throw. The constructor that accepts the mask is looked up once and then
 * cached.
 */
package com.lantetra.marche.core.network.models.common

import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppBarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppBar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("backButton", "action")

    private val backButtonAdapter: JsonAdapter<Iconable> = moshi.adapter(Iconable::class.java,
            emptySet(), "backButton")

    private val actionAdapter: JsonAdapter<List<Iconable>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Iconable::class.java), emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<AppBar>? = null

    override fun fromJson(reader: JsonReader): AppBar {
        var backButton: Iconable? = null
        var action: List<Iconable>? = null
        // All bits start set: bit 0 stands for backButton and bit 1 for action, and a bit still
        // set means that parameter needs its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backButton = backButtonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backButton", "backButton", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                            "action", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared, so both values were read and the plain
        // constructor applies; JSON with only backButton leaves 0xfffffffe, bit 1 set, so action
        // gets an empty ArrayList.
        if (mask == 0xfffffffc.toInt()) {
            return AppBar(
                backButton = backButton as Iconable,
                action = action as List<Iconable>
            )
        } else {
            // Kotlin's defaults constructor takes the arguments, the mask and a marker; the
            // volatile field makes a cached reference visible across threads, though two first
            // calls may each do the lookup.
            val localConstructor: Constructor<AppBar> = this.constructorRef ?: AppBar::class.java.getDeclaredConstructor(Iconable::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
            return localConstructor.newInstance(backButton, action, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AppBar?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backButton")
        backButtonAdapter.toJson(writer, value.backButton)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("AppBar").append(')')
    }
}
