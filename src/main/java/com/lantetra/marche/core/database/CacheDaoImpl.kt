/*
 * Implements ProductDao with hand-written Room code for three tables: navigation menu items,
 * recently viewed products and products viewed from search. Reads go through select, which opens a
 * cursor on a RoomSQLiteQuery and always closes and releases it. Writes go through insertion
 * adapters or execute, which runs a shared statement inside a transaction. Suspending methods
 * switch to the database's query executor, while the plain ones run on the caller's thread and
 * must not be called from inside a suspending transaction.
 */
package com.lantetra.marche.core.database

import android.database.Cursor

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.lantetra.marche.core.database.schemas.ProductViewFromSearch
import com.lantetra.marche.core.network.models.NavigationMenuItem
import com.lantetra.marche.core.network.models.RecentViewProduct

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * ProductDao over the three tables of AppRoomDatabase_Impl, kept by hand in the form Room
 * generates: insertion adapters and shared statements for writes, RoomSQLiteQuery for reads.
 * Suspending methods run on the database's query executor.
 */
class CacheDaoImpl(private val db: RoomDatabase) : ProductDao {

    /**
     * OR REPLACE overwrites a conflicting row, so inserting the menu again replaces items rather
     * than failing.
     */
    private val insertionAdapterOfNavigationMenuItem = object : EntityInsertionAdapter<NavigationMenuItem>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `navigation_menu_item` (`id`,`icon`,`link`,`count`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: NavigationMenuItem) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.icon)
            statement.bindString(3, entity.link)
            statement.bindLong(4, entity.count.toLong())
        }
    }

    /**
     * OR ABORT makes an insert with an existing id fail instead of replacing the row.
     */
    private val insertionAdapterOfRecentViewProduct = object : EntityInsertionAdapter<RecentViewProduct>(db) {
        // An id of 0 becomes NULL, so AUTOINCREMENT assigns the next id.
        override fun createQuery() =
            "INSERT OR ABORT INTO `recent_view_products` (`id`,`sku`) VALUES (nullif(?, 0),?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RecentViewProduct) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.sku)
        }
    }

    private val insertionAdapterOfProductViewFromSearch = object : EntityInsertionAdapter<ProductViewFromSearch>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `product_view_from_search` (`sku`,`search_response_id`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ProductViewFromSearch) {
            statement.bindString(1, entity.sku)
            statement.bindString(2, entity.searchResponseId)
        }
    }

    /**
     * Shared statements are compiled once and reused; each acquire must be paired with a release,
     * which execute does in its finally block.
     */
    private val preparedStmtOfUpdateCount = sharedStatement("UPDATE navigation_menu_item SET count = ? WHERE id = ?")
    private val preparedStmtOfDeleteAll = sharedStatement("DELETE FROM navigation_menu_item")
    /**
     * Removes the row with the smallest id, which with AUTOINCREMENT ids is the earliest inserted.
     * On an empty table MIN is NULL and nothing is deleted.
     */
    private val preparedStmtOfDeleteOldestRecentView =
        sharedStatement("DELETE FROM recent_view_products WHERE id = (SELECT MIN(id) FROM recent_view_products)")
    private val preparedStmtOfDeleteRecentViewBySku = sharedStatement("DELETE FROM recent_view_products WHERE sku = ?")
    private val preparedStmtOfDeleteBySku = sharedStatement("DELETE FROM product_view_from_search WHERE sku = ?")

    override fun getAllNavigationItems(): List<NavigationMenuItem> =
        select(RoomSQLiteQuery.acquire("SELECT * FROM navigation_menu_item", 0)) { readNavigationItems(it) }

    /**
     * COUNT(*) always yields one row; the 0 fallback covers a cursor with none.
     */
    override fun getRecentViewCount(): Int =
        select(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM recent_view_products", 0)) { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * Room's invalidation tracker recomputes this whenever navigation_menu_item changes. The false
     * flag makes the query run outside a transaction.
     */
    override fun getRecentViewLiveData(): LiveData<List<NavigationMenuItem>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM navigation_menu_item", 0)
        return db.invalidationTracker.createLiveData(arrayOf("navigation_menu_item"), false) {
            val cursor = query(db, statement, false, null)
            try {
                readNavigationItems(cursor)
            } finally {
                cursor.close()
            }
        }
    }

    override fun getAllRecentViews(): List<RecentViewProduct> =
        select(RoomSQLiteQuery.acquire("SELECT * FROM recent_view_products", 0)) { cursor ->
            val id = getColumnIndexOrThrow(cursor, "id")
            val sku = getColumnIndexOrThrow(cursor, "sku")
            // Sized from the cursor's row count, so the list never grows while reading.
            val result = ArrayList<RecentViewProduct>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(RecentViewProduct(cursor.getInt(id), cursor.getString(sku)))
            }
            result
        }

    override fun countBySku(sku: String): Int {
        // The second argument is the number of ? placeholders to bind.
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM product_view_from_search WHERE sku = ?", 1)
        statement.bindString(1, sku)
        return select(statement) { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    /**
     * Returns the first matching row, or null when no row has that sku.
     */
    override suspend fun findBySku(sku: String): ProductViewFromSearch? = onQueryExecutor {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM product_view_from_search WHERE sku = ?", 1)
        statement.bindString(1, sku)
        select(statement) { cursor ->
            if (cursor.moveToFirst()) {
                ProductViewFromSearch(
                    cursor.getString(getColumnIndexOrThrow(cursor, "sku")),
                    cursor.getString(getColumnIndexOrThrow(cursor, "search_response_id"))
                )
            } else {
                null
            }
        }
    }

    override suspend fun insertAll(navigationMenuItems: List<NavigationMenuItem>) = onQueryExecutor {
        // One transaction covers the whole list, so either every item is written or none is.
        inTransaction { insertionAdapterOfNavigationMenuItem.insert(navigationMenuItems) }
    }

    override suspend fun updateCount(count: Int, id: String?) = onQueryExecutor {
        execute(preparedStmtOfUpdateCount) {
            it.bindLong(1, count.toLong())
            // A null id is bound as NULL, and since id = NULL is never true in SQL, such a call
            // updates no row.
            if (id == null) it.bindNull(2) else it.bindString(2, id)
        }
    }

    override fun deleteAll() = execute(preparedStmtOfDeleteAll) {}

    /**
     * Runs the same statement as deleteAll, emptying the navigation menu table.
     */
    override fun clearNavigationMenu() = execute(preparedStmtOfDeleteAll) {}

    override fun deleteOldestRecentView() = execute(preparedStmtOfDeleteOldestRecentView) {}

    override fun deleteRecentViewBySku(productSku: String) =
        execute(preparedStmtOfDeleteRecentViewBySku) { it.bindString(1, productSku) }

    override fun deleteBySku(productSku: String) =
        execute(preparedStmtOfDeleteBySku) { it.bindString(1, productSku) }

    override suspend fun insertRecentViewProduct(viewProduct: RecentViewProduct) = onQueryExecutor {
        inTransaction { insertionAdapterOfRecentViewProduct.insert(viewProduct) }
    }

    override suspend fun insertViewFromSearch(viewProduct: ProductViewFromSearch) = onQueryExecutor {
        inTransaction { insertionAdapterOfProductViewFromSearch.insert(viewProduct) }
    }

    override suspend fun insertViewsFromSearch(viewProduct: List<ProductViewFromSearch>) = onQueryExecutor {
        inTransaction { insertionAdapterOfProductViewFromSearch.insert(viewProduct) }
    }

    private fun readNavigationItems(cursor: Cursor): List<NavigationMenuItem> {
        val id = getColumnIndexOrThrow(cursor, "id")
        val icon = getColumnIndexOrThrow(cursor, "icon")
        val link = getColumnIndexOrThrow(cursor, "link")
        val count = getColumnIndexOrThrow(cursor, "count")
        val result = ArrayList<NavigationMenuItem>(cursor.count)
        while (cursor.moveToNext()) {
            // Column indexes are looked up by name once before the loop, so the read does not
            // depend on column order.
            result.add(NavigationMenuItem(cursor.getString(id), cursor.getString(icon), cursor.getString(link), cursor.getInt(count)))
        }
        return result
    }

    private fun sharedStatement(sql: String) = object : SharedSQLiteStatement(db) {
        override fun createQuery() = sql
    }

    private fun <T> select(statement: RoomSQLiteQuery, read: (Cursor) -> T): T {
        // Throws when called from inside a suspending Room transaction; this blocking access has
        // to happen outside one.
        db.assertNotSuspendingTransaction()
        val cursor = query(db, statement, false, null)
        try {
            return read(cursor)
        } finally {
            cursor.close()
            // Release returns the query to Room's pool, so the statement must not be used after
            // select returns.
            statement.release()
        }
    }

    private fun execute(shared: SharedSQLiteStatement, bind: (SupportSQLiteStatement) -> Unit) {
        db.assertNotSuspendingTransaction()
        val statement = shared.acquire()
        // Binding happens before the transaction, and the release in finally returns the statement
        // even when the update throws.
        bind(statement)
        try {
            inTransaction { statement.executeUpdateDelete() }
        } finally {
            shared.release(statement)
        }
    }

    private fun inTransaction(block: () -> Unit) {
        db.beginTransaction()
        try {
            block()
            // Only a block that finishes marks the transaction successful; an exception skips this
            // line, so endTransaction rolls back.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Moves the blocking block onto the database's query executor and suspends the caller until it
     * finishes.
     */
    private suspend fun <T> onQueryExecutor(block: () -> T): T =
        withContext(db.queryExecutor.asCoroutineDispatcher()) { block() }

    companion object {
        /** No type converters are required by this DAO. */
        @JvmStatic
        fun emptyList(): List<Class<*>> = listOf()
    }
}
