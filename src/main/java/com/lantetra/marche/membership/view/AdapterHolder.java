/*
 * Owns one FastItemAdapter per holder and exposes it along with its inner ItemAdapter, so items
 * set through getItemAdapter appear in the adapter returned by getAdapter.
 */
package com.lantetra.marche.membership.view;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

public final class AdapterHolder {

    private final FastItemAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter = new FastItemAdapter<>();

    public final FastItemAdapter<IItem<? extends RecyclerView.ViewHolder>> getAdapter() {
        return adapter;
    }

    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> getItemAdapter() {
        return adapter.getItemAdapter();
    }

}
