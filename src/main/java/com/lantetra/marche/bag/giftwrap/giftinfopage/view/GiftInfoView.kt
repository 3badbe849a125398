/*
 * Shows gift box info by observing a nullable GiftBoxInfoPopupModel and putting its popup data
 * into the RecyclerView as a single GiftInfoPageItem, which is given the Router so the item can
 * send its actions on.
 */
package com.lantetra.marche.bag.giftwrap.giftinfopage.view

import androidx.lifecycle.Observer
import com.lantetra.marche.bag.giftwrap.GiftWrapAdapters
import com.lantetra.marche.bag.giftwrap.giftinfopage.adapter.GiftInfoPageItem
import com.lantetra.marche.bag.giftwrap.giftinfopage.model.GiftBoxInfoPopupModel
import com.lantetra.marche.core.network.models.details.GiftBoxInfoPopUp
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VerticalRvViewBinding

class GiftInfoView(
        binding: VerticalRvViewBinding,
        private val stateUpdater: Router
) : Observer<GiftBoxInfoPopupModel?> {

    private val adapterHolder = GiftWrapAdapters()

    init {
        binding.recyclerView.adapter = adapterHolder.fastAdapter
    }

    fun showData(data: GiftBoxInfoPopUp) {
        adapterHolder.showItems(listOf(GiftInfoPageItem(data, stateUpdater)))
    }

    /**
     * A null model, or one without giftInfoData, leaves the list as it is; nothing is cleared.
     */
    fun showModel(model: GiftBoxInfoPopupModel?) {
        model?.giftInfoData?.let { showData(it) }
    }

    override fun onChanged(t: GiftBoxInfoPopupModel?) {
        showModel(t)
    }
}
