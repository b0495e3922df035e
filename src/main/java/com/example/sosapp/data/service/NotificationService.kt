/*
 * Posts the high-importance alert shown after an SOS goes out.
 */
package com.example.sosapp.data.service

import android.app.*
import android.content.Context

class NotificationService(private val context: Context) {
    fun showSosNotification(message: String) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Creating a channel with an existing ID leaves it in place, so each call makes sure the
        // channel exists before notify.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "SOS alerts", NotificationManager.IMPORTANCE_HIGH))
        // Because the ID is fixed, a later SOS replaces the earlier notification instead of adding
        // a new one.
        manager.notify(
            SOS_NOTIFICATION_ID,
            Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_alert)
                .setContentTitle("SOS sent")
                .setContentText(message)
                .build()
        )
    }

    private companion object {
        const val CHANNEL_ID = "sos_alerts"
        const val SOS_NOTIFICATION_ID = 1
    }
}
