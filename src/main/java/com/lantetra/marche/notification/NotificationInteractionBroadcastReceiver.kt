/*
 * Handles notification broadcasts. The click action reopens MainActivity on the deeplink taken
 * from the incoming intent's "deeplink" query parameter, and "dismiss" cancels the notification
 * whose id came as an extra. A null intent or any other action does nothing.
 */
package com.lantetra.marche.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.lantetra.marche.main.MainActivity

class NotificationInteractionBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?)
    {
        if (intent == null) return
        when(intent.action){
            "com.lantetra.notifications.CLICKED" -> {
                context?.run {
                    val homeIntent = Intent(this, MainActivity::class.java).also {
                        it.action = Intent.ACTION_VIEW
                        it.data = Uri.parse(intent.data?.getQueryParameter("deeplink"))
                        // SINGLE_TOP together with CLEAR_TOP brings an existing MainActivity to
                        // the top instead of stacking a new one. NEW_TASK is required to start an
                        // activity from a receiver's context.
                        it.flags =
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(homeIntent)
                }
            }
            "dismiss" -> {
                val manager = context?.let { ContextCompat.getSystemService(it, NotificationManager::class.java) }
                // A missing id extra defaults to 0.
                manager?.cancel(intent.getIntExtra("id", 0))
            }
        }

    }
}
