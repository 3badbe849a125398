/*
 * Renders a bottom-sheet page as an Observer of GlpPageModel. Each change redraws the title and
 * close icon, then fills the list with two shimmer placeholders or one GlpContentItem per feed
 * entry, and finally appends an error row when the error is flagged. The adapter, list and binding
 * are created once at construction and reused on every onChanged call. Content rows and the error
 * row both receive glpContentStateUpdater.
 */
package com.lantetra.marche.support.glp.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.categories.view.ItemDividerDecoration
import com.lantetra.marche.core.network.models.support.GLPPageResponse
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.BottomSheetPageBinding
import com.lantetra.marche.payments.view.createShimmerItems
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.ui.Iconable
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.support.glp.model.GlpPageModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class GlpView(
    view: View,
    private val stateUpdater: Router,
    private val glpContentStateUpdater: Router
) : Observer<GlpPageModel?> {

    private val itemAdapter = ItemAdapter<IItem<*>>()
    private val fastAdapter = FastAdapter.with(itemAdapter)
    private val binding = BottomSheetPageBinding.bind(view)

    init {
        // Adds a divider in colorLightDarkGray50 between list rows.
        binding.pagesList.addItemDecoration(
            ItemDividerDecoration(
                view.context,
                ContextCompat.getColor(view.context, R.color.colorLightDarkGray50),
                1.0f,
                0.0f,
                0.0f
            )
        )
        binding.pagesList.adapter = fastAdapter
        binding.router = glpContentStateUpdater
    }

    private fun renderPage(data: GLPPageResponse?, isShowShimmer: Boolean?) {
        binding.text = data?.title
        binding.iconable = Iconable(
            "https://images.shop.example/marche/icons/cross.png?tr=cm-pad_resize",
            "/fn/internal?action=hide-bottom-sheet"
        )

        // A null flag counts as false, so shimmer shows only when it is explicitly true.
        if (isShowShimmer == true) {
            itemAdapter.clear()
            itemAdapter.set(createShimmerItems(2))
        } else {
            // Each row's identifier is its content's hashCode, so the diff matches rows with equal
            // content. A null model or feed yields an empty list, which clears all rows.
            var items: List<IItem<*>> = data?.feed?.map {
                GlpContentItem(it, glpContentStateUpdater)
                    .apply { identifier = it.hashCode().toLong() }
            } ?: emptyList()
            // Diffing against the current rows updates only the changed positions instead of
            // rebuilding the whole list.
            FastAdapterDiffUtil.set(itemAdapter, items)
        }
    }

    private fun showError(error: ErrorModel?) {
        // The error row is appended after whatever renderPage set, so it always sits last.
        if (error != null && error.isStatus) {
            itemAdapter.add(ErrorPageItem(error, glpContentStateUpdater))
        }
    }

    /**
     * Rendering must run first, because it replaces the whole list; running showError first would
     * let that replacement wipe the error row.
     */
    override fun onChanged(model: GlpPageModel?) {
        renderPage(model?.data, model?.isShowShimmer)
        showError(model?.error)
    }
}
