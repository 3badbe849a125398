/*
 * Shows one customer testimonial as a page of the snapping carousel in MembershipPageItem, which
 * creates one TestimonialItem per testimonial feed entry. The holder hands the MemberTestimonial
 * to the row's data binding on bind and sets it to null on unbind.
 */
package com.lantetra.marche.membership.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.membership.MemberTestimonial
import com.lantetra.marche.databinding.TestimonialBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TestimonialItem(val contentData: MemberTestimonial) :
    AbstractItem<TestimonialItem.TestimonialViewHolder>() {
    override fun getViewHolder(v: View) = TestimonialViewHolder(v)

    override val layoutRes: Int
        get() = R.layout.membership_testemonials_item

    override val type: Int
        get() = R.id.cl_testemonials_item

    /**
     * Creates the binding once per holder from its view and reuses it for every testimonial bound
     * later.
     */
    class TestimonialViewHolder(view: View) : FastAdapter.ViewHolder<TestimonialItem>(view) {
        private val binding = TestimonialBinding.bind(view)

        override fun bindView(item: TestimonialItem, payloads: List<Any>) {
            binding.testimonial = item.contentData
        }

        override fun unbindView(item: TestimonialItem) {
            binding.testimonial = null
        }

    }
}
