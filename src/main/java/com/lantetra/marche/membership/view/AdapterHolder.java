package com.lantetra.marche.membership.view;

public final class AdapterHolder {

    /**
     * Created once with each holder, so getAdapter always returns this same instance.
     */
    private final com.mikepenz.fastadapter.adapters.FastItemAdapter adapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter();

    public final com.mikepenz.fastadapter.adapters.FastItemAdapter getAdapter() {
        return adapter;
    }

    public final com.mikepenz.fastadapter.adapters.ItemAdapter getItemAdapter() {
        return adapter.getItemAdapter();
    }

}
