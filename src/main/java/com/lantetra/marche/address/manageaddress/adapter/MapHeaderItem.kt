/*
 * Builds the top row of the address map screen. Each bind passes the MapHeader and router to the
 * layout, gives the included header a back-press title, and feeds the header's address lines to a
 * nested TextLinesAdapter. unbindView clears the model and the title again.
 */
package com.lantetra.marche.address.manageaddress.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.address.manageaddress.model.MapHeader
import com.lantetra.marche.address.manageaddress.view.TextLinesAdapter
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MapHeaderItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class MapHeaderItem(
    val stateUpdater: Router,
    val mapHeader: MapHeader
) : AbstractItem<MapHeaderItem.MapHeaderViewHolder>() {

    override val type: Int get() = R.id.cl_map_header

    override fun getViewHolder(v: View): MapHeaderViewHolder = MapHeaderViewHolder(v)

    override val layoutRes: Int get() = R.layout.map_header_item

    class MapHeaderViewHolder(
        view: View
    ) : FastAdapter.ViewHolder<MapHeaderItem>(view) {

        private val binding = MapHeaderItemBinding.bind(view)

        private val addressAdapter = TextLinesAdapter()

        init {
            binding.addressList.adapter = addressAdapter.fastAdapter
        }

        override fun bindView(item: MapHeaderItem, payloads: List<Any>) {
            val header = item.mapHeader

            with(binding) {
                addressModel = header
                router = item.stateUpdater
                // A new back-press title object is created on every bind and released again in
                // unbindView.
                includedHeader.title = BackPressedRoute.create()
                includedHeader.router = item.stateUpdater
            }

            // Lines are set only when header, value and lines are all non-null. Otherwise the
            // nested list is left as it was.
            header.header?.value?.lines?.let {
                addressAdapter.setLines(it)
            }
        }

        override fun unbindView(item: MapHeaderItem) {
            binding.addressModel = null
            binding.includedHeader.title = null
        }
    }
}
