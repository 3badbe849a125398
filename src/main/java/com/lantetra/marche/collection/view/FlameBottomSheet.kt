/*
 * Shows the flames input sheet, sized from the screen height, and hands the inflated binding and
 * router to a FlamesInputController that observes the shared LiveData while the view exists.
 * onCreate applies the theme and removes the sheet when no router was passed, and in that case
 * onCreateView shows nothing. onDestroy empties the banner and icon list on the shared model.
 */
package com.lantetra.marche.collection.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.lantetra.R
import com.lantetra.marche.analytics.CrashlyticsProvider
import com.lantetra.marche.core.network.models.collection.FlamesModel
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.FlamesViewBinding
import com.lantetra.marche.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet whose height is the screen height times heightRatio, with both defaults applied when no
 * values are passed. MainActivity.screenHeight must be set before the dialog or view is created,
 * or the !! throws. A sheet the system recreates has no stateUpdater: it removes itself and shows
 * no view.
 */
class FlameBottomSheet(
    private val heightRatio: Float = 0.9f,
    private val applyTheme: Boolean = true,
    private val flamesDataModel: MutableLiveData<FlamesModel> = MutableLiveData(),
    private val stateUpdater: Router? = null,
    private val callBack: () -> Unit? = {} ): BottomSheetDialogFragment() {
    private var _binding: FlamesViewBinding? = null
    // Valid only between onCreateView and onDestroyView; reading it outside that span throws.
    private val binding: FlamesViewBinding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog

        // Both sheet heights follow the screen height scaled by the ratio
        bottomSheetDialog.behavior.maxHeight = (MainActivity.screenHeight!! * heightRatio).toInt()
        bottomSheetDialog.behavior.peekHeight = (MainActivity.screenHeight!! * heightRatio).toInt()

        return bottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (applyTheme) {
            // Must run in onCreate, before onCreateDialog builds the dialog, for the style to take
            // effect.
            setStyle(
                STYLE_NORMAL,
                R.style.AppBottomSheetDialogTheme
            )
        }
        try {
            // The throw only exists to reach the catch below when no router was passed.
            stateUpdater ?: throw UninitializedPropertyAccessException()
        } catch (e: UninitializedPropertyAccessException) {
            CrashlyticsProvider.instance.log("FlameBottomSheet: stateUpdater not initialized")
            // commit only schedules the removal, so onCreateView can still run, which is why it
            // checks the router again.
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (stateUpdater == null) return null
        _binding = FlamesViewBinding.inflate(inflater, container, false)
        // Null params skip both blocks below, while params of another type make the cast throw.
        val divLayoutParam = binding.divider.layoutParams as ConstraintLayout.LayoutParams?
        divLayoutParam?.let {
            it.height = (MainActivity.screenHeight!! * heightRatio).toInt()
        }
        divLayoutParam?.let {
            // Root reuses the divider's params object and so gets the same height: a 2000 px
            // screen at ratio 0.9 gives 1800 px.
            binding.root.layoutParams = it
        }
        val stateObserver = FlamesInputController(binding = binding, stateUpdater = stateUpdater)
        // The observer is tied to the view lifecycle, so each new view gets its own controller and
        // the old one stops receiving updates.
        flamesDataModel.observe(viewLifecycleOwner, stateObserver)
        // Runs on every view creation, after the observer is registered.
        callBack()
        return binding.root
    }

    override fun onDestroy() {
        // The same instance is changed in place and set again, which notifies any remaining active
        // observers; a null value stays null.
        flamesDataModel.value = flamesDataModel.value?.also {
            it.banner = null
            it.iconWithDescription = listOf()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
