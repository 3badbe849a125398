/*
 * Inflates data-binding layouts with the app theme and sets models on the bindings directly or
 * through the items' view holders. It then runs the main looper so pending bindings execute,
 * clicks views and checks which routes a recording Router received. Page routes are recorded as
 * "page:" plus the page id, and function routes as "function:" plus their action value.
 */
package com.lantetra.marche.databinding

import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.lantetra.R
import com.lantetra.marche.address.manageaddress.adapter.AlertPageItem
import com.lantetra.marche.collection.adapter.ProductsWithBannerItem
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.HelpCenterItem
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.network.models.payments.Payment
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.details.adapter.VariantStyleListItem
import com.lantetra.marche.generated.callback.ClickCallbackListener
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.payments.paymentinput.view.CodPaymentItem
import com.lantetra.marche.shared.view.pagetitle.SimplePageTitleItem
import com.lantetra.marche.shared.views.alert.model.AlertPageData
import com.lantetra.marche.shared.views.circular.CircularShape
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The data-binding layer as the app's items use it: inflate, bind a model, click through to the Router. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    /** A Router whose navigator records the routes it is handed, instead of MainActivity's navigation. */
    private class RecordingRouter : Router() {
        /**
         * Entries are appended in the order the navigator is called, so tests compare whole lists,
         * order included.
         */
        val routed = mutableListOf<String>()
        private val navigator = object : RouteListener {
            // Only the page id is kept; the attributes and parameters are dropped.
            override fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>) {
                routed += "page:$pageId"
            }

            // Function routes are told apart by their ACTION parameter; a back press, for example,
            // records "function:" followed by ActionType.BACK_PRESSED.value.
            override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
                routed += "function:" + parameters[ActionExtraKey.ACTION.value]
            }
        }

        /**
         * Routes reach routed only through this navigator; navigate is left doing nothing.
         */
        override fun getNavigator(): RouteListener = navigator
        override fun navigate(baseUrl: String?, sharedId: String?, attributes: MutableMap<String, Any>?) {}
    }

    /**
     * The theme wrapper gives the inflated views the app theme's attributes when they are built
     * from the layouts.
     */
    private val inflater =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * Bindings set on a binding are applied on the main looper; idle runs what is queued there so
     * that text and listeners are in place.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Both buttons link to store pages whose last path segment becomes the recorded page id:
     * addresses for the primary button and cart for the secondary.
     */
    private val alert = AlertPageData(
        title = Text("Delete address?", "#FF0000"),
        hypertext = null,
        primaryButton = Clickable("Delete", "https://www.store.example/shop/addresses", null),
        secondaryButton = Clickable("Keep", "https://www.store.example/shop/cart", null),
        text = null,
        description = "It cannot be undone.",
        image = null,
        closeIcon = null,
    )

    @Test
    fun anInflatedAlertShowsItsDataOnceTheLooperRuns() {
        val binding: DeleteAlertPopupBinding =
            DataBindingUtil.inflate(inflater, R.layout.delete_alert_popup, null, false)
        // DataBindingUtil returned the generated implementation class for this layout.
        assertTrue(binding is DeleteAlertPopupBindingImpl)

        binding.alertData = alert
        // Setting alertData only schedules the binding; the title stays empty until the looper
        // runs.
        assertEquals("", binding.titleView.text.toString())
        idle()

        assertEquals("Delete address?", binding.titleView.text.toString())
        // The title's "#FF0000" colour string is parsed into the text colour, which equals
        // Color.RED.
        assertEquals(Color.RED, binding.titleView.currentTextColor)
        assertEquals("It cannot be undone.", binding.messageView.text.toString())
        // The primary button's title binds to cancelButton and the secondary's to confirmButton.
        assertEquals("Delete", binding.cancelButton.text.toString())
        assertEquals("Keep", binding.confirmButton.text.toString())
    }

    @Test
    fun aClickOnAnAlertButtonRoutesItsLink() {
        val view = inflater.inflate(R.layout.delete_alert_popup, null, false)
        val router = RecordingRouter()
        // The view holder binds the item, which supplies both the alert data and the router; the
        // payload list is empty.
        AlertPageItem.AlertPageViewHolder(view).bindView(AlertPageItem(alert, router), emptyList())
        idle()

        val binding = DataBindingUtil.getBinding<DeleteAlertPopupBinding>(view)!!
        // The click listener is the generated callback, so a click goes through the binding to the
        // item's router.
        assertTrue(shadowOf(binding.cancelButton).onClickListener is ClickCallbackListener)
        binding.cancelButton.performClick()
        binding.confirmButton.performClick()

        // The order follows the clicks: the primary link first, then the secondary link.
        assertEquals(listOf("page:addresses", "page:cart"), router.routed)
    }

    @Test
    fun aTapOnAProductImageRoutesItsBannersLink() {
        val binding: BannerWithTitleBinding = DataBindingUtil.inflate(inflater, R.layout.psp_image_item, null, false)
        val router = RecordingRouter()
        // The link is the sixth constructor argument and every other field is null, so the click's
        // route depends on the link alone.
        binding.setBanner(BannerWithTitle(null, null, null, null, null, "https://www.store.example/shop/cart", null, null, null, null, null))
        binding.setRouter(router)
        idle()

        binding.image.performClick()
        assertEquals(listOf("page:cart"), router.routed)
    }

    @Test
    fun aHelpCentreItemShowsItsTextAndATapRoutesItsLink() {
        val binding: HelpCenterItemBinding = DataBindingUtil.inflate(inflater, R.layout.help_center_item, null, false)
        val router = RecordingRouter()
        // The third argument is the link; the second text is null here.
        binding.setHelpCenterItem(HelpCenterItem("Returns", null, "https://www.store.example/shop/cart"))
        binding.setRouter(router)
        idle()

        assertEquals("Returns", binding.title.text.toString())
        binding.title.performClick()
        assertEquals(listOf("page:cart"), router.routed)
    }

    @Test
    fun aHelpCentrePageRowShowsItsTextsAndATapRoutesItsLink() {
        val binding: HcItemPageItemBinding = DataBindingUtil.inflate(inflater, R.layout.hc_item_page_item, null, false)
        val router = RecordingRouter()
        binding.setItem(HelpCenterItem("Returns", "Within 30 days", "https://www.store.example/shop/cart"))
        binding.setRouter(router)
        idle()

        // The first constructor text lands in subtitle and the second in title.
        assertEquals("Returns", binding.subtitle.text.toString())
        assertEquals("Within 30 days", binding.title.text.toString())
        // The click target is the whole row, rootLayout, not one of its text views.
        binding.rootLayout.performClick()
        assertEquals(listOf("page:cart"), router.routed)
    }

    @Test
    fun theIncludedAppBarIsBoundFromThePageTitleAndRoutesBack() {
        // simple_page_title includes the app bar layout, whose binding is reached as
        // binding.appBar after the holder has bound the page title.
        val view = inflater.inflate(R.layout.simple_page_title, null, false)
        val router = RecordingRouter()
        SimplePageTitleItem.SimplePageTitleViewHolder(view).bindView(SimplePageTitleItem("My orders", router), emptyList())
        idle()

        val binding = DataBindingUtil.getBinding<SimplePageTitleBinding>(view)!!
        assertEquals("My orders", binding.titleView.text.toString())
        val appBar = binding.appBar
        assertTrue(appBar is AppBarBindingImpl)
        // The included layout's root sits directly inside the page title's root view.
        assertEquals(view, appBar.root.parent)

        appBar.iconButton.performClick()
        // The app bar's icon routes a back-pressed function, not a page.
        assertEquals(listOf("function:" + ActionType.BACK_PRESSED.value), router.routed)
    }

    @Test
    fun aProductsBannerWithNoProductsBindsAndATapOnItsProductGoesNowhere() {
        val view = inflater.inflate(R.layout.one_col_products_with_banner, null, false)
        val router = RecordingRouter()
        // A HomePageItem parsed from JSON whose productList is empty and which has no other
        // content.
        val data = Moshi.Builder().build().adapter(HomePageItem::class.java)
            .fromJson("""{"layoutType":"1-col-products-with-banner","layoutContent":{"productList":[]}}""")!!
        ProductsWithBannerItem.ProductsWithBannerViewHolder(view).bindView(ProductsWithBannerItem(data, router), emptyList())
        idle()

        DataBindingUtil.getBinding<OneColProductsWithBannerBinding>(view)!!.contentLayout.performClick()
        // With no products, binding does not throw and a tap on the content layout routes nothing.
        assertEquals(emptyList<String>(), router.routed)
    }

    @Test
    fun aSquareVariantRowShowsItsOptionCountOverItsTitle() {
        val view = inflater.inflate(R.layout.variant_style_list_item, null, false)
        // Two styles that differ only in their text.
        val styles = listOf("Blue", "Black").map { Style(false, null, "", Text(it, "#000000"), null) }
        VariantStyleListItem.VariantStyleListViewHolder(view, RecordingRouter(), CircularShape.SQUARE)
            .bindView(VariantStyleListItem(RecordingRouter(), CircularShape.SQUARE).addVariants(styles).setTitle("Colour"), emptyList())
        idle()

        val binding = DataBindingUtil.getBinding<VariantStyleListItemBinding>(view)!!
        // The title shows the number of variants, "2 options" for two styles, and the text passed
        // to setTitle appears in subtitleView.
        assertEquals("2 options", binding.titleView.text.toString())
        assertEquals("Colour", binding.subtitleView.text.toString())
    }

    @Test
    fun aCodRowWithAnEmptyDescriptionShowsNoText() {
        val view = inflater.inflate(R.layout.payment_cod_item, null, false)
        // The Payment's list argument is empty; binding still succeeds and the label ends up as
        // empty text.
        val cod = Payment("cod", emptyList(), null, null, true, null, null)
        CodPaymentItem.CodPaymentViewHolder(view).bindView(CodPaymentItem(cod), emptyList())
        idle()

        assertEquals("", DataBindingUtil.getBinding<PaymentCodItemBinding>(view)!!.paymentLabel.text.toString())
    }

    @Test
    fun aVideoBannerShowsItsTitleAndATapOnItsButtonRoutesTheButtonsLink() {
        val binding: VideoItemBinding = DataBindingUtil.inflate(inflater, R.layout.video_item, null, false)
        val router = RecordingRouter()
        // The title has no colour, and the button carries its own title and link.
        val item = Moshi.Builder().build().adapter(HomePageItem::class.java)
            .fromJson("""{"layoutType":"video","layoutContent":{"title":{"text":"New season"},
                "button":{"title":{"text":"Shop now"},"link":"https://www.store.example/shop/cart"}}}""")!!
        binding.setHomePageItem(item)
        binding.setRouter(router)
        idle()

        assertEquals("New season", binding.title.text.toString())
        // The tap routes the button's link, the only link in the item.
        binding.button.performClick()
        assertEquals(listOf("page:cart"), router.routed)
    }
}
