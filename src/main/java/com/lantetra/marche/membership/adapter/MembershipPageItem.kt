/*
 * Renders the whole membership page as one FastAdapter row whose view holder owns five nested
 * lists: plans, perks, testimonials, similar products and FAQs. The holder connects each
 * RecyclerView to its AdapterHolder once in init. On every bind it rebuilds the nested item lists
 * from the MemberShipDataModel through a diff-based set. The previous and next buttons step
 * through the testimonial carousel using a position index kept on the holder, wrapping at both
 * ends, and FAQ entries become question items that hold their answers as expandable sub-items.
 */
package com.lantetra.marche.membership.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantetra.R
import com.lantetra.marche.core.network.models.membership.MemberShipDataModel
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MembershipPageItemBinding
import com.lantetra.marche.details.model.ItemDividerDecoration
import com.lantetra.marche.membership.view.AdapterHolder
import com.lantetra.marche.shared.views.products.SimilarProductsItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong

class MembershipPageItem(
    private val stateUpdater: Router,
    val contentData: MemberShipDataModel,
) :
    AbstractItem<MembershipPageItem.MembershipPageViewHolder>() {

    override fun getViewHolder(v: View) = MembershipPageViewHolder(v, stateUpdater)

    override val layoutRes: Int
        get() = R.layout.membership_page_item

    override val type: Int
        get() = R.id.cl_membership_item


    class MembershipPageViewHolder(
        view: View,
        private val stateUpdater: Router
    ) :
        FastAdapter.ViewHolder<MembershipPageItem>(view) {
        private val binding = MembershipPageItemBinding.bind(view)


        private val perksAdapter = AdapterHolder()
        private val plansAdapter = AdapterHolder()
        private val similarAdapter = AdapterHolder()
        private val testimonialsAdapter = AdapterHolder()
        private val faqsAdapter = AdapterHolder()
        /**
         * Index of the testimonial the carousel was last scrolled to; only onPrevClick and
         * onNextClick change it, and bindView does not reset it.
         */
        private var position: Int = 0

        init {
            binding.list3.apply {
                adapter = plansAdapter.adapter
            }
            binding.list2.apply {
                adapter = perksAdapter.adapter
            }
            binding.list4.apply {
                adapter = similarAdapter.adapter
                setHasFixedSize(true)
            }

            // getExpandableExtension returns the expandable extension of the FAQ adapter, adding
            // it when absent, so question rows can expand before the first bind.
            faqsAdapter.adapter.getExpandableExtension()
            binding.list5.apply {
                adapter = testimonialsAdapter.adapter
                addItemDecoration(ItemDividerDecoration())
                // PagerSnapHelper makes the testimonial list settle on one item at a time,
                // matching the one-step moves of the button handlers.
                androidx.recyclerview.widget.PagerSnapHelper()
                    .attachToRecyclerView(this)
            }

            binding.list1.adapter = faqsAdapter.adapter

            // Turns the arrow of a question to match its expanded state
            faqsAdapter.adapter.onClickListener = { v: View?, _, item, _ ->
                if (item is FaqItem) {
                    val imageView: ImageView? = v?.findViewById(R.id.iv_arrow)
                    // A collapsed question turns its arrow back to 0 degrees and an expanded one
                    // turns it to 180.
                    if (!item.isExpanded)
                        imageView?.let { ViewCompat.animate(it).rotation(0f).start() }
                    else
                        imageView?.let { ViewCompat.animate(it).rotation(180f).start() }
                }
                false
            }

            binding.setRouter(stateUpdater)

        }


        /**
         * Steps the carousel back one item, wrapping from the first to the last: with five
         * testimonials, position 0 becomes 4 and 3 becomes 2; with a null feed, 0 stays 0. Nothing
         * moves if list5 has no layout manager.
         */
        private fun onPrevClick(
            holder: MembershipPageViewHolder,
            item: MembershipPageItem,
            view: View
        ) {
            val layoutManager = holder.binding.list5.layoutManager as LinearLayoutManager?
            layoutManager?.let {
                holder.position = if (holder.position == 0) {
                    val size = item.contentData.testimonials?.feed?.size
                    size?.minus(1) ?: 0
                } else {
                    holder.position - 1
                }
                layoutManager.scrollToPositionWithOffset(holder.position, 0)
            }
        }

        /**
         * Steps forward, wrapping from the last index to 0: with five testimonials, position 4
         * becomes 0 and 2 becomes 3. Returns early when list5 has no layout manager.
         */
        private fun onNextClick(
            holder: MembershipPageViewHolder,
            item: MembershipPageItem,
            view: View
        ) {
            val layoutManager =
                holder.binding.list5.layoutManager as LinearLayoutManager? ?: return
            val i = holder.position
            val lastIndex = item.contentData.testimonials?.feed?.size?.minus(1) ?: 0
            holder.position = if (i == lastIndex) {
                0
            } else {
                holder.position + 1
            }

            layoutManager.scrollToPositionWithOffset(holder.position, 0)
        }


        /**
         * A null feed maps to an empty list, so that section is emptied rather than keeping the
         * previous page's rows.
         */
        override fun bindView(item: MembershipPageItem, payloads: List<Any>) {
            binding.data = item.contentData
            plansAdapter.itemAdapter.fillAdapter(item.contentData.plans?.feed?.map {
                PlansItem(it, stateUpdater).apply {
                    // FastAdapterDiffUtil matches old and new rows by identifier, here the feed
                    // entry's hashCode.
                    identifier = it.hashCode().toLong()
                }
            } ?: listOf())

            perksAdapter.itemAdapter.fillAdapter(item.contentData.perks?.feed?.map {
                PerksItem(stateUpdater = stateUpdater, it).apply {
                    identifier = it.hashCode().toLong()
                }
            } ?: listOf())

            testimonialsAdapter.itemAdapter.fillAdapter(
                item.contentData.testimonials?.feed?.map {
                    TestimonialItem(it).apply {
                        identifier = it.hashCode().toLong()
                    }
                } ?: listOf()
            )

            // The listeners are set again on every bind, so they read the testimonial count from
            // the item currently bound.
            binding.button2.setOnClickListener {
                onPrevClick(this, item, it)
            }
            binding.button1.setOnClickListener {
                onNextClick(this, item, it)
            }
            testimonialsAdapter.adapter.notifyAdapterDataSetChanged()
            similarAdapter.itemAdapter.fillAdapter(item.contentData.productFeed?.mapIndexed { index, content ->
                SimilarProductsItem(
                    content,
                    stateUpdater,
                    index,
                    20f
                ).apply {
                    // Similar products use their list index as identifier, so the diff pairs rows
                    // by position, not by content.
                    identifier = index.toLong()
                }

            } ?: listOf())

            similarAdapter.adapter.notifyAdapterDataSetChanged()

            with(ArrayList<FaqItem>()) {
                // Questions and their answers draw their ids from one counter
                val nextId = AtomicLong(1000)
                // Each FAQ entry yields a question holding its answer as a sub-item; with two
                // entries the first pair gets ids 1000 and 1001 and the second 1002 and 1003.
                item.contentData.faqs?.feed?.map {
                    add(FaqItem(stateUpdater, question = it.question).apply {
                        identifier = nextId.andIncrement
                    }.also { faqItem ->
                        faqItem.subItems.add(
                            FaqItem(stateUpdater, answer = it.answer)
                                .setShowFooter(false)
                                .setShowDivider(false)
                                .setLayoutType(FaqItem.FaqLayoutType.ANSWER).apply {
                                    identifier = nextId.andIncrement
                                })
                    })
                }
                // Only question items go into the list; each answer enters the list only when its
                // question is expanded.
                faqsAdapter.adapter.itemAdapter.fillAdapter(this)
            }
            // Collapses every expanded question after the refill, so each bind starts with all
            // answers hidden.
            faqsAdapter.adapter.getExpandableExtension().collapse(true)

        }


        /**
         * Clears the page data and empties the plans, perks, testimonials and FAQ lists when the
         * holder is unbound.
         */
        override fun unbindView(item: MembershipPageItem) {
            binding.data = null
            plansAdapter.itemAdapter.fillAdapter(listOf())
            perksAdapter.itemAdapter.fillAdapter(listOf())
            testimonialsAdapter.itemAdapter.fillAdapter(listOf())
            faqsAdapter.itemAdapter.fillAdapter(listOf())
        }

        /**
         * FastAdapterDiffUtil computes the difference from the current items and dispatches only
         * the resulting inserts, removals, moves and changes.
         */
        private fun <T : IItem<*>> ItemAdapter<T>.fillAdapter(list: List<T>) {
            FastAdapterDiffUtil.set(this, list)
        }
    }
}
