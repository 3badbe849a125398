/*
 * Shows the coupon header, with a code input, its error text and a submit button, as a FastAdapter
 * expandable sub-item bound to coupons_header_item. bindView fills the input from the header's
 * field and wires both the keyboard's done action and the button to applyReplacement.
 * applyReplacement puts the typed code into the field's button link and routes through the Router
 * that the item passed to the holder. The order matters: the input text must be set before the
 * user can submit, since both submit paths read it at the moment of the action.
 */
package com.lantetra.marche.coupon.adapter

import android.view.View
import android.view.inputmethod.EditorInfo
import com.lantetra.R
import com.lantetra.marche.core.network.models.listingcoupons.CouponsHeader
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CouponsHeaderItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.ISubItem

@Suppress("unused")
class CouponHeaderItem(
    private val couponHeader: CouponsHeader,
    private val stateUpdater: Router
) : AbstractExpandableItem<CouponHeaderItem.CouponHeaderViewHolder>(), ISubItem<CouponHeaderItem.CouponHeaderViewHolder> {
    override val type: Int
        get() = R.id.cl_coupons_header

    override val layoutRes: Int get() = R.layout.coupons_header_item
    /**
     * The holder gets the router through its constructor because applyReplacement routes outside
     * bindView.
     */
    override fun getViewHolder(v: View): CouponHeaderViewHolder =
        CouponHeaderViewHolder(v, stateUpdater)

    fun getCouponHeader() = couponHeader

    class CouponHeaderViewHolder(view: View, private val stateUpdater: Router) :
        FastAdapter.ViewHolder<CouponHeaderItem>(view) {
        private var binding: CouponsHeaderItemBinding = CouponsHeaderItemBinding.bind(view)

        override fun bindView(item: CouponHeaderItem, payloads: List<Any>) {
            binding.couponsHeader = item.getCouponHeader()
            binding.inputLayout.error = item.getCouponHeader().field?.message
            // Example of the three outcomes: with an active field that has a message, its value is
            // put back into the input and the cursor moves to the end. With an active field
            // without a message, or with an inactive field, the value is only the hint. With no
            // field at all, the hint is set from a null value.
            if (item.getCouponHeader().field == null || item.getCouponHeader().field?.active == true)
                if (item.getCouponHeader().field?.message != null) {
                    binding.input.setText(item.getCouponHeader().field?.value)
                    binding.input.text?.apply {
                        binding.input.setSelection(length)
                    }
                } else binding.input.setHint(item.getCouponHeader().field?.value)
            else
                binding.input.setHint(item.getCouponHeader().field?.value)

            // Returning true for IME_ACTION_DONE consumes the action; any other action returns
            // false so the default editor handling continues.
            binding.input.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    applyReplacement(
                        binding.input.text?.trim().toString(),
                        item.getCouponHeader().field?.button?.link
                    )
                    return@setOnEditorActionListener true
                }
                false
            }
            // The button follows the same path as the done key and reads the current trimmed input
            // when clicked, not when bound.
            binding.button.setOnClickListener { _ ->

                applyReplacement(
                    binding.input.text?.trim().toString(),
                    item.getCouponHeader().field?.button?.link
                )
            }
        }

        // Swaps the placeholder in the link for the entered code; skipped while the code is empty
        private fun applyReplacement(couponCode: String, link: String?) {
            // Example: a link that contains the replace_value string with an empty code routes
            // nothing. A link without it still routes with an empty code. A null link fails the
            // check, so route receives null.
            if (link?.contains(itemView.resources.getString(R.string.replace_value)) == true &&
                couponCode.isEmpty()
            )
                return
            // String.replace substitutes every occurrence of the placeholder. The text is read
            // from the input again, and it is the same trimmed value as couponCode.
            stateUpdater.route(link?.replace(
                itemView.resources.getString(R.string.replace_value),
                binding.input.text?.trim().toString()
            ))
        }

        override fun unbindView(item: CouponHeaderItem) {
            // Error text, input text, hint and listeners stay on the view until the next bindView
            // overwrites them.
            binding.couponsHeader = null
        }
    }
}
