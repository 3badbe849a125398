/*
 * Binds a ListingFilterTabModel into the filter screen header: the footer button texts and their
 * routes, a rebuilt tab row whose tags hold links, and rootLayout visibility from the model's
 * error. LiveData calls onChanged, which casts the value and forwards it to bind. bind runs
 * bindHeader only for a non-null model and then calls setLoaderVisibility. Tab selection and both
 * footer buttons end in Router.route, with the buttons reaching it through the router that init
 * set on the binding.
 */
package com.lantetra.marche.listingfilters.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.lantetra.marche.Marche
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.FiltersViewBinding
import com.lantetra.marche.listingfilters.model.ListingFilterTabModel
import com.lantetra.marche.shared.ui.ErrorModel
import com.google.android.material.tabs.TabLayout

class ListingFilterHeaderBinder(private val binding: FiltersViewBinding, val stateUpdater: Router) : Observer<Any?> {

    init {
        binding.router = stateUpdater
        binding.includedLayout.setRouter(stateUpdater)
        binding.includedLayout.setTitle(BackPressedRoute.create())
    }

    private fun bindHeader(headerModel: ListingFilterTabModel) {
        binding.filterButton.apply {
            this.text = headerModel.footer?.leftButton?.text
            this.setOnClickListener {
                dispatchFirstClick(binding, headerModel, it)
            }
        }

        binding.applyButton.apply {
            this.text = headerModel.footer?.rightButton?.text
            this.setOnClickListener {
                dispatchSecondClick(binding, headerModel, it)
            }
        }

        // Clearing tabs and listeners first stops repeated binds from piling up duplicates. It
        // also means that the automatic selection of the first added tab, and the select call
        // below, both happen before the new listener exists, so neither one routes.
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.clearOnTabSelectedListeners()
        headerModel.tabList?.forEachIndexed { index, tab ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab.title).setTag(tab.link))
            val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
            val tabView: View? = tabStrip.getChildAt(index)
            if (tabView != null) {
                val layoutParams = tabView.layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    // Gives each tab view a right margin of 8 × Marche.density, truncated to Int;
                    // for example, density 2.75 gives 22px.
                    layoutParams.setMargins(
                        0,
                        0,
                        (Marche.density * 8).toInt(),
                        0
                    )
                }
                tabView.requestLayout()
            }
        }
        // getTabAt returns null for an index outside the tab count, so an out-of-range activeIndex
        // leaves the selection made by addTab unchanged.
        binding.tabLayout.getTabAt(headerModel.activeIndex)?.select()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                println(tab.tag)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // String interpolation turns a null tag into the text "null".
                stateUpdater.route("${tab.tag}")
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                println(tab.tag)
            }
        })
    }

    private fun dispatchFirstClick(
        binding: FiltersViewBinding,
        headerModel: ListingFilterTabModel,
        view: View
    ) {
        binding.router?.route(headerModel.footer?.leftButton?.link)

    }

    private fun dispatchSecondClick(
        binding: FiltersViewBinding,
        headerModel: ListingFilterTabModel,
        view: View
    ) {
        binding.router?.route(headerModel.footer?.rightButton?.link)
    }

    private fun setLoaderVisibility(errorModel: ErrorModel?) {
        // Only an error with isStatus true hides the header; a null model or a null error leaves
        // it visible.
        if (errorModel?.isStatus == true) {
            binding.rootLayout.visibility = View.GONE
        } else {
            binding.rootLayout.visibility = View.VISIBLE
        }
    }

    fun bind(headerModel: ListingFilterTabModel?) {
        headerModel?.let { bindHeader(it) }
        setLoaderVisibility(headerModel?.error)
    }

    override fun onChanged(value: Any?) {
        // The unchecked cast throws ClassCastException for any non-null value that is not a
        // ListingFilterTabModel.
        bind(value as ListingFilterTabModel?)
    }
}
