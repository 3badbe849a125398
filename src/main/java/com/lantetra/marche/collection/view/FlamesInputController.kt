/*
 * Turns typing and focus changes in the two name fields into router calls and keeps the sheet in
 * step with model updates. The init block hooks both inputs to one shared watcher and to focus
 * listeners, and onChanged then stores each emitted model, switches the visible group, binds
 * fields and recomputes the submit button. selectedField, set by the focus listeners, decides
 * which field's message is cleared, which name is navigated and which link a pending debounce
 * validates. Validation runs either after typing pauses or at once when a field loses focus.
 */
package com.lantetra.marche.collection.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.core.network.models.collection.FlamesModel
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.FlamesViewBinding
import com.google.android.material.textfield.TextInputEditText
import java.util.Timer
import java.util.TimerTask

class FlamesInputController constructor(
    private val binding: FlamesViewBinding,
    private val stateUpdater: Router
) : Observer<FlamesModel?> {

    /**
     * Last model from onChanged; until the first emission every validation routes null.
     */
    private var model: FlamesModel? = null
    /**
     * Debounce: every keystroke cancels the pending task, so only input followed by 1500 ms of
     * quiet validates. The task hands validation to the main thread and then ends its Timer.
     */
    var timer: Timer? = null
    /**
     * Holds the field whose focus listener last reported focus, and null after a focus loss.
     */
    private var selectedField: FieldType? = null
    /**
     * One instance serves both inputs, so it tells them apart only through selectedField.
     */
    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Hides and empties the message text of the focused field before its content changes.
            binding.clearSelectedInput()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Validate the focused field once typing pauses
            timer?.cancel()
            val t = Timer()
            timer = t
            t.schedule(object : TimerTask() {
                override fun run() {
                    t.cancel()
                    binding.root.post {
                        // Read when the task runs, so the field focused at that moment is the one
                        // validated.
                        selectedField?.let {
                            sendValidationLink(it)
                        }
                    }
                }
            }, 1500)
            // Blank input is navigated at once, in addition to the debounced validation.
            if (s.isNullOrBlank())
                submitNames()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    init {
        binding.router = stateUpdater
        binding.bindField(input = binding.etPerson1Name, fieldType = FieldType.YourName)
        binding.bindField(input = binding.etPerson2Name, fieldType = FieldType.TheirName)
    }

    private fun FlamesViewBinding.bindField(input: TextInputEditText, fieldType: FieldType) {
        input.addTextChangedListener(
            watcher.apply {
                // apply only adds this focus listener and returns the same watcher. Losing focus
                // drops any pending debounce and validates that field at once.
                input.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        timer?.cancel()
                        sendValidationLink(fieldType)
                    }
                    selectedField = if (hasFocus) fieldType else null
                }
            }
        )
    }

    fun getSelectedField(): FieldType? = selectedField

    override fun onChanged(model: FlamesModel?) {
        binding.updateModel(model)
    }

    private fun FlamesViewBinding.updateModel(model: FlamesModel?) {
        this@FlamesInputController.model = model
        // A banner shows group2 and hides group1; no banner or no model does the reverse.
        if (model?.banner != null) {
            binding.group1.visibility = View.GONE
            binding.group2.visibility = View.VISIBLE
        } else {
            binding.group2.visibility = View.GONE
            binding.group1.visibility = View.VISIBLE
        }
        setModel(model)
        // An empty icon list sets no icon.
        setIconWithDescription(model?.iconWithDescription?.firstOrNull())
        model?.fields?.let {
            // Index 0 goes to setSecondField and index 1 to setFirstField; a missing entry binds
            // null, and a null fields list leaves both as they were.
            binding.setSecondField(it.getOrNull(0))
            binding.setFirstField(it.getOrNull(1))
        }
        updateSubmitButton()
    }

    private fun FlamesViewBinding.clearSelectedInput() {
        when (selectedField) {
            FieldType.YourName -> {
                text2.setText(null)
                text2.visibility = View.GONE
            }

            FieldType.TheirName -> {
                text3.setText(null)
                text3.visibility = View.GONE
            }

            else -> {}
        }
    }

    private fun updateSubmitButton() {
        // Stays true for a null model or field list, and once a required field fails the check
        // later fields are skipped. A required field with no validation object always disables the
        // button, and optional fields never do.
        var canSubmit = true
        model?.fields?.forEach {
            if (canSubmit) {
                if (it.required == true &&
                    (it.validation?.error == null ||
                            it.validation?.valid != true ||
                            it.value.isNullOrBlank())
                ) {
                    canSubmit = false
                }
            }
        }
        if (canSubmit) {
            binding.card.alpha = 1f
            binding.button.isEnabled = true
        } else {
            // Dims the card and blocks taps until the fields pass.
            binding.card.alpha = 0.45f
            binding.button.isEnabled = false
        }
    }

    private fun submitNames() {
        val yourName = binding.etPerson1Name.text
        val theirName = binding.etPerson2Name.text
        // Sends the focused field's key and its current text; with no field focused nothing is
        // sent.
        when (selectedField) {
            FieldType.YourName -> {
                stateUpdater.navigate("yourName", yourName.toString(), emptyMap())
            }

            FieldType.TheirName -> {
                stateUpdater.navigate("theirName", theirName.toString(), emptyMap())
            }

            else -> {}
        }
    }

    private fun sendValidationLink(fieldType: FieldType) {
        // Fields 0 and 1 back YourName and TheirName; a shorter list throws. Every occurrence of
        // the replace_fieldValue text becomes the trimmed input. Any null along the chain leaves
        // validationLink null, and it is still routed.
        val validationLink = when (fieldType) {
            FieldType.YourName -> {
                model?.fields?.get(0)
                    ?.validation
                    ?.link
                    ?.replace(
                        binding.root.resources.getString(R.string.replace_fieldValue),
                        binding.etPerson1Name.text?.trim()?.toString() ?: ""
                    )
            }

            FieldType.TheirName -> {
                model?.fields?.get(1)
                    ?.validation
                    ?.link
                    ?.replace(
                        binding.root.resources.getString(R.string.replace_fieldValue),
                        binding.etPerson2Name.text?.trim()?.toString() ?: ""
                    )
            }
        }

        stateUpdater.route(validationLink)
    }
    enum class FieldType {
        YourName,
        TheirName,
    }
}
