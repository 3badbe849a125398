/*
 * Renders a CategoryPageHeaderModel's tabs in a TabLayout, tags each tab with its link, and routes
 * that link through the Router when the user picks another tab. The holder keeps the last tab list
 * and the selected position. bindView rebuilds the tabs only when the list's hash changes, then
 * selects selectedPosition. The listener added in init routes only against a known, different
 * position.
 */
package com.lantetra.marche.details.adapter

import android.util.Log
import android.view.View
import com.lantetra.R
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VariantsTabsBinding
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class VariantViewItem(stateUpdater: Router) : AbstractItem<VariantViewItem.VariantViewHolder>() {

    private var variant: CategoryPageHeaderModel? = null
    private val stateUpdater = stateUpdater

    fun setVariant(variant: CategoryPageHeaderModel?): VariantViewItem {
        this.variant = variant
        return this
    }

    override val type: Int
        get() = R.id.cl_dp_variant
    override val layoutRes: Int
        get() = R.layout.pdp_variants_item

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as VariantViewItem

        if (variant != other.variant) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (variant?.hashCode() ?: 0)
        return result
    }

    override fun getViewHolder(v: View): VariantViewHolder {
        return VariantViewHolder(v, stateUpdater)
    }
    class VariantViewHolder(val containerView: View,private  val stateUpdater: Router) : FastAdapter.ViewHolder<VariantViewItem>(containerView) {

        private var selectedIndex: Int? = null

        private val binding = VariantsTabsBinding.bind(containerView)

        private var tabs: List<CategoryPageHeaderModel.Tab>? = null

        fun getSelectedIndex() = selectedIndex

        override fun bindView(item: VariantViewItem, payloads: List<Any>) {
            Log.e("Test${item.variant?.selectedPosition}", "1")
            item.variant?.tabs?.let { bindTabs(it) }
            // Example for selectedPosition 2 after a rebuild: selectedIndex goes from null to 2
            // before select() runs, so onTabSelected sees position 2 equal to it and nothing
            // routes. A null selectedPosition stores null and selects tab 0.
            if (selectedIndex != item.variant?.selectedPosition) {
                selectedIndex = item.variant?.selectedPosition
                binding.tabLayout.getTabAt(item.variant?.selectedPosition ?: 0)?.select()
            }
        }

        private fun bindTabs(newTabs: List<CategoryPageHeaderModel.Tab>) {
            // Lists are compared by hashCode, so a new list with the same hash counts as
            // unchanged. A null kept list hashes to 0 and an empty list to 1, so a first bind with
            // no tabs still rebuilds and hides the layout.
            if(tabs.hashCode() != newTabs.hashCode()) {
                tabs = newTabs
                selectedIndex = null
                binding.tabLayout.removeAllTabs()
                if (newTabs.isEmpty()) {
                    binding.tabLayout.visibility = View.GONE
                } else {
                    binding.tabLayout.visibility = View.VISIBLE
                    // With no tab selected, TabLayout selects the first tab added. That fires
                    // onTabSelected while selectedIndex is null, so this selection routes nothing.
                    newTabs.forEach { tab ->
                        binding.tabLayout.addTab(
                            binding.tabLayout.newTab().setText(tab.title).setTag(tab.link)
                        )
                    }
                }
            }
        }

        override fun unbindView(item: VariantViewItem) {
            Log.e("Test${item.variant}", "1")
            // Resets the kept tabs to an empty list, so the next bind rebuilds even an identical
            // tab list, and forgets the position, so the first tab that rebuild selects routes nothing.
            bindTabs(listOf())
            selectedIndex = null
        }

        init {
            // The listener never writes selectedIndex. After a routed pick, the holder keeps the
            // old position until the next bind supplies a new one.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    Log.e("TESTRE", tab?.position.toString())
                }

                // Routes only when a position is already known and a different tab is picked
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (getSelectedIndex() != null && tab.position != getSelectedIndex()){
                        stateUpdater.route(tab.tag.toString())
                    }
                    Log.e("test2", "2${tab.tag}")
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    Log.e("TESTUN", tab?.position.toString())
                }

            })
        }
    }
}
