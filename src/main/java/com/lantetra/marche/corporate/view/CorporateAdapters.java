/*
 * Wraps a single item list in a FastAdapter, so callers fill the list through getItemAdapter and
 * give getFastAdapter to a RecyclerView.
 */
package com.lantetra.marche.corporate.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class CorporateAdapters {

    private ItemAdapter itemAdapter = ItemAdapter.Companion.items();
    private FastAdapter fastAdapter;

    public CorporateAdapters() {
        // The FastAdapter is built over a one-element list holding itemAdapter, so anything added
        // to itemAdapter shows through fastAdapter.
        fastAdapter = FastAdapter.Companion.with((Collection) CollectionsKt.listOf(itemAdapter));
    }

    public final FastAdapter getFastAdapter() {
        return fastAdapter;
    }

    public final ItemAdapter getItemAdapter() {
        return itemAdapter;
    }
}
