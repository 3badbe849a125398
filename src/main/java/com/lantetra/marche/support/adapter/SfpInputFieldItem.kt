/*
 * Shows one single-line form field in a FastAdapter list and holds the helpers that the multi-line
 * field also uses. The focus and text listeners are attached once per holder and read the current
 * FieldValue and Router from the layout binding, which bindView fills and unbindView clears. On
 * each edit the shown error is cleared and an empty value is reported at once through
 * notifyIfEmpty. Once typing pauses for 1500 ms, the field's validation link is routed.
 */
package com.lantetra.marche.support.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lantetra.R
import com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.enums.GiftWrapError
import com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.toMap
import com.lantetra.marche.core.network.models.support.FieldValue
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SfpInputFieldBinding
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

class SfpInputFieldItem(val stateUpdater: Router, val itemData: FieldValue) : AbstractItem<SfpInputFieldItem.SfpInputFieldViewHolder>() {
    override val type: Int = R.id.til_input_field_sfp
    override val layoutRes: Int = R.layout.sfp_input_field
    override fun getViewHolder(v: View) = SfpInputFieldViewHolder(v)

    class SfpInputFieldViewHolder(view: View) : FastAdapter.ViewHolder<SfpInputFieldItem>(view) {
        private var binding: SfpInputFieldBinding = SfpInputFieldBinding.bind(itemView)
        var validationTimer: Timer? = null

        init {
            // Writes focus back into the bound field so that bindView can restore it after the row
            // is recycled.
            binding.inputEdit.setOnFocusChangeListener { _, hasFocus ->
                binding.fieldValue?.isFocus = hasFocus
            }
            binding.inputEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    showError(null, binding.tilInputFieldSfp)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validationTimer?.cancel()
                }

                override fun afterTextChanged(s: Editable?) {
                    validationTimer = Timer()
                    binding.fieldValue?.let { fieldValue ->
                        binding.router?.let { router ->
                            notifyIfEmpty(fieldValue, router, true)
                        }
                    }
                    // Routes the field's validation link once typing has paused
                    validationTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            binding.fieldValue?.let { data ->
                                binding.router?.let { router ->
                                    val link = data.validation?.let {
                                        // For example, the link '/check?v=:value' with value 'abc'
                                        // becomes '/check?v=abc'. If validation or its link is
                                        // null, route is called with null. run executes on the
                                        // Timer's own thread, not the main thread.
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

        override fun bindView(item: SfpInputFieldItem, payloads: List<Any>) {
            if (item.itemData.value == null) {
                item.itemData.value = ""
            }
            binding.fieldValue = item.itemData
            // Restores focus for a field that had it before its row was rebound.
            if (item.itemData.isFocus == true) {
                binding.inputEdit.requestFocus()
            }
            showError(item.itemData.validation?.error, binding.tilInputFieldSfp)
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: SfpInputFieldItem) {
            // With these null, the watcher finds nothing to act on; the pending task is cancelled.
            validationTimer?.cancel()
            validationTimer = null
            binding.fieldValue = null
            binding.router = null
        }
    }

    companion object {
        /**
         * Does nothing unless shouldNotify is true and the value is null or empty. Otherwise it
         * marks the validation invalid with the FIELD_EMPTY error and turns the whole FieldValue
         * into a map by serializing it with Gson and parsing the JSON back. That map goes to
         * navigate, with the label passed as both first arguments. If validation is null, the map
         * is still sent, only without the error.
         */
        fun notifyIfEmpty(field: FieldValue, stateUpdater: Router, shouldNotify: Boolean) {
            if (field.value.isNullOrEmpty() && shouldNotify) {
                field.validation?.valid = false
                field.validation?.error = GiftWrapError.FIELD_EMPTY.error
                val hashMap = JSONObject(Gson().toJson(field, FieldValue::class.java)).toMap() as Map<String, Any>
                stateUpdater.navigate(field.label, field.label, hashMap)
            }
        }

        fun showError(error: String?, til: TextInputLayout) {
            // The literal text 'null' is treated like a real null, so both hide the error line.
            if (error != "null" && error != null) {
                til.isErrorEnabled = true
                til.error = error
            } else {
                til.error = null
                til.isErrorEnabled = false
            }
        }
    }
}
