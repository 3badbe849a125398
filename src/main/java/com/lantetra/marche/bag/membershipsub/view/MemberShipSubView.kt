/*
 * Drives the membership bottom sheet as a LiveData Observer. Each model it receives goes through
 * bind, which shows the data as a single footer row in the sheet's recycler and then, if the error
 * is flagged, swaps that row for an error page. The Router passed as stateUpdater goes to the
 * binding and to every row. viewModelUpdater receives only the CTA link.
 */
package com.lantetra.marche.bag.membershipsub.view

import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.marche.bag.membershipsub.model.MemberShipSubModel
import com.lantetra.marche.core.network.models.bag.MemberShipSubModelData
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MembershipSubBottomSheetBinding
import com.lantetra.marche.membership.view.AdapterHolder
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.ui.Iconable
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class MemberShipSubView(
    val containerView: View,
    private val stateUpdater: Router,
    private val viewModelUpdater: Router
) : Observer<MemberShipSubModel?> {

    private val binding = MembershipSubBottomSheetBinding.bind(containerView)
    private val membershipAdapters = AdapterHolder()

    /**
     * The recycler adapter, the close icon with its internal action, and the router are set once
     * here, before any model arrives.
     */
    init {
        binding.recyclerView.adapter = membershipAdapters.adapter
        binding.iconable = Iconable(
            "https://images.store.example/marche/icons/cross.png?tru003dcm-pad_resize",
            "/fn/internal?action=hide-bottom-sheet"
        )
        binding.router = stateUpdater
    }

    private fun bindData(data: MemberShipSubModelData?) {
        binding.subModel = data
        // The listener is set again on each bind, so it captures the latest data. A click with no
        // data or no CTA routes a null link.
        binding.button.setOnClickListener { onCtaClicked(data, it) }
        // When data is null, the recycler keeps whatever rows it already showed.
        if (data != null) {
            // Single footer item with a fixed identifier, replaced through the diff util
            MemberShipSubFooterItem(stateUpdater, data).apply { identifier = 23479283L }
                .run {
                    FastAdapterDiffUtil.set(
                        membershipAdapters.itemAdapter,
                        listOf(this)
                    )
                }
        }
    }

    private fun onCtaClicked(data: MemberShipSubModelData?, view: View) {
        viewModelUpdater.route(data?.cta?.link)
    }

    private fun bindError(error: ErrorModel?) {
        // Only isStatus == true shows the error. The adapter is cleared first, so the error page
        // is the sole row, with its own fixed identifier.
        if (error?.isStatus == true) {
            membershipAdapters.itemAdapter.clear()
            membershipAdapters.itemAdapter.add(ErrorPageItem(error, stateUpdater).apply {
                identifier = 2333245L
            })
        }
    }

    /**
     * Data binds before the error, so when both are present the error page replaces the footer
     * row.
     */
    fun bind(model: MemberShipSubModel?) {
        bindData(model?.data)
        bindError(model?.error)
    }

    override fun onChanged(t: MemberShipSubModel?) {
        bind(t)
    }

}
