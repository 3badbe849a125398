/*
 * Renders corporate gifting page state into a RecyclerView and reacts to form-related signals.
 * onChanged rebuilds the whole list from each model and remembers the form item. The scroll,
 * loading and snackbar observers then act on that form item or on the root view. Scrolling to the
 * form sets a pending flag, which the scroll listener consumes once the list goes idle by focusing
 * the form's first field.
 */
package com.lantetra.marche.corporate.view

import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.marche.core.network.models.corporate.CorporatePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.corporate.adapter.BenefitBannerItem
import com.lantetra.marche.corporate.adapter.CorporateFormItem
import com.lantetra.marche.corporate.adapter.CorporateVideoItem
import com.lantetra.marche.corporate.adapter.FieldFocusObservable
import com.lantetra.marche.corporate.adapter.IconTextSliderItem
import com.lantetra.marche.corporate.adapter.ListingBannerWithContentItem
import com.lantetra.marche.corporate.adapter.ReviewBannerPagerItem
import com.lantetra.marche.corporate.adapter.SponsorBannerItem
import com.lantetra.marche.corporate.adapter.TitleDescriptionButtonItem
import com.lantetra.marche.corporate.model.CorporateGiftingPageModel
import com.lantetra.marche.corporate.model.CorporateSectionType
import com.lantetra.marche.databinding.VerticalRvWithSrlBinding
import com.lantetra.marche.main.model.SnackBarData
import com.google.android.material.snackbar.Snackbar

class CorporatePageView (private val binding: VerticalRvWithSrlBinding, private val corporatePageStateUpdater: Router): Observer<CorporateGiftingPageModel?> {
  /**
   * Set when a scroll to the form starts. The idle scroll callback clears it after focusing the
   * form.
   */
  private var scrollPending = false
  /**
   * Holds the form item from the latest render, or null when that data had no form section.
   */
  private var formItem: CorporateFormItem? = null
  private val adapter = CorporateAdapters()

  /**
   * One focus state, shared by every form item this view creates and kept across re-renders.
   */
  private val formItemState = FieldFocusObservable()

  init {
    binding.recyclerView.adapter = adapter.fastAdapter
    binding.recyclerView.setHasFixedSize(true)

    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Focus is deferred until scrolling stops, so it runs after the jump to the form and only
        // once per request.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollPending) {
          formItem?.formActionObs?.requestFocusFirstField(true)
          formItem?.focusEnabled = false
          scrollPending = false
        }
        super.onScrollStateChanged(recyclerView, newState)
      }
    })
  }
  
  val snackbarObserver: Observer<SnackBarData?> =  Observer {
    showSnackbar(it)
  }
  
  val formLoadingObserver: Observer<Boolean> =  Observer {
    updateFormLoading(it)
  }
  
  val scrollToFormObserver: Observer<Boolean?> =  Observer {
    scrollToForm(it)
  }
  
  private fun scrollToForm(shouldScroll: Boolean?) {
    when (shouldScroll) {
      true -> {
        try {
          scrollPending = true
          // With no form item, the lookup uses identifier 99. The two caught exceptions are
          // ignored, so the list stays where it is.
          binding.recyclerView.scrollToPosition(adapter.itemAdapter.getAdapterPosition(formItem?.identifier ?: 99))
        } catch (e: NullPointerException) {
          //Do Nothing
        } catch (e: IllegalArgumentException) {
          //Do Nothing
        }
      }
      false -> binding.recyclerView.stopScroll()
      null -> Unit
    }
  }
  
  private fun updateFormLoading(isSubmitting: Boolean) {
    // Only a true value resets the form. False is ignored.
    if (isSubmitting) formItem?.formActionObs?.requestReset(isSubmitting)
  }
  
  private fun showSnackbar(snackBarData: SnackBarData?) {
    // No snackbar is made without a "text" parameter, and every later step then does nothing.
    val snackbar = snackBarData?.parameters?.get("text")?.let {
      Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
    }
    snackbar?.duration = Snackbar.LENGTH_SHORT
    // An "error" value of "true" tints red, any other present value tints green, and a missing key
    // keeps the default tint.
    when (snackBarData?.parameters?.get("error")) {
      null -> Unit
      "true" -> snackbar?.setBackgroundTint(Color.parseColor("#FF0000"))
      else ->     snackbar?.setBackgroundTint(Color.parseColor("#42ba96"))
    }
    val view = snackbar?.view
    val params = view?.layoutParams as FrameLayout.LayoutParams?
    if (params != null) {
      // Pins the snackbar to the top, with a margin equal to the top of the visible window frame;
      // for example, rect.top of 63 gives a 63 px margin.
      params.gravity = Gravity.TOP
      val rect = Rect()
      binding.root.getWindowVisibleDisplayFrame(rect)
      params.topMargin = rect.top
    }
    view?.layoutParams = params
    // The action text comes from "buttonText". Tapping it routes "buttonLink" through the snackbar
    // data's own stateUpdater.
    snackbar?.setAction(snackBarData?.parameters?.get("buttonText")) {
      snackBarData?.stateUpdater?.route(snackBarData?.parameters?.get("buttonLink"))
    }
    snackbar?.show()
  }
  
  private fun renderItems(endScrollDisable: Boolean?, data: ArrayList<CorporatePageItem>) {
    // Each model replaces the whole list, so the old items and the form reference are dropped
    // first.
    adapter.itemAdapter.clear()
    formItem = null
    data.forEach {
      when (it.layoutType) {
        // Items whose layoutType matches no case are skipped. Each identifier is the page item's
        // hashCode, and only this banner gets the whole item rather than its layoutContent.
        CorporateSectionType.ONE_COL_BANNER.type -> adapter.itemAdapter.add(CorporateVideoItem(it, corporatePageStateUpdater).apply { identifier = it.hashCode().toLong() })
        CorporateSectionType.BENEFIT_BANNER.type -> adapter.itemAdapter.add(BenefitBannerItem(it.layoutContent, corporatePageStateUpdater).apply { identifier = it.hashCode().toLong() })
        CorporateSectionType.LISTING_BANNER_WITH_CONTENT.type -> adapter.itemAdapter.add(ListingBannerWithContentItem(it.layoutContent, corporatePageStateUpdater).apply { identifier = it.hashCode().toLong() })
        CorporateSectionType.TITLE_DESCRIPTION_WITH_BUTTON.type -> adapter.itemAdapter.add(TitleDescriptionButtonItem(it.layoutContent, corporatePageStateUpdater).apply { identifier = it.hashCode().toLong() })
        CorporateSectionType.ONE_COL_SPONSOR_BANNER_WITH_TITLE_MOBILE.type -> adapter.itemAdapter.add(SponsorBannerItem(it.layoutContent, corporatePageStateUpdater).apply { identifier = it.hashCode().toLong() })
        CorporateSectionType.REVIEW_BANNER.type -> adapter.itemAdapter.add(ReviewBannerPagerItem(it.layoutContent, corporatePageStateUpdater).apply { identifier = it.hashCode().toLong() })
        CorporateSectionType.ICONS_TEXT_SLIDER.type -> adapter.itemAdapter.add(IconTextSliderItem(it.layoutContent, corporatePageStateUpdater).apply { identifier = it.hashCode().toLong() })
        CorporateSectionType.FORM.type -> {
          // If the data has several form sections, formItem ends up holding the last one.
          formItem = CorporateFormItem(it.layoutContent, corporatePageStateUpdater, formItemState).apply {
            identifier = it.hashCode().toLong()
          }
        adapter.itemAdapter.add(formItem!!)
        }
      }
      // Runs once per item, so an empty list leaves the refresh indicator unchanged.
      binding.swipeRefreshLayout.isRefreshing = false
    }
  }
  
  override fun onChanged(t: CorporateGiftingPageModel?) {
    // A null model is ignored, and the model's error and resetPageCount are not read here.
    t?.run { renderItems(endScrollDisable, data) }
  }
}
