/*
 * Builds image URLs with "tr=" transform options and loads them through a Picasso singleton, which
 * uses an OkHttp client and a memory LRU cache sized from the app heap. init must run first: it
 * creates lruCache and installs the singleton, and Picasso accepts a singleton only before its
 * first Picasso.get(). loadInto shows the image in an ImageView, with an optional spinner
 * placeholder. loadBitmap blocks until the image arrives. loadBitmapAsync fetches in the
 * background and reports the result on the main thread.
 */
package com.lantetra.marche.core.image

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.lantetra.marche.core.network.ChuckerSetup
import com.lantetra.marche.core.network.HeaderInterceptor
import com.lantetra.marche.core.network.RetryInterceptor
import com.lantetra.marche.main.MainActivity
import com.squareup.picasso.Callback
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.io.IOException
import java.util.concurrent.TimeUnit

object ImageLoader {

    /**
     * Set only by init, so calling clearCache before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lruCache: LruCache

    fun clearCache() {
        lruCache.clear()
    }

    /**
     * Always requests webp. Example: "a.jpg", 300, 0 gives "a.jpg?tr=f-webp,w-300". A path already
     * carrying a "tr=" query gets the options appended after a comma instead.
     */
    private fun buildUrl(path: String, width: Int, height: Int, skipWidth: Boolean): String {
        val options = mutableListOf<String>()
        options.add("f-webp")
        if (width != 0) {
            options.add("w-$width")
        } else if (!skipWidth) {
            // A zero width falls back to the screen width, unless skipWidth is set. Example: width
            // 0 on a 1080-pixel screen adds "w-1080".
            val maxDimension = MainActivity.screenWidth
            options.add("w-$maxDimension")
        }

        if (height != 0) {
            options.add("h-$height")
        }

        val params = options.joinToString(",")
        // This check keeps a single "tr=" parameter rather than adding a second one.
        val symbol = if (path.contains("tr=")) "," else "?tr="
        return path + symbol + params
    }

    /**
     * This is a share of the app's heap limit (memoryClass), not of system memory. For example,
     * 15 percent of a 256 MB heap is 40,265,318 bytes. Larger results saturate at Int.MAX_VALUE.
     */
    private fun getCacheSize(context: Context, percentage: Int): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return (percentage.toDouble() * activityManager.memoryClass * 1024 * 1024 / 100).toInt()
    }

    /**
     * Application interceptors run in the order added: HeaderInterceptor, then the Chucker
     * recorder, then RetryInterceptor.
     */
    private fun createHttpClient(context: Context): OkHttpClient = OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .readTimeout(10000, TimeUnit.MILLISECONDS)
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(ChuckerSetup(context).getInterceptor())
        .addInterceptor(RetryInterceptor())
        .build()

    fun init(applicationContext: Context) {
        // Fifteen percent of the heap limit, computed as shown in getCacheSize.
        lruCache = LruCache(getCacheSize(applicationContext, 15))
        val builder = Picasso.Builder(applicationContext)
            .downloader(OkHttp3Downloader(createHttpClient(applicationContext)))
        Picasso.setSingletonInstance(builder.memoryCache(lruCache).build())
    }

    @Throws(IOException::class)
    fun loadBitmap(
        imagePath: String,
        width: Int,
        height: Int,
    ): Bitmap {
        // Picasso's synchronous get() rejects calls made on the main thread, so callers must use a
        // background thread.
        return Picasso.get()
            .load(buildUrl(imagePath, width, height, false))
            .get()
    }

    /*
       skipWidth - DO NOT add the w- FLAG when no width is given
    */
    fun loadInto(
        imageView: ImageView,
        imagePath: String,
        width: Int,
        height: Int,
        callback: ImageCallback? = null,
        scale: Float = 1f,
        skipWidth: Boolean = false,
        showSpinner: Boolean = false,
    ) {
        val url = buildUrl(imagePath, width, height, skipWidth)
        val request = Picasso.get()
            .load(url)
        if (showSpinner) {
            val progressDrawable = CircularProgressDrawable(imageView.context)
            progressDrawable.strokeWidth = 5f
            progressDrawable.centerRadius = 30f
            progressDrawable.setColorSchemeColors(Color.argb(255, 32, 168, 126))
            progressDrawable.start()
            request.placeholder(progressDrawable)
        }
        // If either dimension is missing, the decoded bitmap is only shrunk to fit within 6000 by
        // 2000 and never enlarged. When both dimensions are given, it is resized to exactly that
        // size.
        if (width == 0 || height == 0) {
            request.resize(6000, 2000)
                .onlyScaleDown()
        } else {
            request.resize(width, height)
        }
        // Adapts Picasso's callback to ImageCallback. The exception is dropped, and nothing
        // happens when callback is null.
        request.into(
            imageView,
            object : Callback {
                override fun onError(exception: Exception) {
                    callback?.onError()
                }

                // The elvis operator keeps the expression typed as Unit when callback is null.
                override fun onSuccess() = callback?.onSuccess() ?: Unit
            },
        )
    }

    fun loadBitmapAsync(
        icon: String,
        width: Int,
        height: Int,
        loadImageCallBack: BitmapCallback,
    ) {
        try {
            val request = Picasso.get()
                .load(buildUrl(icon, width, height, false))
                .resize(6000, 2000)
                .onlyScaleDown()
            // The fetch runs on the default dispatcher. Any failure becomes null, so await below
            // never throws.
            val bitmap = GlobalScope.async {
                try {
                    request.get()
                } catch (e: Exception) {
                    null
                }
            }
            // Both callback methods run on the main thread. In the shown code, onSuccess always
            // receives a non-null bitmap.
            GlobalScope.launch(Dispatchers.Main) {
                val loadedBitmap = bitmap.await()
                if (loadedBitmap == null) {
                    loadImageCallBack.onError()
                } else {
                    loadImageCallBack.onSuccess(loadedBitmap)
                }
            }
        } catch (e: Exception) {
            loadImageCallBack.onError()
        }
    }

    interface ImageCallback {
        fun onError()
        fun onSuccess()
    }

    interface BitmapCallback {
        fun onError()
        fun onSuccess(bitmap: Bitmap?)
    }
}
