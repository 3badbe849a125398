/*
 * Route function for a tab change, sending its own tab-change path with the change-tab action and
 * the tab index.
 */
package com.lantetra.marche.core.router;

import androidx.annotation.NonNull;

import com.lantetra.marche.main.model.ActionExtraKey;
import com.lantetra.marche.main.model.ActionType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class TabChangeRoute extends RouteFunction {

    private final int tabIndex;

    public TabChangeRoute(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @NonNull
    @Override
    protected Pair<String, Map<String, String>> buildParams() {
        return new Pair<>("/fn/tab-change",
                MapsKt.hashMapOf(new Pair<>(ActionExtraKey.ACTION.getValue(), ActionType.CHANGE_TAB.getValue()),
                        new Pair<>("index", String.valueOf(tabIndex))
                )
        );
    }
}
