/*
 * Hosts every page of the app as fragments in one container and drives them from a view model that
 * publishes which page to show, menu entries, badge counts, snackbars, share requests and bottom
 * bar visibility. onCreate wires the view model to this activity's fragment manager and context,
 * hands the deep link from the launching intent to the view model and sets up notifications,
 * shortcuts and analytics. onResume then subscribes to the view model's live data, and each
 * emission lands in a handler here that edits the fragment back stack or the bottom navigation
 * bar. Router callbacks that reach the activity are forwarded to the view model's route listener,
 * except external links, which open outside the app. Bottom bar menu items use their list position
 * as item id, and navigation, selection and icon updates all rely on that.
 */
package com.lantetra.marche.main

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.analytics.AnalyticsTracker
import com.lantetra.marche.analytics.CrashlyticsProvider
import com.lantetra.marche.authentication.AuthManager
import com.lantetra.marche.core.database.NavigationMenuRepository
import com.lantetra.marche.core.image.ImageLoader
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.models.NavigationMenuItem
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteFunction
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.TransitionType
import com.lantetra.marche.databinding.MainNavigationBinding
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActivityResultCode
import com.lantetra.marche.main.model.BackStackType
import com.lantetra.marche.main.model.ItemBadge
import com.lantetra.marche.main.model.PageFragmentModel
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.main.model.SnackBarData
import com.lantetra.marche.payments.paymentinput.template.paytm.PaytmOrderPath
import com.lantetra.marche.shared.util.ContextProvider
import com.lantetra.marche.update.AppUpdateHelper
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.model.ActivityResult
import com.google.firebase.messaging.FirebaseMessaging

class MainActivity : AppCompatActivity(), RouterProvider,
    RouteListener {
    companion object {
        /**
         * Bottom bar icons by page id; updateMenuItems uses getValue, so an id missing here throws
         * and falls back to a blank placeholder icon.
         */
        private val pageIcons = mapOf(
            PageType.CP.pageId to R.drawable.ic_navigation,
            PageType.HP.pageId to R.drawable.ic_home,
            PageType.SP.pageId to R.drawable.ic_search,
            PageType.BP.pageId to R.drawable.ic_cart,
            PageType.UAP.pageId to R.drawable.ic_profile
        )
        /**
         * Shared across all instances. Written by screens through the setters below and by
         * updateCurrentPage when the back stack changes; read to choose which menu item to check
         * after the menu is rebuilt.
         */
        var currentPageId: String? = null
            private set
        /**
         * Filled from display metrics in onCreate, so these stay null until an instance of this
         * activity has been created.
         */
        var screenHeight: Int? = null
            private set
        var screenWidth: Int? = null
            private set

        /** Screens name their page id when they resume */
        fun setCurrentPageId(pageId: String?) {
            currentPageId = pageId
        }

        /**
         * Same effect as setCurrentPageId; only an alias.
         */
        fun updateCurrentPageId(pageId: String?) = setCurrentPageId(pageId)

        fun updateCurrentPage(pageId: String?) = setCurrentPageId(pageId)

        /** Pixel sizes of the screen, null until the first onCreate */
        val width: Int?
            get() = screenWidth
        val height: Int?
            get() = screenHeight

        /**
         * Same value as width; dialogWidth and dialogHeight below also return the stored screen
         * size unchanged.
         */
        fun storedWidth(): Int? = screenWidth

        fun dialogWidth(): Int? = screenWidth

        fun dialogHeight(): Int? = screenHeight
    }
    private lateinit var binding: MainNavigationBinding
    /**
     * Lazy so it is built on first use by the view model factory; it requires the application
     * object to be a Marche, otherwise the cast throws.
     */
    private val localStore: NavigationMenuRepository by lazy {
        NavigationMenuRepository((this.application as Marche).database.navigationMenuDao(), this)
    }
    val viewModel: MainViewModel by viewModels {
        MainViewModelFactory(localStore)
    }

    /**
     * True during the two seconds after a first back press on an empty back stack; the next press
     * in that window exits.
     */
    private var backPressed = false
    /**
     * Guards updateMenuItems against a rebuild starting while another is still running.
     */
    private var menuUpdating = false

    override fun getRouter(): Router = viewModel.pageRouter

    /**
     * Kept as fields so onResume passes the same instances each time; LiveData ignores a repeated
     * observe of the same observer with the same owner, so resuming again adds no duplicate.
     */
    private val pageFragmentObserver = Observer<PageFragmentModel> { pageFragment -> navigateToPage(pageFragment) }
    private val badgeObserver = Observer<ItemBadge> { badge -> updateBadge(badge) }
    private val snackbarObserver = Observer<SnackBarData> { data -> showSnackbar(data) }
    private val navVisibilityObserver = Observer<Boolean> { visible -> handleNavVisibility(visible) }
    private val menuItemsObserver = Observer<List<NavigationMenuItem>> { items -> updateMenuItems(items) }
    private val shareObserver = Observer<SnackBarData>{ data -> shareProduct(data) }

    /**
     * Uses index as both item id and order, so onNavItemSelected and setMenuItemIcon can map an
     * item back to its position in the navigation list.
     */
    private fun addMenuItem(index: Int, count: Int, icon: Drawable?) {
        // Once the menu holds maxItemCount items further entries are silently dropped.
        if (binding.bottomNavigation.menu.size() >= binding.bottomNavigation.maxItemCount) return
        val item = binding.bottomNavigation.menu.add(0, index, index, getString(R.string.app_name))
        item.icon = icon
        item.title = "Storefront"

        // A count of zero or less removes any badge; for example count 3 shows a badge reading 3,
        // offset 25 down and 10 across.
        if (count <= 0) binding.bottomNavigation.removeBadge(item.itemId) else {
            val badge = binding.bottomNavigation.getOrCreateBadge(item.itemId)
            badge.setBackgroundColor(ContextCompat.getColor(this, R.color.accent))
            badge.setBadgeTextColor(Color.WHITE)
            badge.setNumber(count)
            badge.setVerticalOffset(25)
            badge.setHorizontalOffset(10)
        }
    }

    /**
     * Reads the page id stored in the fragment's arguments; a null fragment or missing argument
     * sets the shared id to null and checks nothing.
     */
    private fun updateCurrentPage(currentFragment: Fragment?) {
        currentPageId = currentFragment?.arguments?.getString("pageId")
        checkMenuItem(currentPageId)
    }

    /**
     * Matches by list position: if "sp" is the third navigation item, menu item 2 is checked. A
     * menu shorter than the list makes getItem throw, and that exception is swallowed.
     */
    private fun checkMenuItem(pageId: String?) {
        viewModel.navigationItems.value?.forEachIndexed { index, item ->
            if (item.id == pageId) {
                try {
                    binding.bottomNavigation.menu.getItem(index).isChecked = true
                } catch (e: Exception) { }
            }
        }
    }

    private fun requestNotificationPermission() {
        // Registered on every call; this is called from onCreate, before the activity is started,
        // which the result API requires.
        val requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                onPermissionResult(isGranted)
            }
        when{
            // Already granted means nothing to do; otherwise the runtime request is only made on
            // API 33 and up.
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED -> {
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {

                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

    }

    /**
     * Runs on each onCreate but creates the channel only when none with this id exists, since
     * channels are needed only from API 26.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Check if channel already exists
            if (notificationManager.getNotificationChannel("4331") == null) {
                val name = getString(R.string.channel_name)
                val descriptionText = getString(R.string.channel_description)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel("4331", name, importance).apply {
                    description = descriptionText
                }
                notificationManager.createNotificationChannel(channel)
            }
        }
    }




    /**
     * Precedence, lowest to highest: the intent's data URI, a "deeplink" query parameter inside
     * that URI, then a "deeplink" string extra. For example data x?deeplink=y yields y, and a
     * "deeplink" extra z replaces either with z.
     */
    private fun parseDeepLink(): Uri? {
        var deepLink: Uri? = null
        if (intent.data != null) {
            val innerDeeplink = intent.data!!.getQueryParameter("deeplink")
            if (innerDeeplink != null) deepLink = Uri.parse(innerDeeplink)
            else deepLink = intent.data
        }
        if (intent.extras != null && intent.extras!!.getString("deeplink") != null) {
            deepLink = Uri.parse(intent.extras!!.getString("deeplink"))
        }
        return deepLink
    }

    private fun handleNavVisibility(visible: Boolean) {
        if (visible) showBottomNav()
        else hideBottomNav()
    }

    /**
     * The end action runs only if the slide completes, so a show started first cancels it.
     */
    private fun hideBottomNav() {
        // Moving down by its own height slides it fully off-screen; once there it is gone, so the page
        // takes its room.
        binding.bottomNavigation.animate().translationY(binding.bottomNavigation.height.toFloat())
            .withEndAction { binding.bottomNavigation.visibility = View.GONE }
    }

    private fun showBottomNav() {
        // Made visible before the slide back so the bar is drawn while it moves up to its resting
        // position.
        binding.bottomNavigation.visibility = View.VISIBLE
        // A hide in the same turn has not started its slide yet; its end action would set the bar GONE after this.
        binding.bottomNavigation.animate().translationY(0f).withEndAction(null)
    }

    /**
     * Shares the "link" parameter as plain text through the system chooser; a missing link puts
     * null text into the intent.
     */
    private fun shareProduct(data: SnackBarData){
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, data.parameters["link"])
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, "Share product")
        startActivity(shareIntent)
    }
    /**
     * Adds one menu item per navigation entry and checks the current page, or home when no page is
     * set, after the last one. An empty list adds nothing and leaves menuUpdating unchanged.
     */
    private fun updateMenuItems(items: List<NavigationMenuItem>) {
        val size = binding.bottomNavigation.menu.size()
        if (size > binding.bottomNavigation.maxItemCount || menuUpdating) return
        items.forEachIndexed { index, menuItem ->
            menuUpdating = true
            // An id absent from pageIcons makes getValue throw; the catch turns that into null,
            // which becomes a blank 24x24 bitmap so the item still has an icon.
            var drawable = try {
                ContextCompat.getDrawable(this, pageIcons.getValue(menuItem.id))
            } catch (ex: Exception) {
                null
            }
            val count = menuItem.count
            drawable = drawable ?: BitmapDrawable(resources, Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888))
            addMenuItem(index, count, drawable)
            // On the last entry, for example index 4 of 5 items, the selection is applied and the
            // guard released.
            if (index + 1 == items.size) {
                val pageId = currentPageId ?: PageType.HP.pageId
                checkMenuItem(pageId)
                menuUpdating = false
            }
            // Requests the remote icon; when it arrives it replaces the local drawable on the item
            // whose id is index. The third argument is 80 for the "cp" entry and 40 for all
            // others. Failures keep the local icon.
            ImageLoader.loadBitmapAsync(
                menuItem.icon, 80, if (menuItem.id == "cp") 80 else 40,
                object : ImageLoader.BitmapCallback {
                    override fun onSuccess(bitmap: Bitmap?) {
                        setMenuItemIcon(index, BitmapDrawable(resources, bitmap))
                    }

                    override fun onError() { }
                })
        }
    }

    private fun clearBackPressed(){
        backPressed = false
    }

    /**
     * The item id is the entry's list position, so it indexes navigationItems directly; an
     * out-of-range id or missing list routes a null link.
     */
    private fun onNavItemSelected(item: MenuItem): Boolean {
        viewModel.pageRouter.route(viewModel.navigationItems.value?.getOrNull(item.itemId)?.link)
        return true
    }

    /**
     * The fragment now in the container defines the current page, which keeps the bottom bar
     * selection in step when pages are popped.
     */
    private fun onBackStackChanged() {
        updateCurrentPage(supportFragmentManager.findFragmentById(R.id.container))
    }

    private fun onPermissionResult(isGranted: Boolean) { }

    /**
     * The snackbar button routes through the router carried in the data, using its "buttonLink"
     * parameter.
     */
    private fun onSnackbarAction(data: SnackBarData, v: View){
        data.stateUpdater.route(data.parameters["buttonLink"])
    }

    private fun handleDeepLink(){
        viewModel.handleDeepLink(parseDeepLink())
    }

    /**
     * Builds one transaction whose back stack handling depends on the model's back stack type,
     * then always replaces the container's fragment with the model's page, tagged with its page
     * id.
     */
    private fun navigateToPage(pageFragment: PageFragmentModel){
        Log.e("TEST PAGE",pageFragment.pageId)
        supportFragmentManager.beginTransaction().apply {
            when (pageFragment.backStackType) {
                BackStackType.ADD -> {
                    when (pageFragment.transition) {
                        TransitionType.AUTO -> setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right
                        )
                        TransitionType.SHARED_TRANSITION -> {
                            // Takes the first fragment the manager holds as the page being left;
                            // it must be a BasePageFragment that offers a shared view.
                            supportFragmentManager.fragments.firstOrNull()?.let { currentFragment ->
                                if (currentFragment is BasePageFragment) {
                                    currentFragment.sharedElementView()?.let { view ->
                                        setReorderingAllowed(true).addSharedElement(view, view.transitionName)
                                        // The new page receives the shared view's transition name,
                                        // the old page's view_data and the view's pixel size. If
                                        // the new page has no arguments bundle, these puts do
                                        // nothing.
                                        pageFragment.page.arguments?.putString(
                                            resources.getString(R.string.iv_transition_name),
                                            view.transitionName,
                                        )
                                        pageFragment.page.arguments?.putString(
                                            "view_data",
                                            currentFragment.arguments?.getString(
                                                "view_data",
                                            ),
                                        )
                                        pageFragment.page.arguments?.putInt("height", view.height)
                                        pageFragment.page.arguments?.putInt("width", view.width)
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                    // Back stack entries are named by page id so REMOVE_AND_ADD can later pop back
                    // to them by name.
                    addToBackStack(pageFragment.pageId)
                }
                BackStackType.REMOVE_AND_ADD -> {
                    // Flag 1 is the inclusive pop: with entries a, b, c and page id b, both b and
                    // c are removed and the new b is added on top of a. The pop is queued before
                    // this transaction commits, so it runs first.
                    supportFragmentManager.popBackStack(pageFragment.pageId, 1)
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right
                    )
                    addToBackStack(pageFragment.pageId)
                }
                BackStackType.CLEAR_NON -> {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        // Pops inclusively from the first entry, emptying the whole back stack.
                        // Nothing is added back here, so the new page becomes the root and back
                        // from it exits.
                        supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).id, 1)
                    }
                    // Enter and exit animations are reversed relative to the other cases, so the
                    // page slides in from the left.
                    setCustomAnimations(
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_right
                    )
                }
                BackStackType.CLEAR_ADD -> {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        // Clears the stack like CLEAR_NON, but the new page is then recorded, so
                        // back returns to the root fragment.
                        supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).id, 1)
                    }
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right
                    )
                    addToBackStack(pageFragment.pageId)
                }
            }
        }.replace(
            R.id.container,
            pageFragment.page,
            pageFragment.pageId,
        ).commit()

        // Runs after the commit is queued; only the five bottom bar page types change the checked
        // item.
        updateMenuSelection(pageFragment.pageId)
        // Called last, once the transaction is committed and the menu selection updated.
        pageFragment.markDataHandled()
    }

    private fun updateBadge(itemBadge: ItemBadge){
        // Here index is a menu item id, which equals the navigation list position. Zero or less
        // removes the badge.
        if (itemBadge.count <= 0) binding.bottomNavigation.removeBadge(itemBadge.index) else {
            val badge = binding.bottomNavigation.getOrCreateBadge(itemBadge.index)
            badge.setBackgroundColor(ContextCompat.getColor(this, R.color.accent))
            badge.setBadgeTextColor(Color.WHITE)
            badge.setNumber(itemBadge.count)
            badge.setVerticalOffset(25)
            badge.setHorizontalOffset(10)
        }
    }

    /**
     * Looks the item up by id, which is its list position; a menu not yet holding that item makes
     * this a no-op.
     */
    private fun setMenuItemIcon(index: Int, icon: Drawable) {
        binding.bottomNavigation.menu.findItem(index)?.icon = icon
    }

    private fun updateMenuSelection(pageId: String){
        if (pageId == PageType.HP.pageId || pageId == PageType.UAP.pageId ||
            pageId == PageType.CP.pageId || pageId == PageType.SP.pageId) {
            checkMenuItem(pageId)
        }else if(pageId == PageType.BP.pageId){
            checkMenuItem(pageId)
        }
    }

    private fun showSnackbar(data: SnackBarData) {
        // Without a "text" parameter no snackbar is built and every later step is skipped by the
        // null checks.
        val snackbar = data.parameters["text"]?.let {
            Snackbar.make(window.decorView, it, Snackbar.LENGTH_LONG) }

        val snackView: View? = snackbar?.view

        val params = snackView?.layoutParams as FrameLayout.LayoutParams?

        if (params != null) {
            // Moves the snackbar from the bottom to the top, 16 pixels below the top of the
            // visible frame; for example, with a 63 pixel status bar the top margin becomes 79.
            params.gravity = Gravity.TOP
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            params.topMargin = rect.top + 16
            snackView?.background = ResourcesCompat.getDrawable(resources, R.drawable.snackbar_background, null)
        }

        snackView?.layoutParams = params

        snackbar?.setAction(data.parameters["buttonText"], { v -> onSnackbarAction(data, v) })
        snackbar?.setBackgroundTint(Color.parseColor("#474747"))
        snackbar?.show()
    }

    override fun onFunction(function: RouteFunction) {
        viewModel.routeListener.onFunction(function)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the in-app update flow; a failed update starts AppUpdateHelper again.
        if (requestCode == ActivityResultCode.APP_UPDATED_CODE.value) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Log.e("TEST", "Update flow failed! Result code: $requestCode")
                }
                Activity.RESULT_CANCELED -> {
                    Log.e("TEST", "Update Canceled!")
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    Log.e("TEST", "Update flow failed! Result code: $requestCode")
                    AppUpdateHelper.init(this)
                }
            }
        }
        // A result with data under the payment request code routes to the path built by the order
        // path builder.
        if(requestCode == ActivityResultCode.PAYTM_RESULT_CODE.value && data != null){
            router.route(PaytmOrderPath.instance.buildCspPath())
        }
    }

    override fun onBackPressed() {
        // With pages on the stack the top page is dismissed in the view model and then popped by
        // the system handling.
        if(supportFragmentManager.backStackEntryCount > 0){
            viewModel.dismissTopPage()
            super.onBackPressed()
        }else{
            // First press only warns; a second press within two seconds exits
            if (!backPressed) {
                backPressed = true
                Toast.makeText(this, "Tap back again to exit.", Toast.LENGTH_SHORT).show()
                // The delayed reset makes the window two seconds; a press after it just warns
                // again.
                Handler().postDelayed({ clearBackPressed() }, 2000)
            }else{
                viewModel.dismissTopPage()
                super.onBackPressed()
            }
        }
        // When nothing is left on the back stack the home item is checked.
        if(supportFragmentManager.backStackEntryCount <= 0) checkMenuItem(PageType.HP.pageId)
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun createShortcuts(){
        val shortcutManager = getSystemService(ShortcutManager::class.java)

        val shopNow = ShortcutInfo.Builder(this, "hp")
        shopNow.setShortLabel("Shop Now")
        shopNow.setShortLabel("Shop Now")
        try {
            // An icon resource that cannot be used leaves the shortcut without an icon instead of
            // failing.
            shopNow.setIcon( Icon.createWithResource(this, R.drawable.ic_home))
        }catch (ex:Exception){}

        val intent = Intent("android.intent.action.MAIN", Uri.parse("https://www.store.example/hp?refresh=true&transient=false&transition=auto&popup=false"),this ,MainActivity::class.java)
        // Replaces the intent's flags, so opening the shortcut clears the existing task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK


        shopNow.setIntent(intent)

        val shortcut = shopNow.build()
        shortcutManager.dynamicShortcuts = listOf(shortcut)
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        // The binding must exist before any handler touches the bottom bar or progress bar.
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity)
        AppUpdateHelper.init(this)
        AnalyticsTracker.initialize(this)
        // Identifies the user to the analytics tracker once the user id is known, then fetches the
        // user's info through the API service.
        AuthManager.whenUserIdReady { userId ->
            AnalyticsTracker.mixPanelAnalytics.identify(userId)
            AnalyticsTracker.mixPanelAnalytics.fetchUserInfo(ApiClient.apiService)
        }
        createNotificationChannel()
        // The fragment manager and this activity as context are handed to the view model before
        // the deep link is handled below.
        viewModel.apply {
            fragmentManager = supportFragmentManager
            activityProvider = object : ContextProvider() {
                override fun getContext(): Context = this@MainActivity
            }
        }

        handleDeepLink()

        // Gives the API client the same router the activity exposes through getRouter.
        ApiClient.stateUpdater = viewModel.pageRouter

        binding.bottomNavigation.setOnNavigationItemSelectedListener { onNavItemSelected(it) }

        supportFragmentManager.addOnBackStackChangedListener { onBackStackChanged() }

        screenHeight = resources.displayMetrics.heightPixels
        screenWidth = resources.displayMetrics.widthPixels


        // The progress bar is hidden both through a route and directly on the view.
        router.route(ProgressBarVisibilityRoute(false).toRouteString())

        binding.progressBar.visibility = View.GONE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            createShortcuts()
        }
        // Reports notification opens. Bundle.getLong returns 0 for a missing key, so an intent
        // with other extras still submits an open task with zero ids.
        val extras = intent.extras
        if (extras != null) {
            try {
                val campaignId = extras.getLong("campaignId")
                val organizationId = extras.getLong("organizationId")

                Log.d("campaignId is ", "$campaignId")
                Log.d("organizationId is ", "$organizationId")

                val openTask = com.fennemex.sdk.tasks.FcmOpenTask(campaignId, organizationId)
                openTask.submit()
            } catch (e: Exception) { }
        }

        FirebaseMessaging.getInstance()
            .subscribeToTopic("general")

        if (intent != null) {
            // An "id" extra names a notification to cancel on launch; -1 means the extra is
            // absent.
            val cancelId = intent.getIntExtra("id", -1)
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && cancelId != -1) {
                val notificationManager =
                    getSystemService(NotificationManager::class.java)
                notificationManager.cancel(cancelId)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestNotificationPermission()
        }

    }

    /**
     * The install listener is active only while the activity is resumed; onResume registers it
     * again.
     */
    override fun onPause(){
        super.onPause()
        AppUpdateHelper.unregisterInstallListener()
    }

    override fun onResume() {
        super.onResume()
        // The update check runs on every resume, not just at launch.
        AppUpdateHelper.registerInstallListener()
        AppUpdateHelper.checkResumeUpdate(this)

        viewModel.currentPageLiveData.observe(this, pageFragmentObserver)
        viewModel.navigationItems.observe(this, menuItemsObserver)
        viewModel.cartCountLiveData.observe(this, badgeObserver)
        viewModel.snackBarLiveData.observe(this, snackbarObserver)
        viewModel.pageStateLiveData.observe(this, navVisibilityObserver)
        viewModel.shareProductLiveData.observe(this, shareObserver)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // Saves the top fragment's page id as a deep link URL under "deepLink".
        supportFragmentManager.fragments.firstOrNull()?.arguments?.getString("pageId")?.let {
            outState.putString("deepLink", "https://api.storefront.example//$it")
        }
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
        viewModel.routeListener.onStateUpdate(id, stateUpdater, parameters)
    }

    override fun onPage(pageId: String, attr: PageAttributes?, parameters: HashMap<String, String>) {
        // External links open in another app from the LOCAL_PATH parameter; when no app can handle
        // the URI the error and path go to the crash log.
        if(PageType.EXTERNAL_LINK.pageId == pageId){
            try{
                val intentWeb = Intent(Intent.ACTION_VIEW, Uri.parse(parameters[ActionExtraKey.LOCAL_PATH.value]))
                startActivity(intentWeb)
            }catch ( e: ActivityNotFoundException) {
                CrashlyticsProvider.getInstance().log(e.message + "path:" + parameters[ActionExtraKey.LOCAL_PATH.value])
            }
        }else{
            // Every other page is resolved by the view model's listener, which ends in a page
            // model that navigateToPage shows.
            viewModel.routeListener.onPage(pageId, attr, parameters)
        }
    }
}
