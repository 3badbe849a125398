package com.lantetra.marche.payments

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import com.lantetra.marche.address.manageaddress.ManageAddressFragment
import com.lantetra.marche.bharatx.WebPageFragment
import com.lantetra.marche.checkoutstatus.CheckoutStatusFragment
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.paymentprocessing.PaymentProcessingFragment
import com.lantetra.marche.stub.PaymentArea
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.deliverHere
import com.lantetra.marche.testing.signInWithAddress
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.scrollTo
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.turnScreen
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Placing the order from the order summary with the payment method chosen before (the query the payment
 * selection and input pages leave), through each gateway, to the checkout status page; the delivery address is
 * chosen first on the addresses page that checkout opens.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutPaymentTest {
    @get:Rule
    val stub = StandInBackendRule()

    /**
     * Reassigned by placeOrder and by the screen-turn test, which swaps in the rebuilt activity;
     * the helpers read whichever activity is current.
     */
    private lateinit var activity: MainActivity
    private val payment get() = stub.backend.payment

    /**
     * Runs before each test: the bag gets one item at 499 against an MRP of 599, and a user with
     * an address is signed in.
     */
    @Before
    fun fillTheBag() {
        stub.backend.bag.add("case-1", "Phone case", price = 499, mrp = 599)
        stub.backend.signInWithAddress()
    }

    /**
     * Chooses the address on the addresses page that checkout opens, opens the order summary with the chosen method's
     * query (as the payment pages leave it) and taps PLACE ORDER
     */
    private fun placeOrder(query: String) {
        // Starts on the addresses link rather than going through the bag, then chooses the address
        // there.
        activity = startApp("https://www.store.example/map?f=get")
        activity.deliverHere()
        // Kept so the wait below can tell the newly routed order summary from the page that
        // delivering left on screen; without it, PLACE ORDER could be tapped on that earlier page,
        // which lacks the payment query.
        val summary = activity.page()
        activity.router.route("/osp?$query")
        waitUntil("the order summary's button") { activity.page() !== summary && activity.page()?.view?.texts()?.contains("PLACE ORDER") == true }
        activity.page()!!.requireView().withText("PLACE ORDER").performClick()
    }

    private fun checkoutStatus(): List<String> {
        // The three prefixes cover a confirmed order, a failed payment and a pending one, so one
        // wait serves every outcome.
        waitUntil("the checkout status") { activity.page() is CheckoutStatusFragment && activity.page()!!.requireView().texts().any { it.startsWith("Your order") || it.startsWith("The payment") || it.startsWith("We are waiting") } }
        return activity.page()!!.requireView().texts()
    }

    /**
     * single() throws when the backend holds no order or more than one.
     */
    private fun order(): PaymentArea.Order = payment.orders.values.single()

    @Test
    fun cashOnDeliveryConfirmsTheOrder() {
        // Read before placing, because the bag is emptied once the order is confirmed, as the last
        // assertion checks.
        val total = stub.backend.bag.total
        placeOrder("action=cod&local=localTitle~COD")

        val status = checkoutStatus()
        assertEquals("COD", order().mode)
        assertEquals(total, order().amount)
        assert(status.contains("Your order ${order().id} is confirmed"))
        assertEquals(0, stub.backend.bag.count)
    }

    @Test
    fun aCardPaidThroughPayUConfirmsTheOrder() {
        // The card rides in the local query as comma-separated key~value pairs with %20 for
        // spaces; the order must end up PAID.
        placeOrder("action=card&pay=411111&local=cardNo~4111%201111%201111%201111,cvv~123,expDate~12__2035,name~Asha%20Rao,localTitle~CARD,localValue~411111XXXXXXXX")

        assert(checkoutStatus().contains("Your order ${order().id} is confirmed"))
        assertEquals(PaymentArea.Status.PAID, order().status)
        // the status page shows the method as the app handed it to PayU
        activity.scrollTo("CC")
    }

    @Test
    fun aDeclinedCardLeavesTheOrderUnpaid() {
        // Same form as the confirmed card but with another number and pay value; only the status
        // page's failure heading is checked.
        placeOrder("action=card&pay=400000&local=cardNo~4000%200000%200000%200002,cvv~123,expDate~12__2035,name~Asha%20Rao,localTitle~CARD,localValue~400000XXXXXXXX")

        assert(checkoutStatus().contains("The payment for order ${order().id} did not go through"))
    }

    @Test
    fun netBankingPaysThroughPayU() {
        // The case and two pairs of shoes make 499 + 2 × 549 = 1597, and the bag's first coupon is
        // applied before checkout.
        stub.backend.bag.add("shoe-1", "Running shoes", price = 549, mrp = 799, quantity = 2)
        stub.backend.bag.appliedCoupon = stub.backend.bag.coupons.first()
        placeOrder("action=nb&code=HDFC&pay=NetBanking&local=code~HDFC,localValue~HDFC%20Bank")

        assert(checkoutStatus().contains("Your order ${order().id} is confirmed"))
        // its lines are written as the bag writes money: the shoes' ₹1,098 and the coupon's 10% off ₹1,597
        activity.scrollTo("₹1,098")
        // 10% of 1597 is 159.7 and the line must read -₹159, so the shown discount drops the
        // fraction.
        activity.scrollTo("-₹159")
        activity.scrollTo("NB")
    }

    @Test
    fun aLinkAskingForNoPaymentPlacesTheBagCashOnDelivery() {
        // Only action=digital, with no method details; the order is still recorded as COD.
        placeOrder("action=digital")

        checkoutStatus()
        assertEquals("COD", order().mode)
    }

    @Test
    fun aBagTheGiftCardCoversIsConfirmedWithoutPayment() {
        // With the bag's first gift card redeemed, the local query carries only a title and the
        // order is recorded as digital with amount 0.
        stub.backend.bag.redeemedCard = stub.backend.bag.giftCards.first()
        placeOrder("local=localTitle~Gift%20card")

        assert(checkoutStatus().contains("Your order ${order().id} is confirmed"))
        assertEquals(listOf("digital", 0), listOf(order().mode, order().amount))
    }

    @Test
    fun paytmPaysTheOrder() {
        placeOrder("action=paytm&code=PAYTM&pay=Paytm&local=code~PAYTM,localValue~Paytm")

        assert(checkoutStatus().contains("Your order ${order().id} is confirmed"))
        assertEquals("PAYTM", order().mode)
    }

    @Test
    fun credPayWaitsForTheAppThenShowsTheStatus() {
        placeOrder("action=credpay&code=CRED&pay=credpay&local=code~CRED,localValue~CRED%20pay")

        // This action does not confirm at once: the app shows a waiting page whose fragment holds
        // the tracking id used below.
        waitUntil("the waiting page") { activity.page() is PaymentProcessingFragment && activity.page()!!.requireView().texts().contains("Waiting for your payment") }
        // the bag changes while the payment waits: the order records the lines it was made of
        stub.backend.bag.add("mug-1", "Mug", price = 299, mrp = 299)
        // The approval goes through the backend's payment area with that tracking id, and the
        // status page follows.
        payment.credApprove((activity.page() as PaymentProcessingFragment).trackingId)

        assert(checkoutStatus().contains("Your order ${order().id} is confirmed"))
        assertEquals(listOf("Phone case"), stub.backend.orders.orders.single().items.map { it.name })
    }

    @Test
    fun anUnapprovedCredPaymentIsPendingWhenTheTimeRunsOut() {
        placeOrder("action=credpay&code=CRED&pay=credpay&local=code~CRED,localValue~CRED%20pay")
        waitUntil("the waiting page") { activity.page() is PaymentProcessingFragment && activity.page()!!.requireView().texts().contains("Waiting for your payment") }

        // Advances the main looper's clock by 600 seconds without an approval, so delayed work
        // that the waiting page posted within that span runs; the status must then read as
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600))

        assert(checkoutStatus().contains("We are waiting for the payment of order ${order().id}"))
    }

    @Test
    fun withTheCredAppInstalledItsCheckoutOpensWhileThePageWaits() {
        val credCheckout = ComponentName("com.dreamplug.androidapp", "com.dreamplug.androidapp.Checkout")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(credCheckout)
            addIntentFilterForActivity(credCheckout, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("credpay")
                addDataAuthority("checkout", null)
            })
        }
        placeOrder("action=credpay&code=CRED&pay=credpay&local=code~CRED,localValue~CRED%20pay")

        // peek leaves the started activity queued; the next line takes it off to check its request
        // code and its data, which must carry the order's token as trackingId.
        waitUntil("the CRED app") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(11, started.requestCode)
        assertEquals("credpay://checkout?trackingId=${order().token}", started.intent.dataString)
        waitUntil("the waiting page") { activity.page() is PaymentProcessingFragment }
    }

    /** On the BharatX dialog's checkout page the user taps PAY: the page posts its form, and the web view follows the answer's redirect back to the app */
    private fun payOnTheCheckoutPage(dialog: WebPageFragment) {
        waitUntil("its page") { dialog.view != null }
        val web = dialog.requireView() as WebView
        // A Robolectric web view records the URL it is told to load without fetching it, so the
        // test reads the page over HTTP itself; the URL must name the order id.
        val page = shadowOf(web).lastLoadedUrl
        assertEquals("${stub.backend.baseUrl}bharatx/checkout?oid=${order().id}", page)
        // Takes the hidden token field's value from the page's HTML; the !! fails the test if the
        // page has none.
        val token = Regex("name=\"token\" value=\"([^\"]+)\"").find(URL(page).readText())!!.groupValues[1]
        // Redirects are turned off so the answer's Location header can be read rather than
        // followed.
        val post = (URL(page).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false; requestMethod = "POST"; doOutput = true }
        post.outputStream.use { it.write("token=$token&decision=pay".toByteArray()) }
        // Location may be relative, so it is resolved against the checkout page's URL.
        val next = Uri.parse(URL(URL(page), post.getHeaderField("Location")).toString())
        // Hands the redirect to the app's WebViewClient as a main-frame redirect, so the app's own
        // handling of the return link runs.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = next
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    @Test
    fun bharatXPaysTheOrderOnItsCheckoutPage() {
        placeOrder("action=bharatx&code=BHARATX&pay=bharatx&local=code~BHARATX,localValue~BharatX%20pay%20later")

        // The dialog may show up among the activity's fragments or under the tag bharatx among the
        // current page's child fragments.
        waitUntil("the BharatX checkout") { activity.supportFragmentManager.fragments.any { it is WebPageFragment } || activity.page()?.childFragmentManager?.findFragmentByTag("bharatx") != null }
        payOnTheCheckoutPage(activity.supportFragmentManager.findFragmentByTag("bharatx") as WebPageFragment)

        assert(checkoutStatus().contains("Your order ${order().id} is confirmed"))
        assertEquals(PaymentArea.Status.PAID, order().status)
    }

    @Test
    fun bharatXPaysTheOrderWhenTheScreenTurnsOnItsCheckoutPage() {
        placeOrder("action=bharatx&code=BHARATX&pay=bharatx&local=code~BHARATX,localValue~BharatX%20pay%20later")
        waitUntil("the BharatX checkout") { activity.supportFragmentManager.findFragmentByTag("bharatx")?.view != null }

        // turnScreen returns the rebuilt activity. The field is reassigned so that later helpers
        // read it, and the dialog is then looked up again by its tag in that activity.
        activity = activity.turnScreen()
        // the rebuilt activity routes its launch link again
        waitUntil("the link routed again") { activity.page() is ManageAddressFragment }
        payOnTheCheckoutPage(activity.supportFragmentManager.findFragmentByTag("bharatx") as WebPageFragment)

        assert(checkoutStatus().contains("Your order ${order().id} is confirmed"))
    }

    @Test
    fun withTheStoreOutOfReachTheWaitingPageSaysWhy() {
        activity = startApp()
        // Moves the API client to loopback port 1 after start-up; the waiting page, routed with a
        // made-up tracking id, must show a failure naming that host and port.
        ApiClient.saveBaseUrl("http://127.0.0.1:1/")
        activity.router.route("/payment-processing?trackingId=t1")

        waitUntil("the failure") { activity.page() is PaymentProcessingFragment && activity.page()!!.view?.texts()?.any { "127.0.0.1:1" in it } == true }
    }
}
