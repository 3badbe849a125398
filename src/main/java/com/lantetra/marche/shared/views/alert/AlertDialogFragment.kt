/*
 * Each button click dismisses the dialog before handing that button's link to the Router.
 * onViewCreated binds the page data to the layout, wires both buttons and fills the list adapter
 * with one AlertTextItem per text line. Every row shares the same Router, so links inside the text
 * route the same way as the buttons.
 */
package com.lantetra.marche.shared.views.alert

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.AlertDialogBinding
import com.lantetra.marche.shared.views.alert.model.AlertPageData
import com.lantetra.marche.shared.views.alert.view.AlertTextItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * Shows alertPageData as one list row per text line, with two buttons whose links are passed to
 * stateUpdater. A dialog the system recreates has neither and closes.
 */
class AlertDialogFragment(
    private val stateUpdater: Router? = null,
    private val alertPageData: AlertPageData? = null,
) : DialogFragment() {

    /**
     * Holds the text rows; fastAdapter wraps it, so rows set here appear once fastAdapter is
     * attached to the recycler in onViewCreated.
     */
    private val adapter = ItemAdapter<AlertTextItem>()
    private val fastAdapter = FastAdapter.with(adapter)

    /**
     * Dismisses before routing; if primaryButton is null, route is still called, with a null link.
     */
    private fun onPrimaryButtonClicked(view: View?) {
        dialog?.dismiss()

        val clickable = alertPageData?.primaryButton
        stateUpdater?.route(clickable?.link)
    }

    /**
     * Mirrors onPrimaryButtonClicked for the secondary button, including the null-link case.
     */
    private fun onSecondaryButtonClicked(view: View?) {
        dialog?.dismiss()

        val clickable = alertPageData?.secondaryButton

        stateUpdater?.route(clickable?.link)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.alert_dialog, container, false)

    override fun onStart() {
        super.onStart()
        // Lets back press and outside taps close the dialog; it is set in onStart, when the dialog
        // already exists.
        dialog?.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips all binding, so no listeners or rows are set on a dialog that is
        // closing.
        if (stateUpdater == null) return dismiss()

        val binding = AlertDialogBinding.bind(view)

        binding.itemsRecycler.setAdapter(fastAdapter)
        // Exposes the page data to the layout's binding expressions.
        binding.pageData = alertPageData

        binding.positiveButton.setOnClickListener(this::onPrimaryButtonClicked)
        binding.negativeButton.setOnClickListener(this::onSecondaryButtonClicked)

        // A null text list leaves the adapter with no rows. Each row gets only the hyperlinks
        // whose index equals its position: with three lines and one hyperlink of index 1, only the
        // second row gets that link, and a null hypertext gives every row null.
        adapter.set(alertPageData?.text?.mapIndexed { index, text ->
            AlertTextItem(
                stateUpdater,
                text,
                // hyperlinks that belong to the text line at this index
                alertPageData.hypertext?.filter { it.index == index }
            )
        } ?: emptyList())
    }
}
