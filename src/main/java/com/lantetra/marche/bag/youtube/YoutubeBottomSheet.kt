package com.lantetra.marche.bag.youtube

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.lantetra.marche.core.utils.genericfunction.YouTubeViewLoader
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that plays one YouTube video, given by its id, in the app's YouTube player page.
 */
class YoutubeBottomSheet : BottomSheetDialogFragment() {

    companion object factory {
        private const val ARG_VIDEO_ID = "videoId"

        fun create(videoId: String): YoutubeBottomSheet {
            val sheet = YoutubeBottomSheet()
            sheet.arguments = Bundle().apply { putString(ARG_VIDEO_ID, videoId) }
            return sheet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val width = inflater.context.resources.displayMetrics.widthPixels
        // The player keeps the 16:9 frame of a YouTube video across the sheet's width
        val ytView = WebView(inflater.context)
        ytView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16)
        YouTubeViewLoader.loadYouTube(arguments?.getString(ARG_VIDEO_ID), null, ytView)
        return ytView
    }
}
