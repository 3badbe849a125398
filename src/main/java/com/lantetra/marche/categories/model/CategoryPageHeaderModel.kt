package com.lantetra.marche.categories.model

import android.view.View
import com.lantetra.marche.core.network.models.common.BannerWithLayout
import com.lantetra.marche.core.network.models.listing.TimerStrip
import com.lantetra.marche.shared.ui.ErrorModel

/**
 * copy() is shallow, so copies share the banner, tabList and timerStrip references.
 */
data class CategoryPageHeaderModel(
        var banner: BannerWithLayout? = null,
        var text: String? = null,
        var tabList: List<Tab>? = null,
        var activeIndex: Int? = null,
        var error: ErrorModel? = null,
        var timerStrip: TimerStrip? = null
) {
    /**
     * Value equality keeps the tab list hashCode stable across equal responses.
     */
    data class Tab(var title: String?, var link: String?) {
        /** The title under the name the tab chip layout reads it by. */
        val name: String?
            get() = title
    }

    /**
     * The names the variant tabs read the list and the selected tab under.
     */
    val tabs: List<Tab>?
        get() = tabList
    val selectedPosition: Int?
        get() = activeIndex

    fun getBannerVisibility(): Int {
        return if (this.banner == null) View.GONE else View.VISIBLE
    }

    fun getTextVisibility(): Int {
        return if (this.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getTabListVisibility(): Int {
        return if (hasMultipleTabs()) View.VISIBLE else View.GONE
    }

    /** Names the category banner layout uses: the text is its title, the tab list its tab layout. */
    val title: String?
        get() = text
    fun getTitleVisibility(): Int = getTextVisibility()
    fun getTabLayoutVisibility(): Int = getTabListVisibility()

    /**
     * A null list counts as zero tabs. A single tab hides the strip.
     */
    fun hasMultipleTabs(): Boolean {
        return (tabList?.size ?: 0) >= 2
    }
}
