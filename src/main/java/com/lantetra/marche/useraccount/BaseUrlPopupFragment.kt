/*
 * Collects a URL in a dialog and turns each button click into route strings on the Router given at
 * construction. The binding is set in onCreateView, and the click listeners are attached in
 * onViewCreated only after the Router check passes.
 */
package com.lantetra.marche.useraccount

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.BaseUrlPopupBinding

/**
 * Dialog handles no action itself; every button result is sent as a route string to the supplied
 * Router. A popup the system recreates has no Router and closes.
 */
class BaseUrlPopupFragment(private val stateUpdater:Router? = null) : DialogFragment(),View.OnClickListener {

    private lateinit var binding: BaseUrlPopupBinding

    override fun onClick(v: View?) {
        if (v?.id == R.id.b_save){
            // The trimmed text must be non-empty. Save is sent with the URL percent-encoded by
            // Uri.encode, then cancel is routed so the popup is also asked to close.
            if (binding.urlInput.text?.trim().toString().length > 0){
                stateUpdater?.route("/fn/internal?action=save-url&url=" + Uri.encode(binding.urlInput.text?.trim().toString()))
                stateUpdater?.route("/fn/internal?action=cancel")
            }else{
                // Empty input keeps the dialog open and shows this error on the field.
                binding.urlInput.error = "url must not empty"
            }
        }else{
            // Any clicked view whose id is not b_save only routes cancel.
            stateUpdater?.route("/fn/internal?action=cancel")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.base_url_popup,container,false)
        binding = BaseUrlPopupBinding.bind(v)
        return v

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (stateUpdater == null) return dismiss()

        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }
}
