/*
 * Fills one section's nested RecyclerView from a single GenericItem. The constructor attaches a
 * FastAdapter and a spacing decoration, and each updateItems call picks item builders by
 * layoutType and pushes the result through FastAdapterDiffUtil. Texts become text or key-value
 * rows and image links become image rows. Each row gets an identifier from its source string's
 * hashCode, which lets the diff match rows across updates. The Router is passed unchanged to the
 * text and image rows.
 */
package com.lantetra.marche.genericpage.adapter.view

import android.view.View
import com.lantetra.marche.core.network.models.genericpage.GenericItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GenericPageItemBinding
import com.lantetra.marche.genericpage.adapter.ImageItem
import com.lantetra.marche.genericpage.adapter.KeyValuePairItem
import com.lantetra.marche.genericpage.adapter.TextItem
import com.lantetra.marche.genericpage.model.GenericPageSectionType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class GenericItemsController(
    private val binding: GenericPageItemBinding
) {

    /**
     * One ItemAdapter holds every row type, so a mixed list of text rows and image rows shares a
     * single adapter.
     */
    private val itemAdapter = ItemAdapter<AbstractItem<*>>()
    private val fastAdapter = FastAdapter.with(itemAdapter)
    init {
        binding.recyclerView.adapter = fastAdapter
        // Built with its defaults, so every offset starts at zero; only the per-type top and
        // bottom set in its getItemOffsets change that.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration()
        )
    }

    /**
     * Each text becomes one key-value row, and a null texts list gives no rows.
     */
    private fun createKeyValueItems(item: GenericItem): List<AbstractItem<*>> {
        return item.texts?.map {  text ->
            val keyValueItem = KeyValuePairItem(text)
            keyValueItem.identifier = text.hashCode().toLong()
            keyValueItem
        } ?: emptyList()
    }

    private fun createImageItems(links: List<String>?, stateUpdater: Router): List<AbstractItem<*>> {
        return links?.map {  link ->
            val imageItem = ImageItem(link, stateUpdater)
            imageItem.identifier = link.hashCode().toLong()
            imageItem
        } ?: emptyList()
    }

    /**
     * Hyperlinks are matched to a text by position: the text at index 1 gets only links whose
     * index is 1. A null hyperlink list passes null to the row, not an empty list.
     */
    private fun createTextItems(item: GenericItem, stateUpdater: Router): List<AbstractItem<*>> {
        return item.texts?.mapIndexed {  index, text ->
            val hyperLinks = item.hyperlink?.filter { it.index == index }
            val textItem = TextItem(text, stateUpdater, hyperLinks, false)
            textItem.identifier = text.hashCode().toLong()
            textItem
        } ?: emptyList()
    }

    fun updateItems(layoutType: Int, stateUpdater: Router, genericItem: GenericItem) {
        // This returns before the clear below, so a list hidden here keeps the rows it showed
        // before.
        if (genericItem.texts.isNullOrEmpty() && genericItem.images.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            return
        }

        binding.recyclerView.visibility = View.VISIBLE
        // The adapter is emptied first, so the diff below compares against an empty list rather
        // than the previous rows.
        itemAdapter.clear()

        val diffUtil = FastAdapterDiffUtil

        // layoutType must be the hashCode of the section type string, as the renderer computes it;
        // any other value gives no items.
        val items = when {
            layoutType == GenericPageSectionType.HEADING_TEXTS.type.hashCode() ||
                    layoutType == GenericPageSectionType.HEADING_BULLETS.type.hashCode() -> {
                createTextItems(genericItem, stateUpdater)
            }
            layoutType == GenericPageSectionType.HEADING_IMAGES.type.hashCode() -> {
                createImageItems(genericItem.images, stateUpdater)
            }
            layoutType == GenericPageSectionType.HEADING_IMAGES_WITH_TEXTS.type.hashCode() -> {
                val textItems = createTextItems(genericItem, stateUpdater)
                val imageItems = createImageItems(genericItem.images, stateUpdater)
                // Text rows come before image rows in the combined list.
                textItems + imageItems
            }
            layoutType == GenericPageSectionType.KEY_VALUE_PAIR.type.hashCode() -> {
                createKeyValueItems(genericItem)
            }
            else -> emptyList()
        }

        // An unmatched layoutType sets an empty list while the RecyclerView stays visible.
        diffUtil.set(itemAdapter,items)
    }

}
