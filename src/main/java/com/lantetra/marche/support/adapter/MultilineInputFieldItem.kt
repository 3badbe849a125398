/*
 * Shows one editable multi-line form field in a FastAdapter list and sends its value off for
 * checking as the user types. The item carries a FieldValue and a Router. bindView hands both to
 * the layout binding, and the listeners set up once in the view holder read them back from the
 * binding each time they fire, so a recycled holder acts on whichever field is bound now. The
 * error display and the empty-field notice come from SfpInputFieldItem's companion helpers.
 */
package com.lantetra.marche.support.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.support.FieldValue
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SfpMultilineInputFieldBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.Timer
import java.util.TimerTask

class MultilineInputFieldItem(
    val stateUpdater: Router,
    val itemData: FieldValue
) : AbstractItem<MultilineInputFieldItem.MultilineInputFieldViewHolder>() {
    /**
     * The view type is the item's identifier narrowed to Int, while the other items here use a
     * fixed resource id; items with different identifiers get separate view types and cannot reuse
     * each other's holders.
     */
    override val type: Int
        get() = identifier.toInt()
    override val layoutRes: Int = R.layout.sfp_multiline_input_field
    override fun getViewHolder(v: View) = MultilineInputFieldViewHolder(v)

    class MultilineInputFieldViewHolder(view: View) : FastAdapter.ViewHolder<MultilineInputFieldItem>(view) {
        private var binding: SfpMultilineInputFieldBinding = SfpMultilineInputFieldBinding.bind(itemView)
        var validationTimer: Timer? = null

        init {
            binding.editText.setOnFocusChangeListener { _, hasFocus ->
                binding.fieldValue?.isFocus = hasFocus
            }
            // Debounces validation: onTextChanged cancels the previous timer and afterTextChanged
            // schedules a new one. Typing 'a' and then 'b' within 1500 ms therefore routes once,
            // 1500 ms after 'b'.
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    SfpInputFieldItem.showError(null, binding.tilInputFieldSfp)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validationTimer?.cancel()
                }

                override fun afterTextChanged(s: Editable?) {
                    validationTimer = Timer()
                    binding.fieldValue?.let { fieldValue ->
                        binding.router?.let { router ->
                            SfpInputFieldItem.notifyIfEmpty(fieldValue, router, true)
                        }
                    }
                    // Routes the field's validation link once typing has paused
                    validationTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            binding.fieldValue?.let { data ->
                                binding.router?.let { router ->
                                    val link = data.validation?.let {
                                        // Puts the current text in place of ':value', so a link
                                        // ending 'q=:value' with value 'ab' becomes 'q=ab'. With
                                        // no validation or no link, route receives null. This code
                                        // runs on the Timer's background thread.
                                        data.validation?.link?.replace(":value", data.value.orEmpty())
                                    }
                                    router.route(link)
                                }
                            }
                        }
                    }, 1500)
                }
            })
        }

        override fun bindView(item: MultilineInputFieldItem, payloads: List<Any>) {
            // A null value is stored as an empty string before binding, so the field's value is
            // non-null from here on.
            if (item.itemData.value == null) {
                item.itemData.value = ""
            }
            binding.fieldValue = item.itemData
            if (item.itemData.isFocus == true) {
                binding.editText.requestFocus()
            }
            SfpInputFieldItem.showError(item.itemData.validation?.error, binding.tilInputFieldSfp)
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: MultilineInputFieldItem) {
            validationTimer?.cancel()
            validationTimer = null
            binding.fieldValue = null
            binding.router = null
        }
    }
}
