/*
 * Shows the delivery-check block of a product page: a pincode input, a check button and a list of
 * message lines. Each holder sets up its list adapter, spacing decoration and text watcher once.
 * Every bind replaces the message rows and the click and editor-action listeners with ones tied to
 * the bound item. Both the button and the keyboard's Done action route the button link with its
 * placeholder swapped for deliveryCheck.value, but only the button also hides the keyboard.
 */
package com.lantetra.marche.details.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.DPDeliveryCheck
import com.lantetra.marche.core.router.KeyboardUtils
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PdpCheckPincodeItemBinding
import com.lantetra.marche.genericpage.adapter.TextItem
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.concurrent.atomic.AtomicLong

class PdpCheckPincodeItem(
    val deliveryCheck: DPDeliveryCheck,
    val stateUpdater: Router
) : AbstractItem<PdpCheckPincodeItem.PincodeViewHolder>() {
    override val type: Int
        get() = R.id.cl_pdp_pincode
    override val layoutRes: Int
        get() = R.layout.pdp_check_pincode_item

    override fun getViewHolder(view: View): PincodeViewHolder {
        return PincodeViewHolder(view)
    }

    class PincodeViewHolder(val containerView: View) : FastAdapter.ViewHolder<PdpCheckPincodeItem>(containerView) {
        private val binding = PdpCheckPincodeItemBinding.bind(containerView)
        private val itemAdapter = ItemAdapter<TextItem>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            // The decoration is added once here; adding it in bindView would stack another
            // decoration on each rebind.
            binding.list.addItemDecoration(
                GridSpacingItemDecoration(
                    1, 8
                )
            )
            binding.list.adapter = fastAdapter
            binding.pincodeInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The button is enabled only while the input holds text: an empty input
                    // disables it and "5" enables it. This runs only when the text changes.
                    binding.checkButton.isEnabled = (s?.length ?: 0) > 0
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        }

        override fun bindView(item: PdpCheckPincodeItem, payloads: List<Any>) {
            binding.deliveryCheck = item.deliveryCheck
            // The counter is fresh for each bind, so the message rows end up with identifiers 1,
            // 2, 3 in message order. The diff therefore matches rows by position rather than by
            // text.
            val id = AtomicLong(1L)
            val itemList = item.deliveryCheck.message.map {
                TextItem(it, item.stateUpdater, ArrayList(), false, 14f).apply {
                    identifier = it.hashCode().toLong()
                    identifier = id.getAndIncrement()
                }
            }
            FastAdapterDiffUtil.set(itemAdapter, itemList)
            // A full refresh follows the diff, so every row is rebound even when its text did not
            // change.
            fastAdapter.notifyAdapterDataSetChanged()

            // Set on every bind, replacing the previous item's listener. The placeholder in the
            // button link is replaced by deliveryCheck.value; a null link routes null.
            binding.checkButton.setOnClickListener {
                item.stateUpdater.route(
                    item.deliveryCheck.button.link?.replace(
                        itemView.context.resources.getString(R.string.replace_value),
                        item.deliveryCheck.value
                    )
                )
                KeyboardUtils.hideKeyboard(itemView.context, itemView.windowToken)
            }
            // This listener is replaced on every bind, like the click listener, so Done always
            // routes the item that is currently bound.
            binding.pincodeInput.setOnEditorActionListener { view, actionId, keyEvent ->
                // 6 is EditorInfo.IME_ACTION_DONE
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    item.stateUpdater.route(
                        item.deliveryCheck.button.link?.replace(
                            itemView.context.resources.getString(R.string.replace_value),
                            item.deliveryCheck.value
                        )
                    )
                    // Returning true consumes the Done action so the IME does not also handle it.
                    // Other actions return false and keep their default handling.
                    true
                } else {
                    false
                }
            }
        }

        override fun unbindView(item: PdpCheckPincodeItem) {
        }

    }
}
