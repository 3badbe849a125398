/*
 * Holds a piece of text together with two optional lists of HyperLink and an optional color
 * string. Its JSON names come from TextWithHyperLinkJsonAdapter. getColorInt turns the color
 * string into an Android color int. restoreState refills the fields from a map. The list values in
 * that map are read through toString, rewritten by preprocessJson into a quoted key/value form,
 * and parsed by Gson as HyperLink arrays. equals and hashCode cover all four mutable fields, so
 * restoreState can change an instance's equality and hash.
 */
package com.lantetra.marche.core.network.models.helpcenter

import android.graphics.Color
import com.google.gson.Gson
import com.squareup.moshi.JsonClass
import java.util.regex.Pattern

@JsonClass(generateAdapter = true)
class TextWithHyperLink(
    var text: String,
    var hyperlinks: List<HyperLink>?,
    var hyperTexts: List<HyperLink>?,
    var color: String?
) {
    /**
     * Rewrites key=value text into quoted form using plain string replacements, then two regex
     * passes. Worked trace: [{k=x, n=5}] becomes [{"k":"x", "n":"5"}] after the brace, equals and
     * comma steps, then [{"k":"x","n":"5"}] after the space steps, and finally [{"k":"x","n":5}]
     * after the number pass.
     */
    private fun preprocessJson(jsonString: String): String {
        var processedString = jsonString
        // Replace { with {"
        processedString = processedString.replace("{", "{\"")
        // Replace } with "}
        processedString = processedString.replace("}", "\"}")
        // Replace = with ":"
        processedString = processedString.replace("=", "\":\"")
        // Replace ", " with "\", \""
        processedString = processedString.replace(", ", "\", \"")
        // Remove spaces before quotes
        processedString = processedString.replace(" \"", "\"")
        // Remove spaces after quotes
        processedString = processedString.replace("\" ", "\"")
        // Plain-text replacement, the pattern is not applied as a regex
        processedString = processedString.replace("([a-zA-Z]+)(?=\":)", "\"$1")
        // Replace Remaining :"" with :"
        processedString = processedString.replace(":\"\"", ":\"")

        // Remove double quotes around numbers
        val numberPattern = Pattern.compile("(\"[a-zA-Z]+\":)\"(\\d+\\.?\\d*)\"")
        // Matches a quoted letter-only key followed by a quoted integer or decimal, and keeps the
        // key while dropping the quotes around the number.
        val numberMatcher = numberPattern.matcher(processedString)
        val unquotedNumbers = StringBuffer()
        // appendReplacement copies the text since the previous match, followed by the rebuilt key
        // and number.
        while (numberMatcher.find()) {
            numberMatcher.appendReplacement(unquotedNumbers, numberMatcher.group(1) + numberMatcher.group(2))
        }
        // Adds the text after the last match. Without this, everything following the final number
        // would be lost.
        numberMatcher.appendTail(unquotedNumbers)
        processedString = unquotedNumbers.toString()

        // Quote keys and values inside arrays
        val arrayPattern = Pattern.compile("(\"[a-zA-Z]+\":\\[)(.*?)(\\])")
        // The lazy (.*?) stops at the first ] after a quoted key's [, so each match covers one
        // flat array.
        val arrayMatcher = arrayPattern.matcher(processedString)
        val quotedArrays = StringBuffer()
        while (arrayMatcher.find()) {
            // Applies the brace, equals and comma substitutions to the array content only. The key
            // and both brackets are kept as they were.
            val arrayContent = arrayMatcher.group(2).replace("{", "{\"").replace("}", "\"}")
                .replace("=", "\":\"").replace(", ", "\", \"")
            arrayMatcher.appendReplacement(quotedArrays, arrayMatcher.group(1) + arrayContent + arrayMatcher.group(3))
        }
        // Appends the text after the last array match, as in the number pass.
        arrayMatcher.appendTail(quotedArrays)
        processedString = quotedArrays.toString()
        return processedString
    }

    /**
     * If parseColor rejects the color with any of the three caught exceptions, opaque black is
     * returned instead of the exception propagating.
     */
    fun getColorInt(): Int {
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        } catch (e: IndexOutOfBoundsException) {
            Color.BLACK
        } catch (e: NullPointerException) {
            Color.BLACK
        }
    }

    /**
     * text and color keep their current values when their key is missing. hyperlinks and
     * hyperTexts have no fallback, so they become null when the hyperlink or hyperText key is
     * absent. Gson parse errors are not caught here.
     */
    fun restoreState(state: Map<String, Any>) {
        text = state["text"]?.toString() ?: text
        hyperlinks = state["hyperlink"]?.toString()?.let {
            Gson().fromJson(preprocessJson(it), Array<HyperLink>::class.java).asList()
        }
        hyperTexts = state["hyperText"]?.toString()?.let {
            Gson().fromJson(preprocessJson(it), Array<HyperLink>::class.java).asList()
        }
        color = state["color"]?.toString() ?: color
    }

    /**
     * Compares all four fields. Lists are compared element by element through HyperLink's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextWithHyperLink) return false
        if (text != other.text) return false
        if (hyperlinks != other.hyperlinks) return false
        if (hyperTexts != other.hyperTexts) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (hyperlinks?.hashCode() ?: 0)
        result = 31 * result + (hyperTexts?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels the lists hyperlink and hyperText, the JSON names rather than the property names.
        return "TextWithHyperLink(text=$text, hyperlink=$hyperlinks, hyperText=$hyperTexts, color=$color)"
    }

}
