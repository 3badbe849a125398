/*
 * Extends VideoView to report playback changes to one optional listener. The start, pause and stop
 * calls notify the listener after the platform method runs, and a drawable-state refresh while not
 * playing also reports a pause.
 */
package com.lantetra.marche.shared.views.video_item

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.VideoView

class CustomVideoView : VideoView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    private var listener: PlayPauseListener? = null

    override fun pause() {
        super.pause()
        listener?.onPaused()
    }

    /**
     * A drawable-state refresh can happen without pause() being called, so this reports a pause
     * whenever the view is not playing; the listener may get onPaused more than once.
     */
    override fun refreshDrawableState() {
        super.refreshDrawableState()
        if (!isPlaying) listener?.onPaused()
    }

    override fun resume() {
        Log.e("TEST", "REsume")
        super.resume()

    }

    override fun start() {
        super.start()
        listener?.onStarted()
    }

    override fun stopPlayback() {
        super.stopPlayback()
        listener?.onStopped()
    }

    /**
     * This replaces any earlier listener; only one is kept.
     */
    fun setPlayPauseListener(listener: PlayPauseListener) {
        this.listener = listener
    }

    interface PlayPauseListener {

        /**
         * The default no-ops let implementers ignore stops, resumes and starts.
         */
        fun onStopped() {}

        /**
         * onPaused has no default, so every implementer must handle pauses.
         */
        fun onPaused()

        fun onResumed() {}

        fun onStarted() {}
    }


}
