package com.example.sosapp.domain.repository

import com.example.sosapp.data.model.UserData
import kotlinx.coroutines.flow.StateFlow

interface AuthRepository {
    /** The signed-in user, or null while nobody is signed in. */
    val currentUser: StateFlow<UserData?>

    /** Signs in the user that UserCache kept from the last start, if nobody is signed in yet. */
    suspend fun restoreUser()
    suspend fun login(email: String, password: String): Result<UserData>
    suspend fun register(user: UserData, password: String): Result<UserData>
    suspend fun updateUser(user: UserData)
    suspend fun logout()
}
