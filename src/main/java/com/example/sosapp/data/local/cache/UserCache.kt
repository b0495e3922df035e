package com.example.sosapp.data.local.cache

import com.example.sosapp.data.model.UserData

/**
 * Cache interface cho thông tin user sau khi login
 */
interface UserCache {
    suspend fun saveUser(user: UserData)
    /**
     * Returns null when no usable user is stored.
     */
    suspend fun getUser(): UserData?
    suspend fun clearUser()
}
