/*
 * Renders one rating page as a list item with a star bar, title and description fields, and a
 * nested list of picked photos. The view holder records which text field has focus, and it
 * revalidates that field on every edit and when focus leaves it. Each check shows or hides an
 * error label and stores the result in a validity map, which is seeded from the response on each
 * bind. After every check the whole map goes to the router's navigate, so a listener can enable
 * submission. Star changes are routed as the page's rating link with the current rating appended.
 */
package com.lantetra.marche.productrating.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lantetra.R
import com.lantetra.marche.core.network.models.productrating.RatingPageResponse
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.RatingPageItemBinding
import com.lantetra.marche.support.adapter.SelectedImageItem
import com.lantetra.marche.support.model.FeedBackImageDataModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class RatingPageItem(
    val response: RatingPageResponse?,
    val feedBackImageModel: FeedBackImageDataModel?,
    val stateUpdater: Router
) : AbstractItem<RatingPageItem.RatingPageItemViewHolder>() {
    override val layoutRes: Int
        get() = R.layout.rating_page_item
    override val type: Int
        get() = R.id.cl_rating

    /**
     * The holder keeps the router it was created with, and it uses that router for validity
     * updates and photo rows; bindView wires the bound item's router into the layout.
     */
    override fun getViewHolder(v: View): RatingPageItemViewHolder =
        RatingPageItemViewHolder(v, stateUpdater)

    /**
     * our ViewHolder
     */
    class RatingPageItemViewHolder(view: View, private val stateUpdater: Router) :
        FastAdapter.ViewHolder<RatingPageItem>(view) {

        private val dataBinding = RatingPageItemBinding.bind(view)

        // Nested adapter for the picked photos; init attaches it to the header's image list, and
        // bindView diffs new images into it.
        private val itemAdapter = ItemAdapter<SelectedImageItem>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            dataBinding.headerSection.imageList.adapter = fastAdapter

            dataBinding.etTitle.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Validation runs only while a field holds focus, so text changes made while
                    // no field is focused show no error.
                    focusedField?.let { validateField(it) }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            dataBinding.etDescription.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    focusedField?.let { validateField(it) }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            // These listeners fire only after construction, by which time the validity map and
            // focusedField declared below are initialized.
            bindFocusListener(ProductRatingField.TITLE, dataBinding.etTitle)
            bindFocusListener(ProductRatingField.DESCRIPTION, dataBinding.etDescription)
        }

        // field value -> whether that field currently holds valid input
        private val validity: HashMap<String, Any> = hashMapOf()

        fun bindFocusListener(field: ProductRatingField, editText: EditText) {
            // Losing focus validates the field and clears the focus record; gaining focus only
            // records which field it is.
            editText.setOnFocusChangeListener { _, isFocused ->
                if (!isFocused) {
                    validateField(field)
                    focusedField = null
                } else {
                    focusedField = field
                }
            }
        }

        var focusedField: ProductRatingField? = null
            private set

        /**
         * binds the data of this item onto the viewHolder
         */
        override fun bindView(item: RatingPageItem, payloads: List<Any>) {

            // Validity is reset from the response on every bind, replacing results from earlier
            // edits: an empty or missing title gives false, and "Nice" gives true.
            validity[ProductRatingField.TITLE.value] =
                item.response?.review?.reviewTitle?.value?.isNotEmpty() == true
            validity[ProductRatingField.DESCRIPTION.value] =
                item.response?.review?.reviewDescription?.value?.isNotEmpty() == true

            // The bar is seeded only for a page this holder does not show yet, with the last bind's
            // listener off: a rebind for the same page (picked photos) keeps the stars the user gave.
            if (dataBinding.ratingPage !== item.response) {
                dataBinding.ratingBar.onRatingBarChangeListener = null
                dataBinding.ratingBar.rating = item.response?.product?.rating?.value?.toFloat() ?: 0f
            }
            dataBinding.ratingPage = item.response
            dataBinding.reviewCard.title = BackPressedRoute.create()
            dataBinding.reviewCard.router = item.stateUpdater
            dataBinding.setRouter(item.stateUpdater)
            // The listener is attached after the seed above, so seeding never routes. It fires on
            // any change without checking fromUser. With link "r?id=5" and 4 stars, the route is
            // "r?id=5&rating=4.0".
            dataBinding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                item.stateUpdater.route(item.response?.product?.rating?.link + "&rating=" + dataBinding.ratingBar.rating)
            }
            dataBinding.headerSection.feedBackImageModel = item.feedBackImageModel
            dataBinding.headerSection.router = item.stateUpdater

            // The identifier is derived from each image key's hash, so an image keeps its row
            // across rebinds; a null image model empties the list.
            FastAdapterDiffUtil.set(
                itemAdapter,
                item.feedBackImageModel?.userSelectedImages?.map {
                    SelectedImageItem(
                        it.key, it.value.imageUri, stateUpdater
                    ).apply { identifier = it.key.hashCode().toLong() }
                } ?: listOf()

            )
        }

        /**
         * unBinds the ViewHolder
         */
        override fun unbindView(item: RatingPageItem) {
            // Clearing the page lets the next bind see a different page and reseed the stars.
            dataBinding.ratingPage = null
        }

        // Text is trimmed, so input of only spaces counts as empty; any other field kind is
        // ignored.
        fun validateField(field: ProductRatingField) {
            when (field) {
                ProductRatingField.TITLE -> {
                    val title = dataBinding.etTitle.text
                    if (title.trim().isEmpty())
                        showError(field, dataBinding.titleError, "Title is required")
                    else
                        showError(field, dataBinding.titleError, null)
                }
                ProductRatingField.DESCRIPTION -> {
                    val description = dataBinding.etDescription.text
                    if (description.trim().isEmpty())
                        showError(field, dataBinding.descriptionError, "Description is required")
                    else
                        showError(field, dataBinding.descriptionError, null)
                }
                else -> {
                }
            }
        }

        // A null or empty message counts as valid. The label turns INVISIBLE, keeping its space,
        // and the full map is sent with the field value and "review" on every check, whether the
        // result changed or not.
        private fun showError(field: ProductRatingField, textView: TextView, error: String?) {
            val isValid = error.isNullOrEmpty()
            textView.visibility = if (isValid) View.INVISIBLE else View.VISIBLE
            validity[field.value] = isValid
            stateUpdater.navigate(field.value, "review", validity)
            textView.text = error
        }

    }
}
