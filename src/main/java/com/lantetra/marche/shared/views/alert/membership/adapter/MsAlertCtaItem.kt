package com.lantetra.marche.shared.views.alert.membership.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MsAlertCtaItemBinding
import com.lantetra.marche.shared.views.alert.membership.model.MSAlertContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Call-to-action row. It is the only item here that hands the Router to the layout binding, so the
 * bound views can route.
 */
class MsAlertCtaItem(
    val content: MSAlertContent?,
    val stateUpdater: Router,
) : AbstractItem<MsAlertCtaItem.MsAlertCtaViewHolder>() {
    /**
     * This is the view type id and must stay distinct from the other alert item types that share
     * an adapter.
     */
    override val type: Int
        get() = R.id.cl_ms_alert_cta
    override val layoutRes: Int
        get() = R.layout.ms_alert_cta_item

    override fun getViewHolder(v: View): MsAlertCtaViewHolder {
        return MsAlertCtaViewHolder(v)
    }

    class MsAlertCtaViewHolder(view: View) : FastAdapter.ViewHolder<MsAlertCtaItem>(view) {
        private val binding: MsAlertCtaItemBinding = MsAlertCtaItemBinding.bind(view)

        /**
         * bind the data to the viewHolder
         * @param item the item to bind
         * @param payloads a list of all payloads (if you specified a payloadInterceptor you can use it to optimize certain payloads)
         */
        override fun bindView(item: MsAlertCtaItem, payloads: List<Any>) {
            binding.content = item.content
            binding.router = item.stateUpdater
        }

        /**
         * unbinds the item from the ViewHolder
         */
        override fun unbindView(item: MsAlertCtaItem) {
            // Only content is reset here. The router stays set until the next bindView overwrites
            // it.
            binding.content = null
        }
    }
}
