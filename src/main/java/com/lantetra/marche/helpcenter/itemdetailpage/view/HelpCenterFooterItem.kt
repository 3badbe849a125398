/*
 * Wraps the page's feedback block as a FastAdapter footer row inflated from
 * hc_detail_page_footer_item; on bind it sets the layout's router3 and feedback variables.
 */
package com.lantetra.marche.helpcenter.itemdetailpage.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.helpcenter.HelpCenterFeedBack
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.HcDetailPageFooterItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class HelpCenterFooterItem(
  val feedBack: HelpCenterFeedBack,
  val stateUpdater: Router
) : AbstractItem<HelpCenterFooterItem.FooterViewHolder>() {

  override val type: Int get() = R.id.cl_hc_detail_page_footer_item

  override val layoutRes: Int get() = R.layout.hc_detail_page_footer_item

  override fun getViewHolder(v: View) = FooterViewHolder(v)

  class FooterViewHolder(view: View) : FastAdapter.ViewHolder<HelpCenterFooterItem>(view) {

    private val binding = HcDetailPageFooterItemBinding.bind(view)

    override fun bindView(item: HelpCenterFooterItem, payloads: List<Any>) {
      // router3 must match the name of the router variable declared in the
      // hc_detail_page_footer_item binding.
      binding.router3 = item.stateUpdater
      binding.feedback = item.feedBack
    }

    override fun unbindView(item: HelpCenterFooterItem) {
      // Unbinding clears only feedback; router3 keeps its last value.
      binding.feedback = null
    }

  }

}
