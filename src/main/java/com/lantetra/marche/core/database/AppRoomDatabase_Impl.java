/*
 * Room database implementation at schema version 3 over three tables: navigation menu items,
 * recently viewed SKUs and product views from search. createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops, opens and validates those tables and hands it to the configured
 * SQLite helper factory. The same three table names recur in the create, drop, validate, clear and
 * invalidation-tracker code, so a table change must reach each place and the identity hash
 * together. getMarcheDao lazily creates one shared CacheDaoImpl.
 */
package com.lantetra.marche.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {
    /**
     * Volatile, so a DAO written inside the lock in getMarcheDao is visible to threads that read
     * it without locking.
     */
    private volatile ProductDao productDaoInstance;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // 3 is the schema version; the two strings after the delegate are the identity hash, also
        // written into room_master_table, and the legacy hash, both checked against an existing
        // database on open.
        final RoomOpenHelper callBack  = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `navigation_menu_item` (`id` TEXT NOT NULL, `icon` TEXT NOT NULL, `link` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT never reuses a deleted row's id, so the lowest id is the earliest
                // inserted row still present.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_view_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL)");
                // sku is the primary key, so there is at most one search response id per product
                // SKU.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_view_from_search` (`sku` TEXT NOT NULL, `search_response_id` TEXT NOT NULL, PRIMARY KEY(`sku`))");
                // Room's bookkeeping row stores the identity hash, which must match the hash given
                // to RoomOpenHelper or Room rejects the database on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc6dfe09ccc82eb152610b0d21c65eee')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Only the three entity tables are dropped; room_master_table stays and is
                // rewritten when createAllTables runs again.
                db.execSQL("DROP TABLE IF EXISTS `navigation_menu_item`");
                db.execSQL("DROP TABLE IF EXISTS `recent_view_products`");
                db.execSQL("DROP TABLE IF EXISTS `product_view_from_search`");
                // Registered database callbacks are told of the destructive migration
                if (AppRoomDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : AppRoomDatabase_Impl.this.mCallbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (AppRoomDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : AppRoomDatabase_Impl.this.mCallbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The handle and invalidation tracker are set up before any user onOpen callback,
                // so callbacks see a fully opened database.
                AppRoomDatabase_Impl.this.mDatabase = db;
                AppRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppRoomDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : AppRoomDatabase_Impl.this.mCallbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
                // Drops Room's FTS sync triggers after a migration; none of the three tables here
                // is an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Each table's expected shape is compared with what TableInfo.read finds on disk;
                // the first mismatch returns a failed result naming that table and its entity
                // class, and later tables go unchecked, so a navigation_menu_item lacking count
                // fails before recent_view_products is read.
                final HashMap<String, TableInfo.Column> navigationColumns = new HashMap<>(4);
                // Arguments are name, type, NOT NULL flag and primary key position; id at position
                // 1 is the only key column, the rest use 0.
                navigationColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                navigationColumns.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                navigationColumns.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                navigationColumns.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> navigationForeignKeys = new HashSet<>(0);
                final HashSet<TableInfo.Index> navigationIndices = new HashSet<>(0);
                final TableInfo navigationInfo = new TableInfo("navigation_menu_item", navigationColumns, navigationForeignKeys, navigationIndices);
                final TableInfo foundNavigationInfo = TableInfo.read(db, "navigation_menu_item");
                if (!navigationInfo.equals(foundNavigationInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "navigation_menu_item(com.lantetra.marche.core.network.models.NavigationMenuItem).\n"
                            + " Expected:\n" + navigationInfo + "\n"
                            + " Found:\n" + foundNavigationInfo);
                }
                final HashMap<String, TableInfo.Column> recentViewColumns = new HashMap<>(2);
                recentViewColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                recentViewColumns.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> recentViewForeignKeys = new HashSet<>(0);
                final HashSet<TableInfo.Index> recentViewIndices = new HashSet<>(0);
                final TableInfo recentViewInfo = new TableInfo("recent_view_products", recentViewColumns, recentViewForeignKeys, recentViewIndices);
                final TableInfo foundRecentViewInfo = TableInfo.read(db, "recent_view_products");
                if (!recentViewInfo.equals(foundRecentViewInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_view_products(com.lantetra.marche.core.network.models.RecentViewProduct).\n"
                            + " Expected:\n" + recentViewInfo + "\n"
                            + " Found:\n" + foundRecentViewInfo);
                }
                final HashMap<String, TableInfo.Column> productViewFromSearchColumns = new HashMap<>(2);
                productViewFromSearchColumns.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                productViewFromSearchColumns.put("search_response_id", new TableInfo.Column("search_response_id", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> productViewFromSearchForeignKeys = new HashSet<>(0);
                final HashSet<TableInfo.Index> productViewFromSearchIndices = new HashSet<>(0);
                final TableInfo productViewFromSearchInfo = new TableInfo("product_view_from_search", productViewFromSearchColumns, productViewFromSearchForeignKeys, productViewFromSearchIndices);
                final TableInfo foundProductViewFromSearchInfo = TableInfo.read(db, "product_view_from_search");
                if (!productViewFromSearchInfo.equals(foundProductViewFromSearchInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_view_from_search(com.lantetra.marche.core.database.schemas.ProductViewFromSearch).\n"
                            + " Expected:\n" + productViewFromSearchInfo + "\n"
                            + " Found:\n" + foundProductViewFromSearchInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fc6dfe09ccc82eb152610b0d21c65eee", "a9aa0f22e40a1962c6badd7f2e7cc139");
        // The RoomOpenHelper becomes the SQLite callback, so create, upgrade and open events reach
        // the delegate above under the configured database name.
        final SupportSQLiteOpenHelper.Configuration adapterConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callBack)
                .build();
        final SupportSQLiteOpenHelper sqLiteHelper = configuration.sqliteOpenHelperFactory.create(adapterConfiguration);
        return sqLiteHelper;
    }

    @Override
    public void clearAllTables() {
        // Stops the call on the main thread unless the Room configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or none
            // is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `navigation_menu_item`");
            _db.execSQL("DELETE FROM `recent_view_products`");
            _db.execSQL("DELETE FROM `product_view_from_search`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block still runs the checkpoint and VACUUM when a delete throws.
            super.endTransaction();
            // A full WAL checkpoint moves logged changes into the main file before VACUUM compacts
            // it; the cursor is closed at once since only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite can't VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; the tracker watches writes to the three named tables.
        final HashMap<String, String> h_privateMap = new HashMap<>(0);
        final HashMap<String, Set<String>> h_viewTablesMap = new HashMap<>(0);
        return new InvalidationTracker(this, h_privateMap, h_viewTablesMap, "navigation_menu_item", "recent_view_products", "product_view_from_search");
    }

    @Override
    protected Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> h_typeConvertersMap = new HashMap<>();
        // ProductDao is the only DAO listed, with its converter list taken from
        // CacheDaoImpl.emptyList.
        h_typeConvertersMap.put(ProductDao.class, CacheDaoImpl.emptyList());
        return h_typeConvertersMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        final Set h_autoMigrationSpecsSet = new HashSet<>();
        return h_autoMigrationSpecsSet;
    }

    @Override
    public List getAutoMigrations(final Map autoMigrationSpecMap) {
        return Arrays.asList(new Migration[]{});
    }

    @Override
    public ProductDao getMarcheDao() {
        // The unlocked read serves the common case; the second check inside the lock stops two
        // racing threads from each creating a CacheDaoImpl, so every caller gets the same
        // instance.
        if (productDaoInstance != null) {
            return productDaoInstance;
        } else {
            synchronized(this) {
                if(productDaoInstance == null) {
                    productDaoInstance = new CacheDaoImpl(this);
                }
                return productDaoInstance;
            }
        }
    }
}
