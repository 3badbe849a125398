/*
 * Observes user-account state and renders it into a swipe-refresh RecyclerView through a sectioned
 * adapter. The header goes in the first section and the feed rows in the second. A status error
 * clears the first, second and third sections and puts a single error page in the second.
 * renderState renders content before any error, so an error replaces the freshly built rows, and
 * the next content render removes the error page again.
 */
package com.lantetra.marche.useraccount.view

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.categories.view.ItemDividerDecoration
import com.lantetra.marche.core.network.models.useraccount.UserAccountContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VerticalRvWithSrlBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.MultiSectionAdapters
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.useraccount.model.UserAccountState

class UserAccountView(
    private val stateUpdater: Router,
    private val binding: VerticalRvWithSrlBinding,
) : Observer<Any> {

    private val adapter = MultiSectionAdapters()

    init {
        with(binding) {
            recyclerView.apply {
                addItemDecoration(
                    ItemDividerDecoration(
                        binding.root.context,
                        ContextCompat.getColor(binding.root.context, R.color.colorLightDarkGray50),
                        1f,
                        0f,
                        0f,
                        1,
                    )
                )
                // Both decorations are added once, at construction; the adapter's fastAdapter
                // backs the list for the life of this view.
                addItemDecoration(GridSpacingItemDecoration(includeOuterEdge = true, extraEndSpacing = 32))
                adapter = this@UserAccountView.adapter.fastAdapter
            }
        }
    }

    fun renderContent(content: UserAccountContent?) {
        // A previously shown error page item is identified by 96784904
        if (adapter.secondAdapter.adapterItemCount > 0 && adapter.secondAdapter.getAdapterItem(0).identifier == 96784904L) {
            adapter.secondAdapter.clear()
        }
        // The header is rebuilt on every render, even when content is null, and always gets the
        // same fixed identifier.
        adapter.setFirstItems(listOf(UserAccountHeaderItem(content, stateUpdater).also { it.identifier = 12434323L }))
        adapter.setSecondItems(content?.feed?.map {
            UserAccountItem(it, stateUpdater).also {row ->
                row.identifier = it.hashCode().toLong()
            }
        }.orEmpty())
    }

    fun renderError(error: ErrorModel) {
        // Errors without isStatus leave the list untouched.
        if (error.isStatus) {
            adapter.secondAdapter.clear()
            adapter.firstAdapter.clear()
            adapter.thirdAdapter.clear()
            adapter.setSecondItems(listOf(ErrorPageItem(error, stateUpdater, false).also { it.identifier = 96784904L }))
        }
    }


    fun renderState(state: UserAccountState?) {
        // Any render ends a pull-to-refresh spinner.
        binding.swipeRefreshLayout.isRefreshing = false
        renderContent(state?.content)
        state?.error?.let { renderError(it) }
    }

    /**
     * Any observed value that is neither a UserAccountState nor null fails the cast.
     */
    override fun onChanged(t: Any) {
        renderState(t as UserAccountState?)
    }
}
