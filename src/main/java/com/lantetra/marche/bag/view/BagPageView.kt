/*
 * Renders the shopping bag screen from a BagPageModel. Each model it observes stops the progress
 * and refresh indicators, then fills the sections of BagItemAdapters in a fixed order: freebie
 * strip, header, products, gift wrap, coupon row, offer row, price details. A loading model fills
 * them with shimmer placeholders instead. A counter is reset on each bind and advanced by every
 * row placed ahead of the coupon and offer rows; the positions it yields let expandSelected reopen
 * whichever of those rows the click listener last recorded as expanded. An error model with its
 * status set replaces all sections with one error row, and similar products arrive through a
 * separate observer.
 */
package com.lantetra.marche.bag.view

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.bag.adapter.BagItemAdapters
import com.lantetra.marche.bag.adapter.BagCouponItem
import com.lantetra.marche.bag.adapter.FreebieReminderStripItem
import com.lantetra.marche.bag.adapter.GiftWrapStripItem
import com.lantetra.marche.bag.adapter.VoucherContentItem
import com.lantetra.marche.bag.model.BagPageCouponContent
import com.lantetra.marche.bag.model.BagPageFooter
import com.lantetra.marche.bag.model.BagPageHeader
import com.lantetra.marche.bag.model.BagPageModel
import com.lantetra.marche.core.network.models.bag.BPPanel
import com.lantetra.marche.core.network.models.bag.CartProduct
import com.lantetra.marche.core.network.models.bag.FreebieReminder
import com.lantetra.marche.core.network.models.bag.TableFeedStyle
import com.lantetra.marche.core.network.models.common.Offer
import com.lantetra.marche.core.network.models.details.GiftWrapStrip
import com.lantetra.marche.core.network.models.listing.TimerStrip
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.listener.TimerListener
import com.lantetra.marche.coupon.adapter.CouponContentTitleItem
import com.lantetra.marche.coupon.adapter.CouponHeaderItem
import com.lantetra.marche.coupon.adapter.CouponListItem
import com.lantetra.marche.coupon.adapter.exp.CouponContentExpandableItem
import com.lantetra.marche.databinding.BagPageBinding
import com.lantetra.marche.ordersummary.adapter.PriceDetailItem
import com.lantetra.marche.ordersummary.adapter.PriceDetailSectionItem
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.shared.views.products.ProductsModel
import com.lantetra.marche.shared.views.products.SimilarProductsItem
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.mikepenz.itemanimators.AlphaInAnimator
import com.mikepenz.itemanimators.SlideDownAlphaAnimator
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Observes the bag model and drives two lists: the main RecyclerView backed by fastAdapter and the
 * toolbar RecyclerView backed by rootFastAdapter.
 */
class BagPageView(
    bagPageViewBinding: BagPageBinding,
    stateUpdater: Router,
    timerListener: TimerListener,
) : Observer<BagPageModel?> {

    companion object {
        /**
         * Lives in the companion object, so the offer row's expanded state is shared by every
         * BagPageView instance and outlasts any single one. couponExpanded, by contrast, is kept
         * per instance.
         */
        private var offerExpanded: Boolean = false

        /**
         * Public so the offer state can be set from outside; the click listener also calls it when
         * the offer row is tapped.
         */
        fun setOfferExpanded(offerExpanded: Boolean) {
            this.offerExpanded = offerExpanded
        }
    }

    private val binding = bagPageViewBinding
    private val stateUpdater = stateUpdater
    private val timerListener = timerListener
    private val adapter = BagItemAdapters()
    private var couponExpanded: Boolean = false
    /**
     * Fixed identifiers for the coupon and offer rows. The click listener compares against them to
     * tell the two BagCouponItem rows apart.
     */
    private val couponItemId = 49863946L
    private val offerItemId = 78234682L
    /**
     * Adapter position counter used only to compute couponPosition and offerPosition; it is reset
     * at the start of every bind.
     */
    private val idCounter = AtomicInteger(0)
    /**
     * Read-only from outside. Holds the main list position passed to expand for the coupon row, or
     * for the offer row in offerPosition, which is -1 when there is no offer row.
     */
    var couponPosition = 0
        private set
    var offerPosition = 0
        private set

    /**
     * The main list and the toolbar list are each wired to their adapter once, at construction.
     */
    init {
        setupRecyclerView()
        setupRecyclerViews()
    }

    /**
     * Forwards every similar-products emission to onSimilarProductsLoaded. It is independent of
     * the bag model, so that section can refresh on its own.
     */
    val similarProductsListener = Observer<ProductsModel> { similarProductsModel ->
        onSimilarProductsLoaded(similarProductsModel)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Fixed size tells the RecyclerView that item changes do not resize the list itself;
            // the slide-down animator animates rows as they are inserted and removed.
            setHasFixedSize(true)
            itemAnimator = SlideDownAlphaAnimator()
            adapter = this@BagPageView.adapter.fastAdapter
        }
    }

    private fun bindBagData(
        showShimmer: Boolean?,
        header: BagPageHeader?,
        cartProducts: List<CartProduct>?,
        footer: BagPageFooter?,
        couponContent: BagPageCouponContent?,
        giftWrapStrip: GiftWrapStrip?,
        freebieStrip: List<FreebieReminder>?,
        timerStrip: TimerStrip?,
    ) {
        // Restarted on every bind so positions count from zero: the header takes one slot, each
        // cart product one more, then the coupon row, then the offer row. With a header and 3
        // products, couponPosition is 4 and offerPosition is 5. The freebie and gift-wrap strips
        // sit ahead of the coupon row, so each advances it too; the shimmer path leaves it at 0.
        idCounter.set(0)
        // Runs on both the shimmer and the normal path. With no footer, the membership strip falls
        // back to GONE.
        binding.toolbar.setOffer(footer?.memberShipOffer)
        binding.toolbar.rootLayout.visibility = footer?.getMemberShipOfferVisibility() ?: View.GONE

        if (showShimmer == true) {
            // Only the cart products section is swapped for placeholders; the other sections keep
            // whatever the previous bind left in them.
            adapter.setCartProductsItems(ShimmerItemsFactory.createShimmerItems())
        } else {
            // Data-binding variables for the layout; the footer may be null here.
            binding.setBagModel(footer)
            binding.setRouter(stateUpdater)

            // A null or empty freebie list clears the freebie section, so a strip from an earlier
            // bind does not linger.
            freebieStrip?.takeIf { it.isNotEmpty() }?.let {
                val freebieReminderItem =
                    FreebieReminderStripItem(it)
                // The identifier comes from the list's hash, so an unchanged freebie list keeps
                // the same identifier across binds.
                freebieReminderItem.identifier = it.hashCode().toLong()
                idCounter.getAndIncrement()
                adapter.setFreebieItems(listOf(freebieReminderItem))
            } ?: adapter.freebieAdapter.clear()


            // A null header leaves the header section as it was, unlike the freebie and gift-wrap
            // strips, which are cleared.
            header?.let {
                val headerItem = HeaderItem(it, timerStrip, stateUpdater, timerListener)
                headerItem.identifier = 534445324L
                idCounter.getAndIncrement()
                adapter.setPageHeaderItems(listOf(headerItem))
            }

            val productItems = cartProducts?.map { product ->
                val cartProductItem = CartProductItem(product, stateUpdater)
                // Products without a link all get identifier 0.
                cartProductItem.identifier = (product.link?.hashCode() ?: 0).toLong()
                idCounter.getAndIncrement()
                cartProductItem
            }
            // A null product list still replaces the section, leaving it empty.
            adapter.setCartProductsItems(productItems ?: emptyList())

            giftWrapStrip?.let { strip ->
                val giftWrapStripItem =
                    GiftWrapStripItem(strip, stateUpdater)
                giftWrapStripItem.identifier = giftWrapStripItem.hashCode().toLong()
                idCounter.getAndIncrement()
                adapter.setGiftWrapItems(listOf(giftWrapStripItem))
            } ?: adapter.giftWrapAdapter.clear()
            // Must run after every row that comes before it has advanced idCounter, so
            // couponPosition and then offerPosition take the next two values.
            addCouponItems(couponContent)
            addOfferItems(
                couponContent?.voucherContent?.header,
                couponContent?.voucherContent?.panel,
                couponContent?.offerContent != null
            )


            // With no price, the price section keeps its previous content.
            footer?.price?.let {
                val priceDetailSectionItem = PriceDetailSectionItem(stateUpdater, it)
                    .setPadding(8, 8)
                priceDetailSectionItem.identifier = it.hashCode().toLong()
                adapter.setPriceItems(listOf(priceDetailSectionItem))
            }

            // The CTA footer goes to the toolbar list through a diff, not into the main list.
            footer?.ctaFooter?.let {
                showPriceSummary(it)
            }

            binding.container.visibility = View.VISIBLE
        }

        // The click listener is reassigned and the saved expansion is reapplied after every bind,
        // including shimmer binds. On a shimmer bind, couponPosition and offerPosition still hold
        // their values from the last full bind.
        setupItemClicks()
        expandSelected()
    }

    private fun showError(errorModel: ErrorModel) {
        // An error without its status set changes nothing.
        if (errorModel.isStatus) {
            adapter.pageHeaderAdapter.clear()
            adapter.priceAdapter.clear()
            adapter.couponAdapter.clear()
            adapter.voucherOfferAdapter.clear()
            adapter.freebieAdapter.clear()
            adapter.similarProductsAdapter.clear()
            adapter.giftWrapAdapter.clear()
            adapter.cartProductsAdapter.clear()
            // Every section is emptied and the list refreshed before the error row is added. The
            // error row then becomes the only row, placed in the cart products section under a
            // fixed identifier.
            adapter.fastAdapter.notifyAdapterDataSetChanged()
            binding.container.visibility = View.GONE
            val errorPageItem = ErrorPageItem(errorModel, stateUpdater)
            errorPageItem.identifier = 2333245L
            adapter.cartProductsAdapter.add(errorPageItem)
        }
    }

    private fun showPriceSummary(ctaFooter: TableFeedStyle) {
        // Collapses every expanded item, with notification, before the price summary is replaced.
        adapter.expandableExtension.collapse(true)
        val priceDetailItem = PriceDetailItem()
            .setPriceItem(ctaFooter)
        priceDetailItem.identifier = ctaFooter.hashCode().toLong()
        updateItems(listOf(priceDetailItem))
    }

    /**
     * Expands by position with notification. It only reopens rows and never collapses them, so a
     * row whose flag is false keeps whatever state the adapter gives it.
     */
    private fun expandSelected() {
        Log.e("Test", " CLick $couponExpanded $offerExpanded")
        if (couponExpanded) {
            adapter.fastAdapter.getExpandableExtension()
                .expand(couponPosition, true)
        }
        if (offerExpanded) {
            adapter.fastAdapter.getExpandableExtension()
                .expand(offerPosition, true)
        }
    }

    /**
     * Only BagCouponItem clicks are handled. The listener returns false, so the click is not
     * reported as consumed.
     */
    private fun setupItemClicks() {
        adapter.fastAdapter.onClickListener = { v, adapter, item, position ->
            Log.e("Test", "on Pre CLick $couponPosition $offerPosition")
            if (item is BagCouponItem) {
                // Looked up on the clicked row's view; a row without this icon simply skips the
                // rotation.
                val rightArrow = v?.findViewById<ImageView>(
                    R.id.iv_right_icon
                )
                item.run {
                    Log.e("Test", "$isSelected ${position} ${item.identifier} ${couponItemId} ${offerItemId}")
                    // Unselected means the row is being recorded as expanded. That is also the
                    // only case in which the coupon text is routed.
                    if (item.identifier == couponItemId) {
                        couponExpanded = !isSelected
                        if (!this.isSelected) stateUpdater.route(couponText)
                    }
                    if (item.identifier == offerItemId) setOfferExpanded(!isSelected)


                    // An unselected row turns its arrow to 0 degrees and a selected one to 180,
                    // animated from the current angle.
                    if (!isSelected) {
                        rightArrow?.let { ViewCompat.animate(it).rotation(0f).start() }
                    } else
                        rightArrow?.let { ViewCompat.animate(it).rotation(180f).start() }
                }
            }
            false
        }
    }

    private fun onSimilarProductsLoaded(similarProductsModel: ProductsModel) {
        // A result with its error status set, or one with no products, empties the section. Either
        // way the whole adapter is notified at the end.
        if (similarProductsModel.error.isStatus) adapter.similarProductsAdapter.clear()
        else if (similarProductsModel.products != null) {
            // Identifiers start at 1 and follow feed order, so they repeat across loads for rows
            // at the same index.
            val idCounter = AtomicLong(1)
            adapter.setSimilarProductsItems(
                similarProductsModel.products!!.feed.mapIndexed { index, it ->
                    val similarProductsItem =
                        SimilarProductsItem(it, stateUpdater, index)
                    // Each item also carries its feed index, passed to its constructor.
                    similarProductsItem.identifier = idCounter.getAndIncrement()
                    similarProductsItem
                }
            )
        } else adapter.similarProductsAdapter.clear()
        adapter.fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setupRecyclerViews() {
        binding.toolbar.recyclerView.apply {
            itemAnimator = AlphaInAnimator()
            // The toolbar list uses rootFastAdapter, whose rootAdapter is the one updateItems
            // diffs into.
            adapter = this@BagPageView.adapter.rootFastAdapter
        }
        binding.toolbar.setRouter(stateUpdater)
    }

    override fun onChanged(bagPageModel: BagPageModel?) {
        bindModel(bagPageModel)
    }

    @SuppressLint("SuspiciousIndentation")
    fun bindModel(model: BagPageModel?){
        // Hides the progress bar through the router and stops the pull-to-refresh spinner before
        // anything is bound, even for a null model.
        stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())
        binding.swipeRefreshLayout.isRefreshing = false
        bindBagData(
            showShimmer = model?.showShimmer,
            header = model?.header,
            cartProducts = model?.feed,
            footer = model?.footer,
            couponContent = model?.couponContent,
            giftWrapStrip = model?.giftWrapStrip,
            freebieStrip = model?.freebieReminderStrip,
            timerStrip = model?.timerStrip
        )
        // Error handling runs after binding, so an error with its status set overrides everything
        // the bind just placed.
        model?.error?.let { showError(it) }
    }

    fun addCouponItems(couponContent: BagPageCouponContent?) {
        // The coupon row is built even when couponContent is null, so the main list always has
        // one.
        val couponItem = BagCouponItem(couponContent?.coupon, stateUpdater)
        couponPosition = idCounter.getAndIncrement()
        couponItem.identifier = couponItemId
        // Shared id sequence for the title and the coupon rows
        val subItemIdCounter = AtomicLong(1)
        // Child order is the optional header (fixed id), the optional title, the coupon rows, then
        // the optional offer entry (fixed id). The title and coupon rows take ids 1, 2, 3 and so
        // on; with a title and 3 coupons the coupons get 2, 3 and 4.
        val couponListItem = listOf<com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem<*>>(
            *(couponContent?.offerContent?.coupon?.header?.let {
                listOf(CouponHeaderItem(it, stateUpdater).also { item ->
                    item.identifier = 237462388L
                })
            } ?: emptyList()).toTypedArray(),
            *(couponContent?.offerContent?.coupon?.content?.title?.let {
                listOf(CouponContentTitleItem(it, stateUpdater).also { item ->
                    item.identifier = subItemIdCounter.getAndIncrement()
                })
            } ?: emptyList()).toTypedArray(),
            *(couponContent?.offerContent?.coupon?.content?.feed?.mapIndexed { index, coupon ->
                CouponListItem(coupon, stateUpdater)
                    .setSelected(true)
                    .setShowDivider(
                        index < (couponContent.offerContent?.coupon?.content?.feed?.let { it.size - 1 }
                            ?: index)
                    ).also { item ->
                        item.identifier = subItemIdCounter.getAndIncrement()
                    }
            } ?: emptyList()).toTypedArray(),
            *(couponContent?.offerContent?.offer?.let {
                listOf(CouponContentExpandableItem(it, stateUpdater).also { item ->
                    item.identifier = 98579345L
                })
            } ?: emptyList()).toTypedArray()
        )
        // The children are appended to a fresh row, so nothing repeats between binds.
        couponItem.subItems.addAll(couponListItem)
        // Replaces the whole coupon section with this single row.
        adapter.setCouponItems(
            listOf(couponItem))
    }

    fun addOfferItems(offer: Offer?, voucherPanel: BPPanel?, couponSelected: Boolean) {
        // Without a voucher header the old offer row is cleared and offerPosition points at no row.
        offer ?: run {
            adapter.voucherOfferAdapter.clear()
            offerPosition = -1
            return
        }
        // The offer row starts selected when the coupon content carries offer content, as passed
        // by bindBagData.
        val offerItem = BagCouponItem(offer, stateUpdater)
            .withSelected(couponSelected)
        offerPosition = idCounter.getAndIncrement()
        offerItem.identifier = offerItemId
        // The only possible child is a voucher panel row, whose identifier comes from the panel's
        // hash.
        val offerListItem = listOf<com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem<*>>(
            *(voucherPanel?.let {
                listOf(VoucherContentItem(it, stateUpdater).also { item ->
                    item.identifier = it.hashCode().toLong()
                })
            } ?: emptyList()).toTypedArray(),
        )
        offerItem.subItems.addAll(offerListItem)
        adapter.setVoucherOfferItems(
            listOf(offerItem)
        )

        if (voucherPanel?.active == true) {
        }
    }

    /**
     * Diffs the given items against the toolbar's rootAdapter, so unchanged identifiers are
     * updated in place rather than removed and re-added.
     */
    private fun updateItems(items: List<com.mikepenz.fastadapter.items.AbstractItem<*>>) {
        FastAdapterDiffUtil.set(adapter.rootAdapter, items)
    }
}
