package com.lantetra.marche.listing.view;

import android.view.View;

/**
 * Only onPageChanged has no default, so implementers must supply it; the other three do nothing
 * unless overridden.
 */
public interface ListingActions {

    default void onItemSelected(int position) {
    }

    default void onViewClicked(View v) {
    }

    default void onRefresh() {
    }

    void onPageChanged(int position);

    /**
     * Nested in an interface, so it is implicitly public and static.
     */
    abstract class ListingActionsHelper {

        public static void notifyItemSelected(ListingActions listingActions, int position) {

        }

        public static void notifyViewClicked(ListingActions listingActions, View v) {

        }

        public static void notifyRefresh(ListingActions listingActions) {

        }

    }
}
