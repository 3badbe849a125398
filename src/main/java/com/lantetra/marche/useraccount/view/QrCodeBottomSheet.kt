/*
 * Shows a bottom sheet with a QR code bitmap and a user name taken from the fragment arguments,
 * sized to a fraction of the screen height. newInstance fills the arguments and hands in the
 * Router. onCreateDialog ties the sizing to the show event, onCreateView inflates the layout and
 * sets its height, and onViewCreated fills the views. Closing is sent out through the Router
 * rather than by dismissing the fragment directly.
 */
package com.lantetra.marche.useraccount.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.QrCodeBottomSheetBinding
import com.lantetra.marche.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class QrCodeBottomSheet : BottomSheetDialogFragment() {

    private var _binding: QrCodeBottomSheetBinding? = null
    private var behavior: BottomSheetBehavior<*>? = null
    private var stateUpdater: Router? = null

    /**
     * Returns null when MainActivity.screenHeight is null, which is what triggers the 2100
     * fallbacks; for a 2000px screen and 0.922 it yields 1844.
     */
    private fun calculateSheetHeight(percentage: Float) =
        MainActivity.screenHeight?.let { (it * percentage).toInt() }

    // Sizes the sheet behaviour relative to the screen height, falling back to 2100px
    private fun BottomSheetDialogFragment.configureBehavior(di: DialogInterface) {
        (di as BottomSheetDialog).behavior.apply {
            calculateSheetHeight(0.922f)?.let { peekHeight = it } ?: run { peekHeight = 2100 }
            calculateSheetHeight(0.922f)?.let { maxHeight = it } ?: run { maxHeight = 2100 }
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The behaviour is sized when the dialog is shown, using the DialogInterface handed to the
        // listener.
        dialog.setOnShowListener { configureBehavior(it) }
        return dialog
    }

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    val binding: QrCodeBottomSheetBinding get() = _binding!!

    private fun onCloseClicked() {
        // Does nothing if setStateUpdater was never called.
        stateUpdater?.route("/fn/internal?action=close-popup")
    }

    fun setStateUpdater(stateUpdater: Router) {
        this.stateUpdater = stateUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = QrCodeBottomSheetBinding.bind(
            inflater.inflate(
                R.layout.qr_code_bottom_sheet,
                container,
                false
            )
        )

        // The root's height uses the same 0.922 screen fraction as the behaviour, with the same
        // 2100 fallback.
        val lp = binding.layoutRoot.layoutParams as ConstraintLayout.LayoutParams?
        if (lp != null)
            lp.height = calculateSheetHeight(0.922f) ?: 2100
        if (lp != null) binding.root.layoutParams = lp
        // A behaviour is captured only when the inflated root already has a parent.
        if (binding.root.parent != null)
            BottomSheetBehavior.from(binding.root).also {
                this.behavior = it
            }
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.subtitleView.text = arguments?.get("USER_NAME")?.toString() ?: ""

        val qrString = arguments?.get("QR_STRING")?.toString()

        // The bitmap side is the screen width minus 140dp, plus 500px; for example, a width of
        // 1080 at density 3 gives 1080 − 420 = 660, so 1160.
        val size = (resources.displayMetrics.widthPixels - 140 * resources.displayMetrics.density).toInt() + 500

        // With no QR_STRING the image is set to null.
        binding.imageEnd.setImageBitmap(qrString?.let { GenericUtils.createQrCode(it, size, size) })

        binding.imageStart.setOnClickListener { onCloseClicked() }
    }

    companion object Factory {
        fun newInstance(
            code: String,
            userName: String,
            userAccountStateUpdater: Router,
        ): QrCodeBottomSheet {
            // These keys must match the ones onViewCreated reads; the Router goes onto the
            // instance, not into the bundle.
            val args = Bundle().apply {
                putString("QR_STRING", code)
                putString("USER_NAME", userName)
            }
            val fragment = QrCodeBottomSheet()
            fragment.setStateUpdater(userAccountStateUpdater)
            fragment.arguments = args
            return fragment
        }

    }
}
