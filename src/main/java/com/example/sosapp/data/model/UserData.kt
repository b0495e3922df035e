package com.example.sosapp.data.model

/** The signed-in user, kept as JSON by UserCacheImpl; no password. */
data class UserData(
    val fullName: String = "",
    val email: String = "",
    val phone: String = "",
    val emergencyContact1: String = "",
    val emergencyContact2: String = "",
    val emergencyContact3: String = ""
) {
    val emergencyContacts: List<String>
        get() = listOf(emergencyContact1, emergencyContact2, emergencyContact3)
}
