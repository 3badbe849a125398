/*
 * Presents a vertical list of FastAdapter items in a bottom sheet that opens fully expanded.
 * create stores an optional fixed list height. onCreateView sizes the RecyclerView to that height,
 * or lets it wrap its content. setItems diffs content into the adapter, and onViewCreated attaches
 * that adapter to the list.
 */
package com.lantetra.marche.shared.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.databinding.VerticalRvViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class VerticalRecyclerBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: VerticalRvViewBinding

    /**
     * Items given to setItems before the view exists stay in this adapter and show once it is
     * attached.
     */
    private val adapter = ItemAdapter.items<IItem<*>>()
    private val fastAdapter = FastAdapter.with(adapter)
    private var fixedHeight: Float? = null

    companion object Factory {
        fun create(fixedHeight: Float? = null): VerticalRecyclerBottomSheet {
            val sheet = VerticalRecyclerBottomSheet()
            sheet.fixedHeight = fixedHeight
            return sheet
        }
    }

    fun setItems(listOfView: List<IItem<*>>?) {
        FastAdapterDiffUtil.set(adapter, listOfView ?: listOf())
        fastAdapter.notifyAdapterDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.vertical_rv_view, container, false)
        binding = VerticalRvViewBinding.bind(view)
        val rv = view.findViewById<RecyclerView>(R.id.rv_vertical)
        val params = rv.layoutParams as ConstraintLayout.LayoutParams?
        params?.height = fixedHeight?.toInt() ?: ConstraintLayout.LayoutParams.WRAP_CONTENT
        if (params != null) {
            rv.layoutParams = params
        }

        if (view.getParent() != null) {
            val parent: View = view.getParent() as View
            BottomSheetBehavior.from(parent)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = fastAdapter
        fastAdapter.notifyAdapterDataSetChanged()
        // Forcing STATE_EXPANDED opens the sheet at full height instead of its collapsed peek. The
        // cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        val dialog: BottomSheetDialog = dialog as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
