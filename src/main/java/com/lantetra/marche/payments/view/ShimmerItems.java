/*
 * Builds lists of placeholder ShimmerItems with consecutive identifiers; the overload with no
 * arguments and the one with a defaults mask fill in start 1 and count 7.
 */
package com.lantetra.marche.payments.view;

import com.lantetra.marche.shared.views.shimmer.ShimmerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public abstract class ShimmerItems {

    public static final List<ShimmerItem> createShimmerItems(long start, int count) {
        AtomicLong atomicLong = new AtomicLong(start);
        // Indices run from 0 to count - 1, so a count of 0 or less gives an empty list.
        Iterable indices = (Iterable) CollectionsKt.toList(new IntRange(0, count - 1));

        final ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));

        for (Number number : (Iterable<Number>) indices) {
            number.intValue();
            ShimmerItem shimmerItem = new ShimmerItem();
            // Identifiers rise by one from start: start 5 with count 3 gives 5, 6 and 7.
            shimmerItem.setIdentifier(atomicLong.getAndIncrement());
            arrayList.add(shimmerItem);
        }

        return arrayList;
    }

    /**
     * The defaults: start 1, count 7.
     */
    public static final List<ShimmerItem> createShimmerItems() {
        return createShimmerItems(1L, 7);
    }

    // Default-argument entry: bit 0 of the mask uses start 1, bit 1 uses count 7
    public static List<ShimmerItem> createShimmerItemsWithDefaults(long start, int count, int defaultsMask, Object unused) {
        // Example: mask 2 with start 10 and count 3 calls createShimmerItems(10, 7); the last
        // argument is ignored.
        return createShimmerItems((defaultsMask & 1) != 0 ? 1L : start, (defaultsMask & 2) != 0 ? 7 : count);
    }
}
