/*
 * Shows a collapsible question-and-answer row. Binding sets the answer's visibility and the
 * arrow's rotation from the model's expanded flag. A tap does not toggle the row locally; it
 * routes a link built from the flag and index. The row therefore changes only when it is rebound
 * with an updated model, which FaqListItem triggers by notifying that position.
 */
package com.lantetra.marche.helpcenter.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.helpcenter.QAndA
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.FaqItemViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class QAndAItem(
    val qAndA: QAndA,
    val stateUpdater: Router
) : AbstractItem<QAndAItem.QAndAItemViewHolder>() {
    /**
     * A resource id serves as the view type, so every QAndAItem shares one holder pool.
     */
    override val type: Int
        get() = R.id.cl_faq_item_view

    override val layoutRes: Int
        get() = R.layout.faq_item_view

    override fun getViewHolder(v: View): QAndAItemViewHolder {
        return QAndAItemViewHolder(v)
    }

    class QAndAItemViewHolder(view: View) : FastAdapter.ViewHolder<QAndAItem>(view) {
        val binding = FaqItemViewBinding.bind(view)


        override fun bindView(item: QAndAItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: QAndAItem) {
            unbindItem(item)
        }

        private fun bindItem(item: QAndAItem, payloads: List<Any>) {

            setExpanded(item.qAndA.expanded)


            // The listener is reset on each bind so it captures the item shown now, not one from
            // an earlier bind of this recycled holder.
            binding.container.setOnClickListener {
                onItemClick(item, it)
            }
            binding.router = item.stateUpdater
            binding.faq = item.qAndA

        }

        private fun onItemClick(item: QAndAItem, view: View?) {
            val link = item.qAndA.link ?: return
            // Every occurrence of "state" in the link becomes the opposite of the current flag,
            // and then the index is appended. For example, link "faq?open=state" with expanded
            // false and index 2 routes "faq?open=true&index=2". A null link makes the tap do
            // nothing.
            item.stateUpdater.route("${link.replace("state", "${!item.qAndA.expanded}")}&index=${item.qAndA.index}")
        }
        private fun setExpanded(expanded: Boolean) {
            if (expanded) {
                binding.tvInfo.animate().alpha(1f).setDuration(300).start()
                // The answer is made visible when the fade-in starts, so it is seen rising from
                // transparent.
                animateAlpha(binding.tvInfo, 1f, {
                    binding.tvInfo.visibility = View.VISIBLE

                })
                binding.arrowIcon.animate().rotation(180f)

            } else {

                // GONE is set only after the fade-out ends, so the text fades out before the row's
                // height collapses.
                animateAlpha(binding.tvInfo, 0f, endAction = {
                    binding.tvInfo.visibility = View.GONE
                })
                binding.arrowIcon.animate().rotation(0f)
            }
        }

        /**
         * Fades the view to alpha end over duration milliseconds, 100 by default, and runs the
         * optional actions at the animation's start and end.
         */
        private fun animateAlpha(
            view: View,
            end: Float,
            startAction: (() -> Unit)? = null,
            endAction: (() -> Unit)? = null,
            duration: Long = 100
        ) {
            view.animate()
                .alpha(end)
                .setDuration(duration)
                .withStartAction { startAction?.invoke() }
                .withEndAction { endAction?.invoke() }
                .start()
        }


        private fun unbindItem(item: QAndAItem) {
            binding.faq = null
        }
    }

}
