/*
 * Sends the alert text to contacts through the system SmsManager.
 */
package com.example.sosapp.data.service

import android.content.Context
import android.telephony.SmsManager

class EmergencyContactService(private val context: Context) {
    /** One SMS to each non-blank contact; returns how many. */
    fun sendSms(contacts: List<String>, message: String): Int {
        val smsManager = context.getSystemService(SmsManager::class.java)!!
        // The count is of messages handed over, not of messages delivered; no sent or delivery
        // intents are passed.
        val numbers = contacts.filter { it.isNotBlank() }
        numbers.forEach { smsManager.sendTextMessage(it, null, message, null, null) }
        return numbers.size
    }
}
