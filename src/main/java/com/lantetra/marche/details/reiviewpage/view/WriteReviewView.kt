/*
 * Drives a write-review bottom sheet. It observes WriteReviewPageModel values and binds the form,
 * its cta and the user's selected images into the layout. The submit button stays enabled only
 * while the trimmed title and description are non-blank and the rating is finite. The text
 * watchers and the rating listener each re-run isFormValid after a change. A rating change also
 * routes the form's rating link with the current value. Submitting routes the cta link of the
 * latest bound form through reviewPageStateUpdater.
 */
package com.lantetra.marche.details.reiviewpage.view

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.lantetra.marche.core.network.models.details.WriteReviewPopup
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ReviewPageBottomSheetBinding
import com.lantetra.marche.details.reiviewpage.model.WriteReviewPageModel
import com.lantetra.marche.productrating.view.ProductRatingField
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.ui.Iconable
import com.lantetra.marche.support.adapter.SelectedImageItem
import com.lantetra.marche.support.model.FeedBackImageDataModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class WriteReviewView(
    view: View,
    private val stateUpdater: Router,
    private val reviewPageStateUpdater: Router,
    private val dialog : Dialog?
) : Observer<Any?> {
    private val viewBinding : ReviewPageBottomSheetBinding = ReviewPageBottomSheetBinding.bind(view)
    /**
     * Backs the image list inside ratingLayout; fastAdapter wraps it and is attached to imageList
     * in init.
     */
    private val ratingAdapter = ItemAdapter<AbstractItem<*>>()
    private val fastAdapter = FastAdapter.with(ratingAdapter)


    init {
        viewBinding.also {
            it.router = reviewPageStateUpdater
            it.ratingLayout.router = reviewPageStateUpdater
            it.submitButton.setOnClickListener(this::handleSubmitClick)
            // Each edit first shows or hides that field's error text, then recomputes from all
            // fields whether submit is enabled.
            it.etDescription.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    validateField(s, ProductRatingField.DESCRIPTION)
                    viewBinding.submitButton.isEnabled = isFormValid()
                }

            })
            it.etTitle.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    validateField(s, ProductRatingField.TITLE)
                    viewBinding.submitButton.isEnabled = isFormValid()
                }

            })
            it.ratingLayout.imageList.adapter = fastAdapter
        }
    }

    private fun handleSubmitClick(view: View) {
        // With no cta bound, the click does nothing.
        viewBinding.clickable?.link?.let {
            reviewPageStateUpdater.route(it)
        }
    }

    private fun bindForm(form: WriteReviewPopup?, feedBackImageModel : FeedBackImageDataModel?, showShimmer: Boolean?) {
        viewBinding.clickable = form?.cta
        viewBinding.writeReviewPopup = form
        viewBinding.icon = Iconable("https://images.shop.example/app/icons/cross.png?tru003dcm-pad_resize","/fn/internal?action=hide-bottom-sheet")
        viewBinding.group.visibility = View.VISIBLE
        // The listener is replaced on every bind, so it captures the most recent form and its
        // rating link.
        viewBinding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            onRatingChanged(form, ratingBar, rating, fromUser)
        }
        viewBinding.ratingLayout.feedBackImageModel = feedBackImageModel
        // Clearing and then setting replaces the whole image list on every bind; a null model or a
        // null map leaves it empty.
        ratingAdapter.clear()
        val list = arrayListOf<AbstractItem<*>>().also {  imageItems->
            feedBackImageModel?.userSelectedImages?.asIterable()?.forEach {
                imageItems.add(
                    SelectedImageItem(it.key,it.value.imageUri,reviewPageStateUpdater).also { item ->
                        item.identifier = it.key.hashCode().toLong()
                    }
                )
            }
        }
        ratingAdapter.set(list)
    }
    private fun onRatingChanged(
        form: WriteReviewPopup?,
        ratingBar: RatingBar,
        rating: Float,
        fromUser: Boolean
    ) {
        form?.rating?.link?.let {
            // Uses the bar's current rating rather than the rating argument. For a link ending in
            // '?id=7' and a rating of 4.0, this routes '?id=7&rating=4.0'.
            reviewPageStateUpdater.route(it+"&rating=${viewBinding.ratingBar.rating}")
        }
        viewBinding.submitButton.isEnabled = isFormValid()
    }

    private fun clearError(error: ErrorModel?) {
        if(error?.isStatus == true) {
        }
    }

    fun bindModel(model: WriteReviewPageModel?) {
        bindForm(model?.data, model?.feedBackImageModel, model?.showShimmer)
        clearError(model?.error)
    }

    override fun onChanged(model: Any?) = bindModel(model as WriteReviewPageModel?)

    fun showFieldError(textView: TextView, message: String?) {
        textView.apply {
            this.text = message
            // INVISIBLE rather than GONE keeps the error's layout space, so the fields do not
            // shift when the message toggles.
            visibility = if(message.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun validateField(text: Editable?, field: ProductRatingField) {
        when (field) {
            // Whitespace-only input counts as empty: for example, '  ' trims to '' and shows the
            // required message.
            ProductRatingField.TITLE ->  showFieldError(viewBinding.titleError, if(text?.trim().toString().isEmpty()) "Title is required" else null)
            ProductRatingField.DESCRIPTION ->  showFieldError(viewBinding.descriptionError, if(text?.trim().toString().isEmpty()) "Description is required" else null)
            else -> null
        }
    }
    /**
     * The rating checks accept 0, so an untouched bar does not block submission; for example,
     * title 'Good' with a blank description still returns false.
     */
    fun isFormValid() = viewBinding.etTitle.text.trim().isNotEmpty() &&
            viewBinding.etDescription.text.trim().isNotEmpty() &&
            viewBinding.ratingBar.rating.isFinite()
            && !viewBinding.ratingBar.rating.isNaN()
}
