/*
 * Describes one row of an expandable FAQ list for FastAdapter, where a question row carries its
 * answer row as a sub-item. Callers build the item, chain the setters to pick the layout type and
 * which decorations show, and the view holder copies the item's text and flags into the data
 * binding on bind.
 */
package com.lantetra.marche.membership.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MembershipFaqsItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.IExpandable

class FaqItem(
    private val stateUpdater: Router,
    val question: String? = null,
    val answer: String? = null
) :
    AbstractExpandableItem<FaqItem.FaqViewHolder>(), IExpandable<FaqItem.FaqViewHolder> {


    var showDivider: Boolean = true
        private set

    var showFooter: Boolean = true
        private set

    var layoutType: FaqLayoutType = FaqLayoutType.QUESTION
        private set


    /**
     * Returns the same item so calls can chain, as MembershipPageItem does when it builds answer
     * rows.
     */
    fun setShowDivider(value: Boolean): FaqItem {
        showDivider = value
        return this
    }

    fun setShowFooter(value: Boolean): FaqItem {
        showFooter = value
        return this
    }

    fun setLayoutType(faqLayoutType: FaqLayoutType): FaqItem {
        layoutType = faqLayoutType
        return this
    }

    enum class FaqLayoutType {
        QUESTION,
        ANSWER
    }

    override val layoutRes: Int
        get() = R.layout.membership_faqs_item

    override fun getViewHolder(v: View): FaqViewHolder {
        return FaqViewHolder(v)
    }

    /**
     * Question and answer rows report the same type id, so they share one layout and one
     * view-holder pool.
     */
    override val type: Int
        get() = R.id.cl_faq_item

    class FaqViewHolder(view: View) : FastAdapter.ViewHolder<FaqItem>(view) {
        private val binding: MembershipFaqsItemBinding = MembershipFaqsItemBinding.bind(view)

        /**
         * Exactly one of answerText and questionText is visible, picked by layoutType, while
         * showDivider drives expandIcon and showFooter drives divider.
         */
        override fun bindView(item: FaqItem, payloads: List<Any>) {
            with(binding) {
                data = item.answer
                answer = item.question
                answerText.visibility =
                    if (FaqLayoutType.QUESTION == item.layoutType) View.VISIBLE else View.GONE
                questionText.visibility =
                    if (FaqLayoutType.ANSWER == item.layoutType) View.VISIBLE else View.GONE
                expandIcon.visibility = if (item.showDivider) View.VISIBLE else View.GONE
                divider.visibility = if (item.showFooter) View.VISIBLE else View.GONE
            }
        }

        /**
         * Clears only the two text variables, and the visibilities are set again on the next bind.
         */
        override fun unbindView(item: FaqItem) {
            with(binding) {
                answer = null
                data = null
            }
        }

    }

}
