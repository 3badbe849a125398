/*
 * Renders the support form body: a title, a subtitle, a nested list of input rows built from
 * SFPFields, and a second nested list of images the user picked. Each bind rebuilds both nested
 * lists from the item and hands them to FastAdapterDiffUtil, so only changed rows are redrawn.
 * Fixed or hash-based identifiers keep each row matchable across binds. The Router passed in is
 * shared with every child row and with the data binding.
 */
package com.lantetra.marche.support.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.support.SFPFields
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SfpContentItemBinding
import com.lantetra.marche.support.model.FeedBackImageDataModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class SfpContentItem(
    val stateUpdater: Router,
    val fields: SFPFields?,
    val title: String?,
    val subtitle: String?,
    val imageDataModel: FeedBackImageDataModel
) : AbstractItem<SfpContentItem.SfpContentViewHolder>() {
    override fun getViewHolder(v: View): SfpContentViewHolder {
        return SfpContentViewHolder(v)
    }

    override val type: Int
        get() = R.id.rv_input_field
    override val layoutRes: Int
        get() = R.layout.sfp_content_item

    class SfpContentViewHolder(view: View) : FastAdapter.ViewHolder<SfpContentItem>(view) {
        private val binding = SfpContentItemBinding.bind(itemView)
        /**
         * These adapters are created once per holder and reused on every bind.
         */
        private val fieldsAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(fieldsAdapter)

        private val imagesAdapter = ItemAdapter<AbstractItem<*>>()
        private val imagesFastAdapter = FastAdapter.with(imagesAdapter)

        init {
            binding.recyclerView.adapter = fastAdapter
            binding.listingView.imageList.adapter = imagesFastAdapter
        }

        override fun bindView(item: SfpContentItem, payloads: List<Any>) {
            binding.apply {
                router = item.stateUpdater
                sfpFields = item.fields
                subtitle = item.subtitle
                title = item.title
                // The title row is hidden when the title is null or empty.
                titleView.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            val fieldItems = mutableListOf<AbstractItem<*>>()

            // Rows follow a fixed order: name, mobile, email, each option, then description; any
            // null field is skipped.
            item.fields?.name?.let {

                // Each single field gets its own constant identifier, so diffing treats it as the
                // same row on the next bind and updates it in place.
                fieldItems.add(SfpInputFieldItem(item.stateUpdater, it).apply { this.identifier = 122233L })
            }
            item.fields?.mobile?.let {
                fieldItems.add(SfpInputFieldItem(item.stateUpdater, it).apply { this.identifier = 122236L })
            }
            item.fields?.email?.let {
                fieldItems.add(SfpInputFieldItem(item.stateUpdater, it).apply { this.identifier = 122234L })
            }
            item.fields?.options?.let { options ->
                options.forEach {
                    fieldItems.add(SfpOptionItem(item.stateUpdater, it).apply {
                        // Options are keyed by their hash code, so an unchanged option keeps its
                        // row only if its hash stays the same between binds.
                        this.identifier = it.hashCode().toLong()
                    })
                }
            }
            item.fields?.description?.let { description ->

                fieldItems.add(MultilineInputFieldItem(item.stateUpdater, description).apply { this.identifier = 122235L })
            }
            val selectedImages = mutableListOf<AbstractItem<*>>()
            // Each map entry becomes a row holding its key and image URI; a null map yields an
            // empty list, which clears the image row on diff.
            item.imageDataModel.userSelectedImages?.forEach {
                selectedImages.add(
                    SelectedImageItem(
                        it.key,
                        it.value.imageUri,
                        item.stateUpdater
                    ).apply {
                        identifier = it.hashCode().toLong()
                    })
            }
            binding.listingView.apply {
                this.feedBackImageModel = item.imageDataModel
                this.router = item.stateUpdater
            }
            // The diff replaces the adapter contents, animating only rows whose identifiers or
            // contents changed.
            FastAdapterDiffUtil.set(imagesAdapter, selectedImages)
            FastAdapterDiffUtil.set(fieldsAdapter, fieldItems)
            fastAdapter.notifyAdapterDataSetChanged()
        }

        override fun unbindView(item: SfpContentItem) {
            // Clearing the fields drops the binding's reference to this item's data while the
            // holder waits for reuse.
            binding.sfpFields = null
        }
    }
}
