package com.lantetra.marche.bag.view;

import com.lantetra.marche.bag.shimmer.ShimmerContentItem;
import com.mikepenz.fastadapter.items.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.p;

public abstract class ShimmerItemsFactory {

    /**
     * Creates a list of ShimmerContentItems with increasing identifiers
     *
     * @param numberOfItems upper bound of the range the items are created from
     * @return list of ShimmerContentItems
     */
    public static final List<a<?>> createShimmerItems(final int numberOfItems) {
        // Ids start at 1 and rise by one per item, so three items get 1, 2 and 3.
        final AtomicLong id = new AtomicLong(1);
        final Iterable<Integer> range = (Iterable<Integer>) p.M0(new kotlin.ranges.f(0, numberOfItems));
        final List<a<?>> shimmerItemList = new ArrayList<>(p.v(range, 10));
        for (int i : range) {
            final ShimmerContentItem item = new ShimmerContentItem();
            // Each item takes the next counter value, so no id repeats within one call.
            item.j(id.getAndIncrement());
            shimmerItemList.add(item);
        }
        return shimmerItemList;
    }

    // Default-argument bridge: uses 7 when bit 0 of the mask is set
    public static List createShimmerItems$default(int numberOfItems, int mask, Object marker) {
        if ((mask & 1) != 0) {
            numberOfItems = 7;
        }
        return createShimmerItems(numberOfItems);
    }
}
