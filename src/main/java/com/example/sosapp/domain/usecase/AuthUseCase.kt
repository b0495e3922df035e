/*
 * Validates login and registration input, and calls the repository only when validate finds
 * nothing wrong. The email is trimmed before it is passed on.
 */
package com.example.sosapp.domain.usecase

import com.example.sosapp.data.model.UserData
import com.example.sosapp.domain.repository.AuthRepository

/** Checks the forms before the repository is called. */
class AuthUseCase(private val authRepository: AuthRepository) {

    suspend fun login(email: String, password: String): Result<UserData> =
        validate(email, password, "Email" to email, "Password" to password)
            ?: authRepository.login(email.trim(), password)

    suspend fun register(user: UserData, password: String): Result<UserData> = validate(
        user.email, password,
        "Full name" to user.fullName, "Email" to user.email, "Password" to password, "Phone" to user.phone,
        "Emergency contact 1" to user.emergencyContact1, "Emergency contact 2" to user.emergencyContact2,
        "Emergency contact 3" to user.emergencyContact3
    ) ?: authRepository.register(user.copy(email = user.email.trim()), password)

    /**
     * Returns null when every check passes, so the caller's elvis goes on to the repository.
     * Checks run in this order: the first blank required field by position, then a missing '@',
     * then the password length. For example, email "a" with password "123" fails as "Enter a valid
     * email address".
     */
    private fun validate(email: String, password: String, vararg required: Pair<String, String>): Result<UserData>? {
        val error = required.firstOrNull { it.second.isBlank() }?.let { "${it.first} is required" }
            ?: "Enter a valid email address".takeIf { '@' !in email }
            ?: "Password must be at least $MIN_PASSWORD_LENGTH characters".takeIf { password.length < MIN_PASSWORD_LENGTH }
        return error?.let { Result.failure(IllegalArgumentException(it)) }
    }

    private companion object {
        const val MIN_PASSWORD_LENGTH = 6
    }
}
