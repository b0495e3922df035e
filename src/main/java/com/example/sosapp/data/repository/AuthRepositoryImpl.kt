/*
 * Holds the signed-in user as a StateFlow, backed by a local cache and a remote server. Login and
 * register both go through signIn, which caches and publishes the user only when the server call
 * succeeds.
 */
package com.example.sosapp.data.repository

import com.example.sosapp.data.local.cache.UserCache
import com.example.sosapp.data.model.UserData
import com.example.sosapp.data.remote.AuthServer
import com.example.sosapp.domain.repository.AuthRepository
import kotlinx.coroutines.flow.*

class AuthRepositoryImpl(
    private val userCache: UserCache,
    private val authServer: AuthServer
) : AuthRepository {

    private val _currentUser = MutableStateFlow<UserData?>(null)
    override val currentUser: StateFlow<UserData?> = _currentUser.asStateFlow()

    override suspend fun restoreUser() {
        // compareAndSet keeps any user that a sign-in set first. A null cache result leaves null
        // in place.
        _currentUser.compareAndSet(null, userCache.getUser())
    }

    override suspend fun login(email: String, password: String) = signIn { authServer.signIn(email, password) }

    override suspend fun register(user: UserData, password: String) = signIn { authServer.register(user, password) }

    override suspend fun updateUser(user: UserData) {
        // The server is called first; if it throws, the cache and the flow keep the old user.
        authServer.update(user)
        userCache.saveUser(user)
        _currentUser.value = user
    }

    override suspend fun logout() {
        userCache.clearUser()
        _currentUser.value = null
    }

    private suspend fun signIn(call: () -> UserData): Result<UserData> =
        runCatching(call).onSuccess {
            userCache.saveUser(it)
            _currentUser.value = it
        }
}
