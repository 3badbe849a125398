/*
 * Shows a countdown strip on the home page and removes it when it expires. bindView applies the
 * block's margins, cancels any countdown left on the holder and asks bindTimerStrip to start a new
 * one. bindTimerStrip parses the end time as UTC and hides the view when there is no end time or
 * it has passed; otherwise it starts a one-second CountDownTimer that rewrites the labels on each
 * tick. When the timer finishes, it hides the strip and routes a remove action that carries the
 * item's identifier.
 */
package com.lantetra.marche.home.adapter

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.network.models.listing.TimerStrip
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.core.utils.listener.TimerListener
import com.lantetra.marche.databinding.HpTimerItemBinding
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.floor

class TimerStripItem(val stateUpdater: Router,
                     val itemData: HomePageItem,
                     val timerListener: TimerListener,
                     val showDays: Boolean) : AbstractItem<TimerStripItem.TimerStripViewHolder>() {

    /**
     * The view type is a resource id constant, so all instances share one view type.
     */
    override val type: Int
        get() = R.id.cl_hp_timer_strip

    override val layoutRes: Int
        get() = R.layout.hp_timer_item

    override fun getViewHolder(v: View): TimerStripViewHolder {
        return TimerStripViewHolder(v)
    }

    class TimerStripViewHolder(view: View) : FastAdapter.ViewHolder<TimerStripItem>(view) {

        private var itemViewBinding = HpTimerItemBinding.bind(itemView)
        /**
         * Holds the running countdown for whichever item is bound, so it can be cancelled on
         * rebind or unbind.
         */
        private var countDownTimer: CountDownTimer? = null

        override fun bindView(item: TimerStripItem, payloads: List<Any>) {

            with(itemViewBinding.timerRoot) {
                this.layoutParams = DimensionUtils.applyMargins(layoutParams as ViewGroup.MarginLayoutParams,
                        item.itemData.layoutContent.padding?.toPixels(itemView.context))
            }

            itemViewBinding.router = item.stateUpdater

            // Cancelling first matters because holders are recycled: without it, an old timer
            // would keep writing into the same views alongside the new one.
            countDownTimer?.let { timer -> timer.cancel() }

            countDownTimer = bindTimerStrip(item.itemData.toTimerStrip(), itemViewBinding, null,
                    item.stateUpdater, item.identifier, item.showDays)

            // The listener only hears about a timer that was actually started; when the strip is
            // hidden, no call is made.
            countDownTimer?.let { timer ->
                item.timerListener.onTick(timer)
            }
        }

        override fun unbindView(item: TimerStripItem) {
            itemViewBinding.timerStrip = null
            countDownTimer?.cancel()
        }
    }

    companion object TimerStripHelper {
        /**
         * The pattern needs milliseconds and a literal Z, so a string without the .SSS part, or
         * with a numeric offset, fails to parse. Any parse error yields null instead of throwing.
         */
        fun parseIsoDate(isoString: String): Date? {
            val sourceSdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sourceSdf.timeZone = TimeZone.getTimeZone("UTC")

            return try {
                sourceSdf.parse(isoString)
            } catch (e: Exception) {
                null
            }
        }

        private fun startCountdown(millisInFuture: Long,
                                   binding: HpTimerItemBinding,
                                   stateUpdater: Router,
                                   identifier: Long,
                                   showDays: Boolean)
                : CountDownTimer {
            return object : CountDownTimer(millisInFuture, 1000) {
                override fun onFinish() {
                    binding.timerRoot.visibility = View.GONE
                    stateUpdater.route("/fn/hp?identifier=${identifier}&${ActionExtraKey.ACTION.value}=${ActionType.REMOVE_TIMER_STRIP.value}")
                }

                override fun onTick(millisUntilFinished: Long) {

                    // Split the remaining time into days, hours, minutes and seconds
                    val totalSeconds = millisUntilFinished / 1000
                    // For 93,784,000 ms left: totalSeconds is 93784, days 1, hours 24 + 2 = 26,
                    // minutes 3 and seconds 4. Long division already truncates, so floor changes
                    // nothing for non-negative values.
                    val days = floor((totalSeconds / 86400).toDouble()).toInt()
                    var hours = floor((days * 24 + totalSeconds % 86400 / 3600).toDouble()).toInt()
                    val minutes = floor((totalSeconds % 3600 / 60).toDouble()).toInt()
                    val seconds = floor((totalSeconds % 60).toDouble()).toInt()

                    // When days are shown, hours drop to the remainder, so 26 becomes 2. Otherwise
                    // hours keep the whole days folded in, and 26 is displayed.
                    if (days > 0 && showDays) {
                        binding.daysLabel.text = if (days < 10) "0${days}" else "$days"
                        binding.groupTimer.visibility = View.VISIBLE
                        binding.groupExpired.visibility = View.GONE
                        hours %= 24
                    } else {
                        binding.groupTimer.visibility = View.GONE
                        binding.groupExpired.visibility = View.VISIBLE
                    }

                    binding.minutesLabel.text = "day${if (days > 1) "s" else ""}"
                    binding.hoursValue.text = "hour${if (hours > 1) "s" else ""}"
                    binding.titleText.text = "minute${if (minutes > 1) "s" else ""}"

                    // Values below 10 get a leading zero. Larger values, such as hours above 99
                    // when days are hidden, print in full.
                    binding.secondsLabel.text = if ("$hours".length > 1) "$hours" else "0$hours"
                    binding.minutesValue.text = if ("$minutes".length > 1) "$minutes" else "0$minutes"
                    binding.subtitleText.text = if ("$seconds".length > 1) "$seconds" else "0$seconds"
                }
            }.start()
        }

        fun bindTimerStrip(timerStrip: TimerStrip?,
                           binding: HpTimerItemBinding,
                           containerCl: ConstraintLayout?,
                           stateUpdater: Router,
                           identifier: Long,
                           showDays: Boolean): CountDownTimer? {
            // When containerCl is given, it is the view that gets shown or hidden; otherwise
            // timerRoot is. A missing strip or end time hides it and returns null.
            if (timerStrip?.endsIn == null) {
                containerCl?.let { it.visibility = View.GONE } ?: run { binding.timerRoot.visibility = View.GONE }
            } else {
                with(parseIsoDate(timerStrip.endsIn.toString())) {
                    val currentTime = Calendar.getInstance().time
                    // A date that failed to parse makes the right side 0, so the comparison is
                    // false and the strip is hidden.
                    if (currentTime.time < this?.time ?: 0L) {
                        binding.timerStrip = timerStrip
                        containerCl?.let { it.visibility = View.VISIBLE } ?: run { binding.timerRoot.visibility = View.VISIBLE }
                        // This return exits bindTimerStrip itself and hands back the timer started
                        // with the remaining milliseconds.
                        this?.let {
                            return startCountdown(it.time - currentTime.time, binding, stateUpdater,
                                    identifier, showDays)
                        }
                    } else {
                        containerCl?.let { it.visibility = View.GONE } ?: run { binding.timerRoot.visibility = View.GONE }
                    }
                }
            }

            return null
        }
    }
}
