/*
 * Bridges LiveData to the page controller. It builds a CategoryPageController, reading the
 * shared-element transition name from the fragment arguments, and exposes three Observers that
 * forward header, page and shimmer updates to it.
 */
package com.lantetra.marche.categories.view

import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.categories.CategoryPageFragment
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.categories.model.CategoryPageListModel
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CategoryPageBinding

class CategoryPageObservers(
    private val binding: CategoryPageBinding,
    stateUpdater: Router,
    fragment: CategoryPageFragment
) {

    private val controller = CategoryPageController(
        binding, stateUpdater, fragment,
        fragment.arguments?.getString(fragment.resources.getString(R.string.iv_transition_name))
    )

    val categoryLiveData = Observer<CategoryPageHeaderModel> {
        handleCategory(it)
    }

    val pageLiveData = Observer<CategoryPageListModel> {
        handlePage(it)
    }

    /**
     * A false value is ignored, so placeholders only leave when showPage or an error replaces the
     * list rows.
     */
    val shimmerLiveData = Observer<Boolean> {
        handleShimmer(it)
    }

    private fun handleCategory(model: CategoryPageHeaderModel) {
        controller.showBanner(model)
    }

    private fun handlePage(model: CategoryPageListModel) {
        controller.showPage(model)
    }

    private fun handleShimmer(show: Boolean) {
        if(show) controller.showShimmer()
    }
}
