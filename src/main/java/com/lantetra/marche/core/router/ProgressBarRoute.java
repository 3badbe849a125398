/*
 * Route function that updates a progress bar, sending the internal function path with the
 * progress-bar action and index id, update id and count strings.
 */
package com.lantetra.marche.core.router;

import androidx.annotation.NonNull;

import com.lantetra.marche.main.model.ActionExtraKey;
import com.lantetra.marche.main.model.ActionType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ProgressBarRoute extends RouteFunction {

    private final String indexId;
    private final String updateId;
    private final String count;

    public ProgressBarRoute(String indexId, String updateId, String count) {
        this.indexId = indexId;
        this.updateId = updateId;
        this.count = count;
    }

    @NonNull
    @Override
    protected Pair<String, Map<String, String>> buildParams() {
        return new Pair<>("/fn/internal", MapsKt.hashMapOf(
                new Pair<>(ActionExtraKey.ACTION.getValue(),
                        ActionType.PROGRESS_BAR.getValue()),
                new Pair<>("indexId", indexId != null ? indexId : ""),
                new Pair<>("updateId", updateId != null ? updateId : ""),
                new Pair<>("count", count != null ? count : "")
        ));
    }

    /**
     * Getters return the fields as given, so they can still be null even though buildParams sent
     * an empty string.
     */
    public String getCount() {
        return this.count;
    }

    public String getIndexId() {
        return this.indexId;
    }

    public String getUpdateId() {
        return this.updateId;
    }
}
