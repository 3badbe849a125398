/*
 * Wraps one HelpCenterDPItem as a FastAdapter row inflated from hc_item_detail_page_item, binding
 * the entry and its Router to the layout on bind.
 */
package com.lantetra.marche.helpcenter.itemdetailpage.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.helpcenter.HelpCenterDPItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.HcItemDetailPageItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class HelpCenterDetailItem(
  val dataItem: HelpCenterDPItem,
  val stateUpdater: Router
) : AbstractItem<HelpCenterDetailItem.DetailItemViewHolder>() {

  /**
   * Rows reporting the same type share recycled view holders, so this id must differ from the ids
   * of other row kinds in the same adapter.
   */
  override val type: Int get() = R.id.cl_hc_item_detail_page_item

  override val layoutRes: Int get() = R.layout.hc_item_detail_page_item

  override fun getViewHolder(v: View) = DetailItemViewHolder(v)

  class DetailItemViewHolder(view: View) : FastAdapter.ViewHolder<HelpCenterDetailItem>(view) {

    private var binding = HcItemDetailPageItemBinding.bind(view)

    override fun bindView(item: HelpCenterDetailItem, payloads: List<Any>) {
      binding.item = item.dataItem
      binding.router = item.stateUpdater
    }

    override fun unbindView(item: HelpCenterDetailItem) {
      // Only the item is cleared; the router stays bound until the next bindView overwrites it.
      binding.item = null
    }

  }
}
