package com.example.sosapp.data.remote

import com.example.sosapp.data.model.UserData

/**
 * Stand-in for the sign-in server, which can't be had here: it keeps the accounts registered
 * while the app runs in memory, refuses a second account for one email and a wrong password.
 */
class AuthServer {
    private class Account(val password: String, var user: UserData)

    private val accounts = mutableMapOf<String, Account>()

    @Synchronized
    fun register(user: UserData, password: String): UserData {
        val key = user.email.lowercase()
        check(key !in accounts) { "An account with this email already exists" }
        accounts[key] = Account(password, user)
        return user
    }

    @Synchronized
    fun signIn(email: String, password: String): UserData {
        val account = accounts[email.lowercase()]
        check(account != null && account.password == password) { "Wrong email or password" }
        return account.user
    }

    @Synchronized
    fun update(user: UserData) {
        accounts[user.email.lowercase()]?.user = user
    }
}
