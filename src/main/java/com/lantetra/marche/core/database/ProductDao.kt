/*
 * Room data-access interface over three tables: navigation menu items, recently viewed product
 * skus, and products opened from search, keyed by sku. Room implements the annotated queries. The
 * two default methods combine them: replaceAll swaps the whole menu, and addRecentViewProduct
 * keeps a short history of viewed skus with no repeats.
 */
package com.lantetra.marche.core.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.lantetra.marche.core.database.schemas.ProductViewFromSearch
import com.lantetra.marche.core.network.models.NavigationMenuItem
import com.lantetra.marche.core.network.models.RecentViewProduct

@Dao
interface ProductDao {

    @Query("SELECT * FROM navigation_menu_item")
    fun getAllNavigationItems(): List<NavigationMenuItem>

    @Query("SELECT COUNT(*) FROM recent_view_products")
    fun getRecentViewCount(): Int

    @Query("SELECT * FROM navigation_menu_item")
    fun getRecentViewLiveData(): LiveData<List<NavigationMenuItem>>

    @Query("SELECT * FROM recent_view_products")
    fun getAllRecentViews(): List<RecentViewProduct>

    /**
     * sku is the primary key of product_view_from_search, so this count is either 0 or 1.
     */
    @Query("SELECT COUNT(*) FROM product_view_from_search WHERE sku = :sku")
    fun countBySku(sku: String): Int

    @Query("SELECT * FROM product_view_from_search WHERE sku = :sku")
    suspend fun findBySku(sku: String): ProductViewFromSearch?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(navigationMenuItems: List<NavigationMenuItem>)

    /**
     * A null id makes the condition id = NULL, which SQL never treats as true, so no row changes.
     */
    @Query("UPDATE navigation_menu_item SET count = :count WHERE id = :id")
    suspend fun updateCount(count: Int, id: String?)

    @Query("DELETE FROM navigation_menu_item")
    fun deleteAll()

    @Query("DELETE FROM navigation_menu_item")
    fun clearNavigationMenu()

    @Query("DELETE FROM recent_view_products WHERE id = (SELECT MIN(id) FROM recent_view_products)")
    fun deleteOldestRecentView()

    @Query("DELETE FROM recent_view_products WHERE sku = :productSku")
    fun deleteRecentViewBySku(productSku: String)

    @Query("DELETE FROM product_view_from_search WHERE sku = :productSku")
    fun deleteBySku(productSku: String)

    @Insert
    suspend fun insertRecentViewProduct(viewProduct: RecentViewProduct)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertViewFromSearch(viewProduct: ProductViewFromSearch)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertViewsFromSearch(viewProduct: List<ProductViewFromSearch>)

    /**
     * Runs deleteAll, then inserts the new list.
     */
    suspend fun replaceAll(navigationMenuItems: List<NavigationMenuItem>) {
        // Clearing first drops items that are not in the new list; an empty list leaves the menu
        // empty.
        deleteAll()
        insertAll(navigationMenuItems)
    }

    suspend fun addRecentViewProduct(productSku: String) {
        // Trimming happens only when there are more than 10 rows, and before the insert. With 11
        // rows the oldest goes, leaving 10, and the insert brings the count back to 11, so
        // repeated calls hold it there.
        if (getRecentViewCount() > 10) {
            deleteOldestRecentView()
        }
        // Removing any earlier row for this sku makes the insert below its single and newest
        // entry.
        deleteRecentViewBySku(productSku)
        insertRecentViewProduct(RecentViewProduct(0, productSku))
    }
}
