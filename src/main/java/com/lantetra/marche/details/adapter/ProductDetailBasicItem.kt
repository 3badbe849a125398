/*
 * Builds the single product-detail header row of a FastAdapter list, covering the carousel,
 * details, offer, model selection, app bar icons, loading shimmer, wishlist button and payment
 * options. Callers fill the item through chained setters and setDetailPageData, which also sets
 * the identifier. bindView then pushes that state into a PdpViewHolder, whose init wires several
 * view helpers to the same binding and Router. Apart from details, all binding runs only when a
 * carousel is present. The holder implements Visibility, so one call shows or hides both arrow
 * buttons and the app bar together.
 */
package com.lantetra.marche.details.adapter

import android.util.TypedValue
import com.lantetra.marche.core.network.models.details.AppBarDataItem
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Offer
import com.lantetra.marche.core.network.models.details.Carousel
import com.lantetra.marche.core.network.models.details.Details
import com.lantetra.marche.core.network.models.details.EasyPaymentInline
import com.lantetra.marche.core.network.models.details.ProductDetailBasicData
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.SaveIndexRoute
import com.lantetra.marche.databinding.PdpViewItemBinding
import com.lantetra.marche.details.model.CarouselSource
import com.lantetra.marche.details.view.ModelSelectionView
import com.lantetra.marche.details.view.OfferView
import com.lantetra.marche.details.view.PaymentOptionsView
import com.lantetra.marche.details.view.PdpCarouselPresenter
import com.lantetra.marche.listing.view.ListingActions
import com.lantetra.marche.shared.appbar.AppBarItemsManager
import com.lantetra.marche.shared.ui.Iconable
import com.mikepenz.fastadapter.items.AbstractItem

class ProductDetailBasicItem(
    private val stateUpdater: Router,
    private val fragmentManager: FragmentManager,
    private val carouselSource: CarouselSource?,
    private val imageLoadListener: ListingActions
) : AbstractItem<ProductDetailBasicItem.PdpViewHolder>() {
    private var pdpHeader: List<Any> = mutableListOf()
    private var carousel: Carousel? = null
    private var details: Details? = null
    private var offer: Offer? = null
    private var iconable: Iconable? = null
    private var loading: Boolean = false
    private var modelSelectionList: List<Any> = mutableListOf()

    init {
        // Starts at 0 so the header has a fixed identifier until setDetailPageData replaces it.
        identifier = 0L
    }

    override val type: Int
        get() = R.id.cl_dp_basic

    override val layoutRes: Int
        get() = R.layout.pdp_view_item


    fun setModelSelectionList(modelSelection: List<Any>): ProductDetailBasicItem {
        this.modelSelectionList = modelSelection
        return this
    }

    fun setOffer(offer: Offer?): ProductDetailBasicItem {
        this.offer = offer
        return this
    }

    fun setIconable(iconable: Iconable?): ProductDetailBasicItem {
        this.iconable = iconable
        return this
    }

    fun setLoading(loading: Boolean): ProductDetailBasicItem {
        this.loading = loading
        return this
    }

    fun setPdpHeader(pdpHeader: List<Any>):ProductDetailBasicItem {
        this.pdpHeader = pdpHeader
        return this
    }

    override fun getViewHolder(v: View): PdpViewHolder {
        return PdpViewHolder(v, stateUpdater, fragmentManager, carouselSource, imageLoadListener)
    }

    override fun bindView(holder: PdpViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        details?.let {
            // When a pre-order price exists, the brand and MRP text are set to 16sp and the price
            // field on the Details object is cleared before binding. The clearing stays on that
            // object, so later binds already see a null price.
            if(it.preOrderPriceV2 != null){
                holder.binding.brandText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16.0f)
                holder.binding.mrpText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16.0f)
                details?.price=null
            }
            holder.binding.details = details
        }
        carousel?.let { carousel ->
            holder.binding.carousel = carousel
            holder.carouselPresenter.setImageItems(carousel.feed ?: emptyList())

            carousel.scrollTo?.let { index ->
                holder.carouselPresenter.onPageSelected(index)
            }

            // The stored lists are typed List<Any>, so these casts expect setModelSelectionList to
            // have been given ClickableWithIcon entries and setPdpHeader AppBarDataItem entries.
            holder.modelSelectionView.setModelSelectionList(modelSelectionList as List<ClickableWithIcon>)
            offer?.let {
                holder.offerPresenter.bindOffer(it)
                holder.binding.offer = it
            }


            holder.appBarAdapter.setItems(pdpHeader as List<AppBarDataItem>)
            // Without an Iconable link, the app bar title falls back to a back-pressed route.
            holder.binding.includedBinding.title = iconable?.link ?: BackPressedRoute.create()

            // The holder starts shimmering in init, so the shimmer stops and hides only when a
            // bind that has a carousel sees loading false.
            if (loading) {
                holder.binding.shimmerLayout.startShimmer()
                holder.binding.shimmerLayout.visibility = View.VISIBLE
            } else {
                holder.binding.shimmerLayout.stopShimmer()
                holder.binding.shimmerLayout.visibility = View.GONE
            }
            holder.binding.wishlistButton.setOnClickListener(::onClickLink)

            // Payment options are set only when details carry an easyPayments section; otherwise
            // this code leaves the payment view untouched.
            val paymentsSection: EasyPaymentInline? = details?.easyPayments
            if(paymentsSection!=null){
                holder.easyPaymentView.setPaymentOptions(paymentsSection.paymentOption)
            }

        }
    }

    // Stores the current position before opening the wishlist link
    private fun onClickLink(view: View) {
        // The save-index route is sent before the wishlist link. When the carousel or its wishlist
        // is missing, route receives null.
        stateUpdater.route(SaveIndexRoute(0).toRouteString() + "&ref=basic")
        stateUpdater.route(carousel?.wishlist?.link)
    }

    override fun unbindView(holder: PdpViewHolder) {
        // Only the carousel, details and app bar title are reset here. The offer binding,
        // listeners and helper views keep their state until the next bind.
        super.unbindView(holder)
        holder.binding.carousel = null
        holder.binding.details = null
        holder.binding.includedBinding.title = null
    }

    fun setDetailPageData(detailPageData: ProductDetailBasicData): ProductDetailBasicItem {
        this.carousel = detailPageData.carousel
        this.details = detailPageData.details
        // Both hashCode calls accept null and give 0 for it, and the Int sum is widened to Long. A
        // carousel hash of 5 and a details hash of 7 give identifier 12.
        identifier = carousel.hashCode() + details.hashCode().toLong()
        return this
    }

    class PdpViewHolder(
        view: View,
        stateUpdater: Router,
        fragmentManager: FragmentManager,
        carouselSource: CarouselSource?,
        imageLoadListener: ListingActions
    ) :
        RecyclerView.ViewHolder(view), Visibility {

        val binding = PdpViewItemBinding.bind(view)
        val carouselPresenter: PdpCarouselPresenter
        val offerPresenter: OfferView
        val modelSelectionView: ModelSelectionView
        val easyPaymentView: PaymentOptionsView

        private val rightButton = itemView.findViewById<ImageButton>(R.id.ib_dp_right)
        private val leftButton = itemView.findViewById<ImageButton>(R.id.ib_dp_left)
        private val appBar = itemView.findViewById<ConstraintLayout>(R.id.appbar)

        val appBarAdapter: AppBarItemsManager


        /**
         * All helpers share this binding and the Router. The holder itself is passed to
         * PdpCarouselPresenter as the last argument, which gives the presenter access to
         * setVisibility.
         */
        init {
            carouselPresenter = PdpCarouselPresenter(
                binding,
                fragmentManager,
                carouselSource,
                imageLoadListener,
                stateUpdater,
                this
            )
            offerPresenter = OfferView(binding, stateUpdater)
            modelSelectionView = ModelSelectionView(binding, stateUpdater)
            appBarAdapter = AppBarItemsManager(stateUpdater)
            easyPaymentView = PaymentOptionsView(binding,stateUpdater)
            binding.shimmerLayout.startShimmer()
            binding.router = stateUpdater
            // The app bar RecyclerView shows the FastAdapter owned by appBarAdapter, which
            // bindView fills with pdpHeader.
            binding.includedBinding.appBarRecycler.adapter = appBarAdapter.getFastAdapter()
            binding.includedBinding.router = stateUpdater
        }

        override fun setVisibility(visibility: Int) {
            leftButton.setVisibility(visibility)
            rightButton.setVisibility(visibility)
            appBar.setVisibility(visibility)
        }


    }


    /**
     * Applies one visibility value to a group of views; PdpViewHolder applies it to both arrow
     * buttons and the app bar.
     */
    interface Visibility {
        fun setVisibility(visibility: Int)
    }
}
