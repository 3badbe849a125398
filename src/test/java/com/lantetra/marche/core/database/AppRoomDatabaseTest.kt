/*
 * Writes two navigation menu rows through the Room DAO on the IO dispatcher, raises the count of
 * one of them, then waits until the observed LiveData holds both rows and checks their counts.
 */
package com.lantetra.marche.core.database

import com.lantetra.marche.core.network.models.NavigationMenuItem
import com.lantetra.marche.testing.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppRoomDatabaseTest {
    private val dao = AppRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).navigationMenuDao()

    @Test
    fun storesTheNavigationMenuAndUpdatesTheBagCount() {
        val menu = dao.getRecentViewLiveData()
        // The empty observer keeps the LiveData active, so Room fills its value from the table;
        // with no observer, menu.value stays null and the wait below never passes.
        menu.observeForever { }
        runBlocking(Dispatchers.IO) {
            dao.insertAll(listOf(NavigationMenuItem("0", "hp", "/hp", 0), NavigationMenuItem("3", "bp", "/bp", 0)))
            // Only the row with id "3" gets count 2, so after sorting by id the counts read [0,
            // 2].
            dao.updateCount(2, "3")
        }

        waitUntil("menu items") { menu.value?.size == 2 }
        assertEquals(listOf(0, 2), menu.value!!.sortedBy { it.id }.map { it.count })
    }

}
