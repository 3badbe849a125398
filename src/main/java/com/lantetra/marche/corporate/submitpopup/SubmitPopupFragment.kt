/*
 * Shows a dialog built from a SuccessPopup. The factory stores the popup in the arguments under
 * "popup", onCreateView binds it to the layout, and both clickable views simply dismiss the
 * dialog.
 */
package com.lantetra.marche.corporate.submitpopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.lantetra.R
import com.lantetra.marche.core.network.models.corporate.SuccessPopup
import com.lantetra.marche.databinding.SuccessPopupBinding

class SubmitPopupFragment : DialogFragment() {
  companion object Factory {
    /**
     * Create the dialog through this method rather than the constructor, because onCreateView
     * expects the "popup" argument set here.
     */
    fun newInstance(successPopup: SuccessPopup) : SubmitPopupFragment {
      val args = Bundle()
      args.putParcelable("popup", successPopup)
      val fragment = SubmitPopupFragment()
      fragment.arguments = args
      return fragment
    }
  }

  private fun onPrimaryClick(view: View) {
    dismiss()
  }

  private fun onSecondaryClick(view: View) {
    dismiss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    val binding: SuccessPopupBinding = DataBindingUtil.inflate(inflater, R.layout.cgp_submit_dialogue, container, false)
    // Throws if the fragment was created without the "popup" argument, since null cannot be cast
    // to SuccessPopup.
    binding.successPopup = arguments?.get("popup") as SuccessPopup
    binding.closeButton.setOnClickListener { onPrimaryClick(it) }
    binding.imageView.setOnClickListener { onSecondaryClick(it) }
    return binding.root
  }
}
