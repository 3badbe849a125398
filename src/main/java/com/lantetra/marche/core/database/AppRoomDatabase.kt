/*
 * Room database at schema version 3 holding the navigation menu, recently viewed products and
 * product views from search, all reached through one ProductDao. getInstance builds one
 * process-wide instance under double-checked locking. Migrations create the tables that were added
 * after version 1.
 */
package com.lantetra.marche.core.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.lantetra.marche.core.database.schemas.ProductViewFromSearch
import com.lantetra.marche.core.network.models.NavigationMenuItem
import com.lantetra.marche.core.network.models.RecentViewProduct

@Database(
    entities = [
        NavigationMenuItem::class,
        RecentViewProduct::class,
        ProductViewFromSearch::class
    ], version = 3, exportSchema = false
)
abstract class AppRoomDatabase : RoomDatabase() {

    /**
     * navigationMenuDao and productDao both delegate here and return this same DAO.
     */
    abstract fun getMarcheDao(): ProductDao

    fun navigationMenuDao(): ProductDao = getMarcheDao()

    fun productDao(): ProductDao = getMarcheDao()

    companion object {
        // Volatile makes an instance published by one thread visible to threads that read it
        // outside the lock.
        @Volatile
        private var instance: AppRoomDatabase? = null

        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `recent_view_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL)")
            }
        }

        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS turns the repeated recent_view_products statement into a no-op
                // when the table already exists.
                database.execSQL("CREATE TABLE IF NOT EXISTS `recent_view_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `product_view_from_search` (`sku` TEXT PRIMARY KEY NOT NULL,`search_response_id` TEXT NOT NULL)")
            }
        }

        private val MIGRATION_1_3: Migration = object : Migration(1, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `recent_view_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `product_view_from_search` (`sku` TEXT PRIMARY KEY NOT NULL,`search_response_id` TEXT NOT NULL)")
            }
        }

        fun getInstance(context: Context): AppRoomDatabase {
            // The first read skips the lock once the instance exists. The second check inside the
            // lock stops two threads that raced past the first read from both building a database.
            return instance ?: synchronized(this) {
                instance?.let { return it }
                // The application context is used so the database does not hold on to an activity.
                // A version 1 database reaches version 3 through 1→2 followed by 2→3.
                val database = Room.databaseBuilder(
                    context.applicationContext,
                    AppRoomDatabase::class.java, "app_room_data_base"
                )
                    .addMigrations(getMigration1To2(), getMigration2To3(), getMigration1To2())
                    .build()
                instance = database
                database
            }
        }

        // Returns the same migration object on every call.
        fun getMigration1To2(): Migration {
            return MIGRATION_1_2
        }

        fun getMigration2To3(): Migration {
            return MIGRATION_2_3
        }
    }
}
