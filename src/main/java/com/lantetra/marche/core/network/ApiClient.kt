package com.lantetra.marche.core.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lantetra.marche.analytics.AnalyticsTracker
import com.lantetra.marche.analytics.CrashlyticsProvider
import com.lantetra.marche.analytics.getIsoDate
import com.lantetra.marche.authentication.AuthManager
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.RouteFunction
import com.lantetra.marche.core.router.Router
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Top-level API client holding a singleton instance of API service exposing endpoints.
 */
object ApiClient {
    /**
     * Assigned only by init; reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiService: ApiService

    @JvmName("apiService")
    fun getApiService(): ApiService = apiService

    /**
     * Must be set before any ApiCallback gets a response, because 401 handling and redirects both
     * route through it.
     */
    lateinit var stateUpdater: Router

    /**
     * Volatile so callers that check it outside the lock, such as LoginHelper, see the value
     * written inside init.
     */
    @Volatile
    var isInitialized = false
        private set

    private fun createOkHttpClient(context: Context): OkHttpClient {
        // Application interceptors run in the order added, so RetryInterceptor is innermost.
        // Headers, auth and guest id are added once, and Chucker records one exchange per call
        // rather than one per retry.
        return OkHttpClient.Builder()
            .cache(Cache(context.cacheDir, 8L * 1024 * 1024)) // 8 MB cache
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(AuthInterceptor(context))
            .addInterceptor(GuestIdInterceptor())
            .addInterceptor(ChuckerSetup(context).getInterceptor())
            .addInterceptor(RetryInterceptor()) // Add the custom retry interceptor
            .build()
    }

    private lateinit var client: OkHttpClient

    /**
     * Retrofit calls back on the main thread only where the VM is Dalvik; the executor makes that
     * explicit, so callbacks touch LiveData and views on the main thread wherever the app runs.
     */
    private fun createApiService(baseUrl: String): ApiService {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .callbackExecutor { r -> Handler(Looper.getMainLooper()).post(r) }
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Stores the base URL that init reads and points apiService at it at once.
     */
    @Synchronized
    fun saveBaseUrl(baseUrl: String) {
        PreferenceStore.saveBaseUrl(baseUrl)
        apiService = createApiService(baseUrl)
    }

    @Synchronized
    fun init(context: Context) {
        // Together with Synchronized this makes repeat calls a no-op, so apiService is built once
        // per process.
        if (!isInitialized) {
            // Init authManager
            AuthManager.initAsync(context)

            val baseUrl = PreferenceStore.getBaseUrl() ?: ApiService.Environment.PRODUCTION.getEndpoint()
            client = createOkHttpClient(context)
            apiService = createApiService(baseUrl)

            // Set last, so the flag is true only after apiService has been assigned.
            isInitialized = true
        }
    }

    /**
     *  Callback receiving onSuccess, onFailure calls from `Retrofit` Service interface
     */
    abstract class ApiCallback<T> : Callback<T> {
        /**
         * The caller hears of the failure first. Any exception thrown while recording it is
         * swallowed so it cannot escape the callback.
         */
        override fun onFailure(call: Call<T>, t: Throwable) {
            // This is where network/timeout/DNS based errors are caught and have to be handled
            onError(null, Error(title = t.localizedMessage))

            try {
                with(CrashlyticsProvider) {
                    crashlytics.recordException(t)
                    crashlytics.setCustomKey("iso-date", getIsoDate())
                    crashlytics.setCustomKey(HeaderName.X_SESSION_ID.value, call.request().headers[HeaderName.X_SESSION_ID.value].orEmpty())
                    crashlytics.setCustomKey(HeaderName.X_GUEST_ID.value, call.request().headers[HeaderName.X_GUEST_ID.value].orEmpty())
                    crashlytics.log(t.localizedMessage)
                }
            } catch (ex: Exception) {
            }
        }

        /**
         * Only 200 counts as success, so 201 or 204 go to onError. A 401 calls neither onSuccess
         * nor onError.
         */
        override fun onResponse(call: Call<T>, response: Response<T>) {
            when (response.code()) {
                // Unauthorised or Token is invalid
                401 -> {
                    // With a token, the session and analytics are reset and three routes run in
                    // this order. Without a token, only the last route is opened.
                    if (AuthManager.authToken != null) {
                        AuthManager.signOut()
                        AnalyticsTracker.mixPanelAnalytics.reset()

                        stateUpdater.route(RouteFunction.clearRecentProductsRoute)
                        stateUpdater.route("/hp?refresh=true&transient=false&transition=auto&popup=false&openImmediate=true")
                        stateUpdater.route("/ap?transient=true")
                    } else {
                        stateUpdater.route("/ap?transient=true")
                    }
                }
                200 -> {
                    // All OK
                    onSuccess(response.body())
                }
                else -> {
                    // API returns errors
                    onError(response.body(), Error(code = response.code().toString(), title = response.message()))
                }
            }

            // Handle page redirects if any
            try {
                // Runs for every status, 401 included. A null body or one that is not a DOResponse
                // fails the cast and is ignored.
                processPendingRoutes((response.body() as DOResponse<*>).meta?.redirects)
            } catch (ignored: Exception) {
            }
        }

        /**
         * Optional to override; body is null for transport failures.
         */
        open fun onError(body: T?, localError: Error) { }

        abstract fun onSuccess(body: T?)
    }

    /**
     * A null list routes nothing; paths are routed in list order.
     */
    fun processPendingRoutes(paths: List<String>?) {
        paths?.forEach { stateUpdater.route(it) }
    }
}
