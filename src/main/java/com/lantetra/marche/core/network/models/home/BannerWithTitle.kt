/*
 * Holds a titled banner entry read from JSON and turns its fields into values that views bind to.
 * Each visibility getter returns View.GONE or View.VISIBLE depending on whether a field is null,
 * or for strings whether it is null or empty. The image container and the player switch on the
 * same video check with opposite results, so exactly one of them is visible.
 */
package com.lantetra.marche.core.network.models.home

import android.graphics.Color
import android.view.View
import com.lantetra.marche.core.network.models.common.Scrim
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerWithTitle(
    val banner: Banner?,
    val title: Text?,
    val scrim: Scrim?,
    val background: String?,
    val image: String?,
    val link: String?,
    var video: String?,
    var subtitle: Text?,
    var button: PrimaryButton?,
    var youTubeKey: String?,
    var aspectRatio: String?
) {
    /**
     * The layout's name for [aspectRatio].
     */
    var ratio: String?
        get() = aspectRatio
        set(value) {
            aspectRatio = value
        }

    /**
     * Parses background, for example "#RRGGBB", into an ARGB int. A null, empty or unrecognised
     * string lands in one of the catches and yields -1.
     */
    fun getBackgroundColor() = try {
        Color.parseColor(background)
    } catch (e: IllegalArgumentException) {
        -1
    } catch (e: IndexOutOfBoundsException) {
        -1
    } catch (e: NullPointerException) {
        -1
    }

    /** The image and link under the names the bindings read them by. */
    val imageUrl: String?
        get() = image
    val thumbnail: String?
        get() = image
    val logoUrl: String?
        get() = image
    val route: String?
        get() = link

    fun getBannerVisibility(): Int = if (banner == null) View.GONE else View.VISIBLE

    /** The image shows where no video plays, the player where one does. */
    fun getImageContainerVisibility(): Int = if (video.isNullOrEmpty()) View.VISIBLE else View.GONE

    /**
     * Shares the video check, so the player shows only when video is non-empty.
     */
    fun getPlayerVisibility(): Int = getVideoVisibility()

    fun getScrimVisibility(): Int = if (scrim == null) View.GONE else View.VISIBLE

    fun getTitleVisibility(): Int = if (title == null) View.GONE else View.VISIBLE

    fun getVideoVisibility(): Int = if (video.isNullOrEmpty()) View.GONE else View.VISIBLE

    /**
     * An empty key hides the view just as a null key does.
     */
    fun getYouTubeKeyVisibility(): Int = if (youTubeKey.isNullOrEmpty()) View.GONE else View.VISIBLE
}
