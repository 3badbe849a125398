/*
 * Reads and writes SFPOption as a JSON object with the keys button, text and valid, and hands each
 * value to an adapter taken from the Moshi instance. fromJson reads the object once, collecting
 * values into locals and recording in a bit mask whether valid was seen. If valid was seen, it
 * calls the constructor directly. If not, it looks up a constructor that takes the mask, caches it
 * in constructorRef and calls it, so SFPOption's own default fills in valid. toJson always writes
 * all three keys in a fixed order.
 */
package com.lantetra.marche.core.network.models.support

import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** JsonAdapter for [SFPOption]. */
class SFPOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SFPOption>() {
    public override fun fromJson(reader: JsonReader): SFPOption = reader.readOption()

    public override fun toJson(writer: JsonWriter, value: SFPOption?) {
        writer.writeOption(value)
    }

    override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(").append("SFPOption").append(')').toString()
    @Volatile
    private var constructorRef: Constructor<SFPOption>? = null
    /**
     * selectName returns the position of a matched name in this list, so the branches 0, 1 and 2
     * in readOption depend on this order; an unknown name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("button", "text", "valid")
    private val buttonAdapter: JsonAdapter<ClickableWithIcon> = moshi.adapter(ClickableWithIcon::class.java, emptySet(),
    "button")
    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    private val validAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "valid")

    private fun JsonReader.readOption(): SFPOption {
        var button: ClickableWithIcon? = null
        var text: String? = null
        var valid: Boolean? = null
        // Bit 2 is cleared once "valid" has been read.
        var mask = -1

        beginObject()
        while (hasNext()) {
            when (this.selectName(options)) {
                // An explicit JSON null for button or text throws here, while a missing key is
                // caught after the loop by missingProperty.
                0 -> button = buttonAdapter.fromJson(this) ?: throw Util.unexpectedNull("button", "button", this)
                1 -> text = textAdapter.fromJson(this) ?: throw Util.unexpectedNull("text", "text", this)
                2 -> {
                    // valid may be an explicit JSON null and still counts as read, so null is kept
                    // rather than replaced by the default.
                    valid = validAdapter.fromJson(this)
                    // -5 is -1 with the bit of value 4 cleared, which is bit 2, standing for the
                    // third constructor parameter.
                    mask = -5
                }
                -1 -> {
                  // Unknown name, skip it.
                  skipName()
                  skipValue()
                }
            }
        }
        endObject()
        // The direct constructor can be used only when valid was present.
        if (mask == -5) {
            return SFPOption(
                button = button ?: throw Util.missingProperty("button", "button", this),
                text = text ?: throw Util.missingProperty("text", "text", this),
                valid = valid,
            )
        }
        // Let the synthetic defaults constructor fill in the parameters that were not read.
        val localConstructor: Constructor<SFPOption> = constructorRef
            ?: SFPOption::class.java.getDeclaredConstructor(
                ClickableWithIcon::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells this constructor which parameters take their defaults, and the trailing
        // null fills its marker parameter.
        return localConstructor.newInstance(
            button ?: throw Util.missingProperty("button", "button", this),
            text ?: throw Util.missingProperty("text", "text", this),
            valid,
            mask,
            null
        )
    }

    private fun JsonWriter.writeOption(value: SFPOption?) {
        // This method has no null handling of its own; wrapping the adapter with nullSafe writes a
        // JSON null before this method is reached.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        beginObject()
        name("button")
        buttonAdapter.toJson(this, value.button)
        name("text")
        textAdapter.toJson(this, value.text)
        name("valid")
        validAdapter.toJson(this, value.valid)
        endObject()
    }
}
