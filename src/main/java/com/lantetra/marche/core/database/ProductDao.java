/*
 * Declares the database calls over navigation menu items, recently viewed products and product
 * views from search. Methods taking a Continuation return Object and may complete later; the rest
 * return directly. ProductDaoDefaults composes these calls: replaceAll runs deleteAll then
 * insertAll, and addRecentViewProduct trims and deduplicates before inserting.
 */
package com.lantetra.marche.core.database;

import androidx.lifecycle.LiveData;

import com.lantetra.marche.core.database.schemas.ProductViewFromSearch;
import com.lantetra.marche.core.network.models.RecentViewProduct;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.b;

public interface ProductDao {

    List getAllNavigationItems();

    int getRecentViewCount();

    LiveData getRecentViewLiveData();

    List getAllRecentViews();

    int countBySku(final String sku);

    Object findBySku(final String sku, Continuation continuation);

    Object insertAll(final List navigationMenuItems, final Continuation continuation);

    Object updateCount(final int count, final String id, final Continuation continuation);

    void deleteAll();

    void clearNavigationMenu();

    void deleteOldestRecentView();

    void deleteRecentViewBySku(final String productSku);

    void deleteBySku(final String productSku);

    Object insertRecentViewProduct(final RecentViewProduct viewProduct, final Continuation continuation);

    Object insertViewFromSearch(final ProductViewFromSearch viewProduct, final Continuation continuation);

    Object insertViewsFromSearch(final List viewProduct, final Continuation continuation);

    // Bodies of the interface's default methods, taking the DAO as first argument
    abstract class ProductDaoDefaults {
        public static Object replaceAll(final ProductDao _this, final List navigationMenuItems, final Continuation continuation) {
            _this.deleteAll();
            final Object inserted = _this.insertAll(navigationMenuItems, continuation);
            // If insertAll returns the very object b.d() gives, it is passed back unchanged; any
            // other result becomes Unit.INSTANCE.
            if (inserted == b.d()) {
                return inserted;
            }
            return Unit.INSTANCE;
        }

        public static Object addRecentViewProduct(final ProductDao _this, final String productSku, final Continuation continuation) {
            // Trims only above ten rows: at 10 nothing goes and the insert makes 11; at 11 the
            // oldest is removed first, so a new SKU keeps the count at 11.
            if (_this.getRecentViewCount() > 10) {
                _this.deleteOldestRecentView();
            }
            // Dropping any row with this SKU first keeps it once, as the newest entry.
            _this.deleteRecentViewBySku(productSku);
            // Id 0 lets the auto-increment key assign a fresh id.
            final Object value = _this.insertRecentViewProduct(new RecentViewProduct(0, productSku), continuation);
            if (value == b.d()) {
                return value;
            }
            return Unit.INSTANCE;
        }
    }
}
