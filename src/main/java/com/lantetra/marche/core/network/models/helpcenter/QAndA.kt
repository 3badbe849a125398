/*
 * Holds one question-and-answer entry: question text, an answer with hyperlinks, an icon, a link,
 * and the UI state fields expanded and index. It is read from and written to JSON by
 * QAndAJsonAdapter under the names que and ans. equals and hashCode cover all six properties,
 * including the mutable expanded, link and index. Toggling expanded on an item stored in a hash
 * set, or used as a map key, therefore changes its hash.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QAndA(
    val question: String?,
    val answer: TextWithHyperLink?,
    val rightIcon: String?,
    var link: String?,
    var expanded: Boolean = false,
    index: Int?
) {
    /**
     * The index constructor parameter is stored in a mutable property whose getter returns the
     * stored value unchanged.
     */
    var index: Int? = index
        get() {
            return field
        }

    /** Names the question layout uses: the question is its title, the right icon its icon, the link its action. */
    val title: String?
        get() = question
    val icon: String?
        get() = rightIcon
    val action: String?
        get() = link

    /**
     * Two items with the same content but different expanded or index values are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QAndA) return false
        if (question != other.question) return false
        if (answer != other.answer) return false
        if (rightIcon != other.rightIcon) return false
        if (link != other.link) return false
        if (expanded != other.expanded) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = question?.hashCode() ?: 0
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (if (expanded) 1 else 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Uses the short labels que and ans, which match the JSON names rather than the property
        // names.
        return "QAndA(que=$question, ans=$answer, rightIcon=$rightIcon, link=$link, expanded=$expanded, index=$index)"
    }
}
