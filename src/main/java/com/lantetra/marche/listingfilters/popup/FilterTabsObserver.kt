/*
 * Rebuilds the filter sheet's tab row each time a ListingFilterTabModel is observed, and sends a
 * selected tab's tag to two routers. Construction sets the binding's router and icon once.
 * onChanged hands the model to render, which skips null and calls bindTabs. bindTabs clears old
 * tabs and listeners, adds one tab per entry with its link as tag, spaces the tab views, selects
 * activeIndex and only then attaches the listener, so the initial selection routes nothing.
 */
package com.lantetra.marche.listingfilters.popup

import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.lantetra.marche.Marche
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ListingFilterBottomSheetBinding
import com.lantetra.marche.listingfilters.model.ListingFilterTabModel
import com.lantetra.marche.shared.ui.Iconable
import com.google.android.material.tabs.TabLayout

class FilterTabsObserver constructor(private val binding: ListingFilterBottomSheetBinding,val stateUpdater: Router,val searchPageStateUpdater: Router) : Observer<ListingFilterTabModel?> {
   init{
       binding.router=searchPageStateUpdater
       binding.iconable= Iconable("https://images.store.example/marche/icons/cross.png?tru003dcm-pad_resize","/fn/internal?action=hide-bottom-sheet")
   }
    private fun bindTabs(model: ListingFilterTabModel) {
       binding.footer=model.footer
        // Each emission rebuilds from scratch; without clearing listeners, every earlier listener
        // would stay attached and one selection would be routed once per past emission.
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.clearOnTabSelectedListeners()
        // A null tabList yields no tabs, so getTabAt below finds nothing to select.
        val items = model.tabList ?: emptyList()
        items.forEachIndexed { index,header ->
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(header.title).setTag(header.link)
            )
            // Right margin between the tab views
            (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(index)?.let {layout->
                val params = layout.layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    val p: ViewGroup.MarginLayoutParams = params
                    // Density is scaled before converting to Int, so a density of 2.75 gives 2.75 * 8
                    // = 22 px.
                    p.setMargins(0, 0, (Marche.density() * 8).toInt(), 0)
                }
                layout.requestLayout()
            }

        }
        // When getTabAt returns null, select() is not called.
        val tab =binding.tabLayout.getTabAt(model.activeIndex)
        tab?.select()

       binding.tabLayout.addOnTabSelectedListener( object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {
                val tag=tab.tag
                println(tag)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // A null tag becomes the string "null" in the template.
                stateUpdater.route("${tab.tag}")
                searchPageStateUpdater.route("${tab.tag}")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

                val tag=tab.tag
                println(tag)
            }
        })

    }

    fun render(model: ListingFilterTabModel?) {
        model?.let {
            bindTabs(it)
        }

    }
    override fun onChanged(t: ListingFilterTabModel?) {
        render(t)

    }
}
