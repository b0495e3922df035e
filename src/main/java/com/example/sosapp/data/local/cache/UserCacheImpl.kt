/*
 * Stores the logged-in user as one JSON string under a single key in the user_cache preferences
 * DataStore, with Gson converting both ways. saveUser replaces any earlier value, getUser reads
 * the current value once, and clearUser removes the key so that later reads return null.
 */
package com.example.sosapp.data.local.cache

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.example.sosapp.data.model.UserData
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class UserCacheImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : UserCache {

    companion object {
        val USER_DATA_KEY: Preferences.Key<String> = stringPreferencesKey("user_data")
    }

    override suspend fun saveUser(user: UserData) {
        context.userDataStore.edit { prefs ->
            prefs[USER_DATA_KEY] = gson.toJson(user)
        }
    }

    override suspend fun getUser(): UserData? {
        return try {
            // first() takes only the current stored value, so this returns instead of going on
            // collecting updates.
            val json = context.userDataStore.data.map { it[USER_DATA_KEY] }.first()
            json?.let { gson.fromJson(it, UserData::class.java) }
        } catch (e: Exception) {
            // Any exception, including malformed JSON, is reported as no cached user.
            null
        }
    }

    override suspend fun clearUser() {
        context.userDataStore.edit { it.remove(USER_DATA_KEY) }
    }
}
