/*
 * Renders the bag's voucher panel as an expandable sub-item with a code field, a pin field and an
 * apply button. bindView puts the panel model into the layout, attaches text watchers to both
 * fields and wires the keyboard DONE action and the apply button to route the panel button's link
 * through the item's Router. canSubmit reads both fields straight from the views and gates only
 * the DONE action.
 */
package com.lantetra.marche.bag.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.lantetra.R
import com.lantetra.marche.core.network.models.bag.BPPanel
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VoucherContentItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.ISubItem

class VoucherContentItem(
    val bpPanel: BPPanel,
    val stateUpdater: Router
) : AbstractExpandableItem<VoucherContentItem.VoucherViewHolder>(), ISubItem<VoucherContentItem.VoucherViewHolder> {

    /**
     * Every voucher item shares this one fixed view type, so their holders are interchangeable.
     */
    override val type: Int
        get() = R.id.cl_voucher_item

    override val layoutRes: Int
        get() = R.layout.voucher_content_item


    override fun getViewHolder(v: View): VoucherViewHolder {
        return VoucherViewHolder(v, stateUpdater)
    }


    class VoucherViewHolder(view: View, private val stateUpdater: Router) :
        FastAdapter.ViewHolder<VoucherContentItem>(view) {

        private var dataBinding: VoucherContentItemBinding = VoucherContentItemBinding.bind(view)

        private var codeWatcher: TextWatcher? = null
        private var pinWatcher: TextWatcher? = null

        // True when either the voucher code or the pin has non-blank text
        private fun canSubmit(): Boolean {
            // For example, code "  " and pin "12" give true because the trimmed pin is not empty;
            // both blank gives false.
            return (!dataBinding.etVoucherCode.text?.trim().isNullOrEmpty() || !dataBinding.etVoucherPin.text?.trim().isNullOrEmpty())
        }


        override fun bindView(item: VoucherContentItem, payloads: List<Any>) {
            dataBinding.bpPanel = item.bpPanel

            // The old watcher is removed first so that rebinding the same holder does not stack
            // watchers on the field.
            codeWatcher?.let { dataBinding.etVoucherCode.removeTextChangedListener(it) }
            codeWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                    canSubmit()
                }
            }.also { dataBinding.etVoucherCode.addTextChangedListener(it) }


            pinWatcher?.let { dataBinding.etVoucherPin.removeTextChangedListener(it) }
            pinWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {

                    canSubmit()
                }
            }.also { dataBinding.etVoucherPin.addTextChangedListener(it) }


            // DONE is consumed by returning true even when nothing was entered, so the default
            // DONE handling does not run; other actions fall through.
            dataBinding.etVoucherPin.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        if (canSubmit()) {
                            val clickable: Clickable? = item.bpPanel.button
                            // If the panel has no button, a null link is passed to route.
                            item.stateUpdater.route(clickable?.link)
                        }
                        true
                    }
                    else -> false
                }
            }

            // Unlike DONE, the apply button routes without checking canSubmit.
            dataBinding.applyButton.setOnClickListener {


                val clickable: Clickable? = item.bpPanel.button
                item.stateUpdater.route(clickable?.link)
            }
        }

        override fun unbindView(item: VoucherContentItem) {
            // Only the model is cleared; watchers and listeners stay attached until the next
            // bindView replaces them.
            dataBinding.bpPanel = null
        }
    }
}
