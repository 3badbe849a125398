/*
 * Shows one Note as a list row. On bind, the holder sets the note and the router on the csp_note
 * binding. On unbind it clears the note, so a recycled holder keeps no old note while the router
 * stays until the next bind.
 */
package com.lantetra.marche.checkoutstatus.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.checkoutstatus.Note
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CspNoteBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.items.AbstractItem

class NoteItem(val note: Note, val stateUpdater: Router) :
    AbstractItem<NoteItem.NoteViewHolder>() {

    /**
     * Derived from the class's simple name, so it is the same for every NoteItem and separate from
     * the types of the other rows.
     */
    override val type: Int
        get() = NoteItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.csp_note


    override fun getViewHolder(v: View): NoteViewHolder {
        return NoteViewHolder(v)
    }

    class NoteViewHolder(view: View): FastAdapter.ViewHolder<IItem<*>>(view){

        private var binding = CspNoteBinding.bind(itemView)

        override fun bindView(item: IItem<*>, payloads: List<Any>) {
            bindItem(item as NoteItem, payloads)
        }

        override fun unbindView(item: IItem<*>) {
            unbindItem(item as NoteItem)
        }

        fun bindItem(item: NoteItem, payloads: List<Any>) {
            binding.note = item.note
            binding.router = item.stateUpdater
        }

        fun unbindItem(item: NoteItem) {
            binding.note = null
        }

    }

}
