/*
 * Sort choices for the listing filter popup, each holding a Pair of a label and a link string. The
 * link is assembled while the enum initialises, from the matching SortOption's field name and
 * order.
 */
package com.lantetra.marche.listingfilters.popup;

import kotlin.Pair;

public enum SortFilterOption {
    /**
     * The link for this constant expands to field=createdAt&order=desc&label=Newest, with those
     * values read from SortOption.CreatedAt.
     */
    CreatedAt(new Pair("Newest",
            "link=/fn/internal?action=filter-selection&filter=sort&child-key=sort&field=" + SortOption.CreatedAt.getFieldName() +
                    "&order=" + SortOption.CreatedAt.getOrder() +
                    "&label=Newest")),

    Popularity(new Pair("Popularity",
            "link=/fn/internal?action=filter-selection&filter=sort&child-key=sort&field=" + SortOption.Popularity.getFieldName() +
                    "&order=" + SortOption.Popularity.getOrder() +
                    "&label=Popularity")),

    LowToHigh(new Pair("Price: Low to High",
            "link=/fn/internal?action=filter-selection&filter=sort&child-key=sort&field=" + SortOption.LowToHigh.getFieldName() +
                    "&order=" + SortOption.LowToHigh.getOrder() +
                    "&label=Price: Low to High")),

    HighToLow(new Pair("Price: High to Low",
            "link=/fn/internal?action=filter-selection&filter=sort&child-key=sort&field=" + SortOption.HighToLow.getFieldName() +
                    "&order=" + SortOption.HighToLow.getOrder() +
                    "&label=Price: High to Low"));

    /**
     * Raw Pair whose first holds the label text and whose second holds the link text, so callers
     * get Object and must cast both.
     */
    private final Pair filter;

    SortFilterOption(Pair filter) {
        this.filter = filter;
    }

    public final Pair getFilter() {
        return filter;
    }
}
