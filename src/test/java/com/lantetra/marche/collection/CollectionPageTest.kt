package com.lantetra.marche.collection

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.collection.adapter.AlphaPageTransformer
import com.lantetra.marche.collection.adapter.CenterTransformLayoutManager
import com.lantetra.marche.collection.view.FlameBottomSheet
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.stub.ContentArea
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.touch
import com.lantetra.marche.testing.turnScreen
import com.lantetra.marche.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * A collection landing page: its banners and product cards, the heart on a card, the video banner and the FLAMES
 * game.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionPageTest {
    @get:Rule
    val stub = StandInBackendRule()

    private val content: ContentArea get() = stub.backend.content


    private fun open(): MainActivity {
        val activity = startApp("https://www.store.example/collection?id=summer")
        waitUntil("the collection") { activity.page() is CollectionFragment && activity.page()!!.view != null }
        waitUntil("the collection's products") { activity.list().showing("Linen shirt") }
        return activity
    }

    /** Whether the list shows [text]; if not, scrolls on a little, as a user looking for it does */
    private fun RecyclerView.showing(text: String): Boolean = texts().contains(text) || run { scrollBy(0, 200); false }

    private fun MainActivity.list(): RecyclerView = page()!!.requireView().findViewById(R.id.rv_vertical)

    /** Taps the banner's picture in the row of the list that shows [text], scrolled to the top of the list */
    private fun MainActivity.tapBanner(text: String) {
        val row = list().let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.texts().contains(text) } }
        list().scrollBy(0, row.top)
        // the finger comes once the page is at rest: the scroll-to-top button the scroll shows grows from scale 0, and
        // Robolectric gives a view at scale 0 a touch anywhere on the page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.findViewById<View>(R.id.image).touch()
    }

    @Test
    fun tappingAProductCardTogglesItsHeartFromTheServer() {
        val activity = open()

        activity.list().findViewById<View>(R.id.image_button).performClick()

        waitUntil("the server's heart on the card") {
            val model = ViewModelProvider(activity.page()!!).get(CollectionViewModel::class.java).pageState.value
            model?.data?.feed?.get(1)?.layoutContent?.productsFeed?.first()?.button?.icon?.endsWith("heart-filled.png") == true
        }
        assertEquals(setOf("c1"), content.wishlist)

        // with the store out of reach, a tap leaves the page as it is
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.list().findViewById<View>(R.id.image_button).performClick()
        waitUntil("the failed request's end") { ShadowLog.getLogsForTag("Route").isNotEmpty() }
        assertTrue(activity.page() is CollectionFragment)
    }

    @Test
    fun theVideoBannerPlaysTheServersClip() {
        val activity = open()

        waitUntil("the video banner") { activity.list().showing("Behind the scenes") }
        waitUntil("the clip requested") {
            stub.backend.requestLog.any { it.startsWith("GET /video/summer.mp4") }
        }
        val player = activity.list().findPlayer()!!.player!!
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().contains("/video/summer.mp4"))
    }

    private fun View.findPlayer(): PlayerView? = if (this is PlayerView && player != null) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findPlayer() } }

    /** Opens the FLAMES game from its banner and types the two names; returns the game's sheet */
    private fun playFlames(yours: String, theirs: String): View {
        val activity = open()
        waitUntil("the FLAMES banner") { activity.list().showing("Play FLAMES") }
        activity.tapBanner("Play FLAMES")
        waitUntil("the FLAMES form") { activity.flames()?.view?.texts()?.contains("CALCULATE") == true }
        val sheet = activity.flames()!!.requireView()
        val yourName = sheet.findViewById<EditText>(R.id.title_input)
        val theirName = sheet.findViewById<EditText>(R.id.description_input)

        // each name is checked with the server when its field loses focus
        yourName.requestFocus()
        yourName.setText(yours)
        theirName.requestFocus()
        theirName.setText(theirs)
        yourName.requestFocus()
        return sheet
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun flamesTellsTheResultForTwoNames() {
        val sheet = playFlames("Asha", "Ravi")
        val calculate = sheet.findViewById<View>(R.id.button)
        val close = sheet.findViewById<View>(R.id.slot_1)
        assertTrue("the close at a button's size", close.width <= calculate.width && close.height <= calculate.height)
        val at = IntArray(2).also { calculate.getLocationOnScreen(it) }
        assertTrue("CALCULATE on screen", at[1] + calculate.height <= sheet.resources.displayMetrics.heightPixels)
        waitUntil("both names checked") { calculate.isEnabled }
        calculate.touch()

        val result = content.flames("Asha", "Ravi")
        waitUntil("the result") { sheet.texts().contains(result) }
        assertEquals(listOf("Asha" to "Ravi"), content.flamesPairs)
    }

    @Test
    fun aNameOfOneLetterKeepsTheGameClosed() {
        val sheet = playFlames("A", "Ravi")

        waitUntil("the server's answer") { sheet.texts().contains("Enter at least two letters") }
        assertFalse(sheet.findViewById<View>(R.id.button).isEnabled)
    }

    @Test
    fun theScreenTurningWhileTheGameIsOpenClosesIt() {
        val activity = open()
        waitUntil("the FLAMES banner") { activity.list().showing("Play FLAMES") }
        activity.tapBanner("Play FLAMES")
        waitUntil("the FLAMES sheet") { activity.flames()?.view != null }

        val turned = activity.turnScreen()

        waitUntil("the collection without the sheet") { turned.page() is CollectionFragment && turned.flames() == null }
    }

    private fun MainActivity.flames(): FlameBottomSheet? =
        page()!!.childFragmentManager.fragments.filterIsInstance<FlameBottomSheet>().firstOrNull()

    @Test
    fun aVerticalCenterLayoutFadesRowsByTheirDistanceFromItsMiddle() {
        val context = RuntimeEnvironment.getApplication()
        val rows = RecyclerView(context).apply {
            layoutManager = CenterTransformLayoutManager(context, RecyclerView.VERTICAL, false).apply {
                addTransformation(AlphaPageTransformer(endAlpha = 0f, startAlpha = 255f))
            }
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = 10
            }
            measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            layout(0, 0, 100, 300)
        }
        // three rows of 100 in 300: the second row sits in the middle
        assertEquals(1f, rows.findViewHolderForAdapterPosition(1)!!.itemView.alpha, 0.01f)

        // one row on, the third row sits there; the next step of the scroll fades by where the rows now are
        rows.scrollBy(0, 100)
        rows.scrollBy(0, 1)
        assertEquals(1f, rows.findViewHolderForAdapterPosition(2)!!.itemView.alpha, 0.01f)
    }
}
