/*
 * Shows a list of FastAdapter items in a white dialog with an explicit window size. newInstance
 * fills the item adapter and records an optional width and height before the fragment is shown.
 * onCreateView binds the layout and onViewCreated attaches the adapter. onResume then sizes the
 * window, falling back to MainActivity's dialog dimensions for any size left null. setItems can
 * replace the content later.
 */
package com.lantetra.marche.shared.views

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lantetra.R
import com.lantetra.marche.databinding.VerticalRvViewBinding
import com.lantetra.marche.main.MainActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class SizedDialogFragment : DialogFragment() {
    private val itemAdapter = ItemAdapter.items<IItem<*>>()
    private val fastAdapter = FastAdapter.with(itemAdapter)
    private var width: Float? = null
    private var height: Float? = null
    private lateinit var binding: VerticalRvViewBinding

    companion object Builder {
        fun newInstance(
            list: List<IItem<*>>?, width: Float?,
            height: Float?
        ): SizedDialogFragment {
            val fragment = SizedDialogFragment()
            // Items are set before any view exists. They appear once onViewCreated attaches the
            // adapter to the RecyclerView.
            FastAdapterDiffUtil.set(fragment.itemAdapter, list ?: listOf())
            fragment.width = width
            fragment.height = height
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        val colorDrawable = ColorDrawable(Color.WHITE)
        // An inset of 0 wraps the white color without adding any margin around the window content.
        val backgroundDrawable = InsetDrawable(colorDrawable, 0)
        dialog.window?.setBackgroundDrawable(backgroundDrawable)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.vertical_rv_view, container, false)
        binding = VerticalRvViewBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Each size is resolved once and stored, so later resumes reuse it. Either the argument or
        // MainActivity must supply each value, because a null from both reaches the !! on the next
        // line.
        width = width ?: MainActivity.dialogWidth()?.toFloat()
        height = height ?: MainActivity.dialogHeight()?.toFloat()
        dialog?.window?.setLayout(width!!.toInt(), height!!.toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = fastAdapter
        fastAdapter.notifyAdapterDataSetChanged()
    }

    fun setItems(listOfView: List<IItem<*>>?) {
        FastAdapterDiffUtil.set(itemAdapter, listOfView ?: listOf())
        fastAdapter.notifyAdapterDataSetChanged()
    }
}
