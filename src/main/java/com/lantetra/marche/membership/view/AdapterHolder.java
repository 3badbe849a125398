package com.lantetra.marche.membership.view;

public final class AdapterHolder {

    /**
     * Created once with each holder, so getAdapter always returns this same instance.
     */
    private final com.mikepenz.fastadapter.adapters.a adapter = new com.mikepenz.fastadapter.adapters.a(null, 1, null);

    public final com.mikepenz.fastadapter.adapters.a getAdapter() {
        return adapter;
    }

    public final com.mikepenz.fastadapter.adapters.b getItemAdapter() {
        return adapter.D0();
    }

}
