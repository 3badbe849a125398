package com.lantetra.marche.listing.view;

import android.view.View;

/**
 * No method has a default, so implementers must supply all four.
 */
public interface ListingActions {

    void onItemSelected(int position);

    void onViewClicked(View v);

    void onRefresh();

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
