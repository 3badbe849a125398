package com.lantetra.marche.bag.view;

import com.lantetra.marche.bag.shimmer.ShimmerContentItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public abstract class ShimmerItemsFactory {

    /**
     * Creates a list of ShimmerContentItems with increasing identifiers
     *
     * @param numberOfItems upper bound of the range the items are created from
     * @return list of ShimmerContentItems
     */
    public static final List<AbstractItem<?>> createShimmerItems(final int numberOfItems) {
        // Ids start at 1 and rise by one per item, so three items get 1, 2 and 3.
        final AtomicLong id = new AtomicLong(1);
        final Iterable<Integer> range = (Iterable<Integer>) CollectionsKt.toList(new IntRange(0, numberOfItems));
        final List<AbstractItem<?>> shimmerItemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        for (int i : range) {
            final ShimmerContentItem item = new ShimmerContentItem();
            // Each item takes the next counter value, so no id repeats within one call.
            item.setIdentifier(id.getAndIncrement());
            shimmerItemList.add(item);
        }
        return shimmerItemList;
    }

    /**
     * The default: 7 as the range's upper bound.
     */
    public static final List<AbstractItem<?>> createShimmerItems() {
        return createShimmerItems(7);
    }

    // Default-argument bridge: uses 7 when bit 0 of the mask is set
    public static List createShimmerItems$default(int numberOfItems, int mask, Object marker) {
        if ((mask & 1) != 0) {
            numberOfItems = 7;
        }
        return createShimmerItems(numberOfItems);
    }
}
