/*
 * Turns a CollectionPageModel, delivered to this androidx Observer, into FastAdapter rows for the
 * trending offer page's RecyclerView. onChanged goes through bind, which shows an error page row
 * when the error flag is set and otherwise builds one or more rows per recognised feed entry in
 * bindModel. Each entry's layout type string picks a row class from the home, collection or
 * trending layout sets. The Router and, for some rows, the player listener given to the
 * constructor are handed down to the rows. The error row and the feed rows are both passed to the
 * adapter through setSecondItems.
 */
package com.lantetra.marche.trending.view

import androidx.lifecycle.Observer
import com.lantetra.marche.collection.adapter.BannerTitleVideoItem
import com.lantetra.marche.collection.adapter.CollectionTitleDescItem
import com.lantetra.marche.collection.adapter.OneColBannerTextItem
import com.lantetra.marche.collection.adapter.ProductDescriptionListItem
import com.lantetra.marche.collection.adapter.ProductGridItem
import com.lantetra.marche.collection.adapter.ProductRowItem
import com.lantetra.marche.collection.adapter.TwoColBannerVideoItem
import com.lantetra.marche.collection.adapter.TwoColBannerVideoReverseItem
import com.lantetra.marche.collection.adapter.VerticalRecyclerViewItem
import com.lantetra.marche.collection.model.CollectionLayoutType
import com.lantetra.marche.collection.model.CollectionPageModel
import com.lantetra.marche.core.network.models.home.HomePageDataModel
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TrendingOfferPageFragmentBinding
import com.lantetra.marche.home.adapter.BannerItem
import com.lantetra.marche.home.adapter.OfferStripeVideoItem
import com.lantetra.marche.home.adapter.VideoBannerItem
import com.lantetra.marche.home.adapter.H131OfferStripeVideoItem
import com.lantetra.marche.home.model.HomeLayoutType
import com.lantetra.marche.home.PlayerEventListener
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.MultiSectionAdapters
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.trending.adapter.TrendingBannerItem
import com.lantetra.marche.trending.adapter.TrendingCategoryItem
import com.lantetra.marche.trending.adapter.TrendingCtaItem
import com.lantetra.marche.trending.adapter.TrendingProductBannerItem
import com.lantetra.marche.trending.model.TrendingOfferType
import com.mikepenz.fastadapter.items.AbstractItem

class TrendingOfferBinder(
    private val trendingOfferView: TrendingOfferPageFragmentBinding,
    private val stateUpdater: Router,
    private val videoPlayerAddedListener: PlayerEventListener
) : Observer<Any?> {
    /**
     * Owns the FastAdapter that init attaches to the RecyclerView; every bind call feeds rows
     * through it.
     */
    private val adapter = MultiSectionAdapters()

    init {
        trendingOfferView.recyclerView.adapter = adapter.fastAdapter
        // Tells the RecyclerView that its own size does not change with adapter content, so item
        // changes do not force a relayout of the list view itself.
        trendingOfferView.recyclerView.setHasFixedSize(true)
    }


    /**
     * A null model adds no rows and still hands an empty list to setSecondItems; the background
     * colour is only set when a model is present.
     */
    fun bindModel(model: HomePageDataModel?) {
        model?.apply {
            trendingOfferView.recyclerView.setBackgroundColor(backgroundColor)
        }
        val items = arrayListOf<AbstractItem<*>>()
        // index is the entry's position in the feed. Entries whose type matches no branch add
        // nothing, while BANNER_LIST can add several rows for one entry.
        model?.feed?.forEachIndexed { index, item ->
            when (item.layoutType.hashCode()) {
                HomeLayoutType.ONE_COL_MEDIUM_STRIPE_BANNER.type.hashCode() -> {
                    items.add(VideoBannerItem(stateUpdater, item).apply {
                        // FastAdapter tells rows apart by identifier; most rows take the feed
                        // entry's hash, so the id follows the entry's content rather than its
                        // position.
                        identifier = item.hashCode().toLong()
                    })
                }
                HomeLayoutType.ONE_COL_EXTRA_OFFER_STRIPE_BANNER.type.hashCode() -> {
                    val offerItem = OfferStripeVideoItem(stateUpdater, item)
                    adapter.fastAdapter.notifyAdapterItemChanged(0)
                    items.add(offerItem.apply {
                        identifier = item.hashCode().toLong()
                    })
                }
                HomeLayoutType.ONE_COL_H131_OFFER_STRIPE_BANNER.type.hashCode() -> {
                    // Only this row, the one-column banner and the forward two-column video banner
                    // receive the player listener.
                    val videoItem = H131OfferStripeVideoItem(stateUpdater, item,videoPlayerAddedListener)
                    adapter.fastAdapter.notifyAdapterItemChanged(0)
                    items.add(videoItem.apply {
                        identifier = item.hashCode().toLong()
                    })
                }
                CollectionLayoutType.ONE_COL_BANNER.type.hashCode() -> {
                    items.add(BannerItem(stateUpdater, item,playerAddedListener = videoPlayerAddedListener).apply {
                        identifier = item.hashCode().toLong()
                    })
                }
                CollectionLayoutType.PRODUCT_BANNER_VERTICAL.type.hashCode() -> {
                    // Receives the feed position, which is also its identifier here, not the item
                    // hash.
                    items.add(ProductGridItem(stateUpdater, item, index).apply {
                        identifier = index.toLong()
                    })
                }
                CollectionLayoutType.TITLE_DESCRIPTION.type.hashCode() -> {
                    items.add(ProductDescriptionListItem(stateUpdater, item).apply {
                        identifier = item.hashCode().toLong()
                    })
                }
                CollectionLayoutType.ICON_DESCRIPTION.type.hashCode() -> {
                    items.add(VerticalRecyclerViewItem(stateUpdater, item).apply {
                        identifier = item.hashCode().toLong()
                    })
                }
                // Two layout types share one row class; like the grid row, it gets the feed index
                // as both argument and identifier.
                CollectionLayoutType.PRODUCT_BANNER_HORIZONTAL.type.hashCode(), CollectionLayoutType.PRODUCT_WITH_SQUARE_BANNER.type.hashCode() -> {
                    items.add(ProductRowItem(stateUpdater, item, index).apply {
                        identifier = index.toLong()
                    })
                }
                CollectionLayoutType.ONE_COL_BANNER_TEXT.type.hashCode() -> {
                    items.add(OneColBannerTextItem(stateUpdater, item).apply {
                        identifier = item.hashCode().toLong()
                    })
                }
                CollectionLayoutType.BANNER_LIST.type.hashCode() -> {
                    // Expands into one row per banner rather than one per entry, each identified
                    // by its banner's hash; a null banner list adds no rows.
                    item.layoutContent.banners?.forEach {
                        items.add(BannerTitleVideoItem(stateUpdater, it).apply {
                            identifier = it.hashCode().toLong()
                        })
                    }
                }
                CollectionLayoutType.TITLE_DESCRIPTION_WITH_PADDING.type.hashCode() -> {
                    items.add(CollectionTitleDescItem(stateUpdater, item).apply {
                        identifier = item.hashCode().toLong()
                    })
                }
                CollectionLayoutType.TWO_COL_BANNER_WITH_VIDEO.type.hashCode() -> {
                    // Takes the feed entry before the Router, the reverse of the argument order
                    // the other rows use.
                    items.add(TwoColBannerVideoItem(item, stateUpdater, videoPlayerAddedListener).apply {
                        identifier = item.hashCode().toLong()
                    })
                }
                CollectionLayoutType.DESK_COL_BANNER.type.hashCode() -> {
                    items.add(TrendingBannerItem(stateUpdater, item).apply {
                        identifier = item.hashCode().toLong()
                    })
                }
                // Layout types defined in this feature's own TrendingOfferType enum.
                TrendingOfferType.PRODUCT_OFFER_COL_BANNER.type.hashCode() -> {
                    items.add(TrendingProductBannerItem(stateUpdater, item).apply {
                        identifier = item.hashCode().toLong()
                    })
                }

                TrendingOfferType.CTA.type.hashCode() -> {
                    items.add(TrendingCtaItem(stateUpdater, item).apply {
                        identifier = item.hashCode().toLong()
                    })
                }
                CollectionLayoutType.TWO_COL_BANNER_WITH_VIDEO_REVERSE.type.hashCode() -> {
                    items.add(TwoColBannerVideoReverseItem(stateUpdater, item).apply {
                        identifier = item.hashCode().toLong()
                    })
                }

                CollectionLayoutType.TRENDING_CATEGORY.type.hashCode() -> {
                    items.add(TrendingCategoryItem(stateUpdater, item).apply {
                        identifier = item.hashCode().toLong()
                    })
                }
            }
        }
        // Rows reach the adapter in one call, in feed order, after the whole feed has been walked.
        adapter.setSecondItems(items)
    }

    /**
     * Adds an error page row only when isStatus is true; a null model or a false flag leaves the
     * adapter unchanged.
     */
    fun bindHeader(errorModel: ErrorModel?) {
        if (errorModel?.isStatus == true) {
            adapter.setSecondItems(listOf(ErrorPageItem(errorModel, stateUpdater).apply {
                identifier = errorModel.hashCode().toLong()
            }))
        }
    }

    /**
     * Runs the error check first, then builds the feed only when the error flag is not true, so an
     * error row is not overwritten in the same call. A null page ends in bindModel(null) and an
     * empty row list.
     */
    fun bind(collectionPage: CollectionPageModel?) {
        bindHeader(collectionPage?.error)
        if (collectionPage?.error?.isStatus != true) {
            bindModel(collectionPage?.data)
        }
    }

    /**
     * The observed value must be a CollectionPageModel or null; the cast throws for any other
     * type.
     */
    override fun onChanged(value: Any?) {
        bind(value as CollectionPageModel?)
    }
}
