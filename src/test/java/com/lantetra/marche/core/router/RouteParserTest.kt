/*
 * Feeds URLs and route strings to RouteParser.parseRoute and checks the type, id and parameters of
 * each result. Page routes get a page id from their path. Function routes keep their path as id
 * and carry their action as a parameter. Routes built by BackPressedRoute and LoadAfterRoute parse
 * back into the same action.
 */
package com.lantetra.marche.core.router

import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RouteParserTest {

    @Test
    fun pageRouteGivesThePageIdItsQueryAndItsAttributes() {
        val url = "https://www.store.example/shop/cases?sort=price&refresh=true"
        val route = RouteParser.parseRoute(url)!!

        assertEquals(RouteType.PAGE, route.getType())
        assertEquals("cases", route.getId())
        assertEquals("price", route.getParameters()["sort"])
        // The whole URL, exactly as passed in, is also kept under the LOCAL_PATH key next to the
        // query values.
        assertEquals(url, route.getParameters()[ActionExtraKey.LOCAL_PATH.value])
        // refresh=true in the query sets isRefresh on the page attributes; with no transient flag,
        // isTransientState stays false.
        assertTrue(route.toPageAttributes().isRefresh)
        assertFalse(route.toPageAttributes().isTransientState)

        assertEquals(PageType.AP.pageId, RouteParser.parseRoute("/ap")!!.getId())
        // A URL on another host maps to the external-link page id, whatever its path.
        assertEquals(PageType.EXTERNAL_LINK.pageId, RouteParser.parseRoute("https://other.example/x")!!.getId())
    }

    @Test
    fun functionRouteKeepsItsPathAsIdAndLeadsBackToItsFunction() {
        val route = RouteParser.parseRoute(BackPressedRoute.create())!!

        assertEquals(RouteType.FUNCTION, route.getType())
        assertEquals("/fn/internal", route.getId())
        assertEquals(ActionType.BACK_PRESSED.value, route.getParameters()[ActionExtraKey.ACTION.value])
        // assertSame: the factory returns the single BackPressedRoute.INSTANCE for this id and
        // these parameters, not a new object.
        assertSame(BackPressedRoute.INSTANCE, RouteFunction.ActionFactory.create(route.getId(), route.getParameters()))

        val loadAfter = RouteParser.parseRoute(LoadAfterRoute(3).toRouteString())!!
        assertEquals(ActionType.LOAD_AFTER.value, loadAfter.getParameters()[ActionExtraKey.ACTION.value])
        // LoadAfterRoute(3) carries its page number as the string "3" under the page key.
        assertEquals("3", loadAfter.getParameters()["page"])
    }

    @Test
    fun aBareFlagOrAnAbsoluteStoreUrlKeepsTheRoute() {
        // transient has no value, yet parsing goes on and the refresh=true that follows is still
        // read.
        val page = RouteParser.parseRoute("/ap?transient&refresh=true")!!
        assertEquals(PageType.AP.pageId, page.getId())
        assertEquals("true", page.getParameters()["refresh"])

        // An absolute URL on the store's host with a function path gives the same id as the bare
        // path.
        val function = RouteParser.parseRoute("https://www.store.example" + BackPressedRoute.create())!!
        assertEquals("/fn/internal", function.getId())
    }
}
