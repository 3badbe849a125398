package com.lantetra.marche.cancellation.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.cancellation.TermsAndConditions
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CancellationTermAndConditionBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

public class TermsItem(public val terms: TermsAndConditions, public val stateUpdater: Router) :
    AbstractItem<TermsItem.TermsItemViewHolder>() {
    override val type: Int
        get() = R.id.cl_cancellation_term_and_condition

    override val layoutRes: Int
        get() = R.layout.cancellation_term_and_condition

    override fun getViewHolder(v: View): TermsItemViewHolder {
        return TermsItemViewHolder(v, stateUpdater, terms)
    }

    public class TermsItemViewHolder(
        view: View,
        stateUpdater: Router,
        termsAndConditions: TermsAndConditions
    ) : FastAdapter.ViewHolder<TermsItem>(view) {
        private val binding: CancellationTermAndConditionBinding = CancellationTermAndConditionBinding.bind(view)
        private val adapter = ItemAdapter<ConditionItem>()
        private val fastAdapter = FastAdapter.with(adapter)

        /**
         * This runs once per view holder, not once per bind. It reports every condition as
         * unselected, using the terms passed at creation, before any checkbox is touched. The
         * report is posted: the page state it changes rebuilds the list, which cannot happen
         * during the layout pass that creates this holder.
         */
        init {
            binding.list.adapter = fastAdapter
            view.post {
                termsAndConditions.conditions?.forEach {
                    stateUpdater.route("/fn/internal?action=save_product_info&condition=${it}&selected=false")
                }
            }
        }

        override fun bindView(item: TermsItem, payloads: List<Any>) {
            binding.text = item.terms.text
            // Cleared first so that rebinding does not append a second copy of the conditions.
            adapter.clear()
            item.terms.conditions?.forEach {
                // The identifier comes from the condition text, so two identical conditions share
                // one identifier.
                adapter.add(
                    ConditionItem(
                        it,
                        item.stateUpdater
                    ).also { conditionItem -> conditionItem.identifier = it.hashCode().toLong() })
            }
        }

        override fun unbindView(item: TermsItem) {
            binding.text = null
            // Drops the nested rows while this holder waits to be reused.
            adapter.clear()
        }
    }
}
