/*
 * Holds the state of both auth forms and submits them through AuthUseCase. uiState is Compose
 * state that each update replaces as a whole, which is what makes AuthScreen recompose.
 * currentUser passes on the repository's flow, which decides whether SosApp shows the auth screen.
 * Creating this view model starts restoring the cached user.
 */
package com.example.sosapp.ui.viewmodel

import androidx.compose.runtime.*
import androidx.lifecycle.*
import com.example.sosapp.data.model.*
import com.example.sosapp.domain.repository.AuthRepository
import com.example.sosapp.domain.usecase.AuthUseCase
import kotlinx.coroutines.launch

/**
 * A snapshot of both forms; registerUser holds every registration field except the password.
 */
data class AuthUiState(
    val authMode: AuthMode = AuthMode.LOGIN,
    val loginEmail: String = "",
    val loginPassword: String = "",
    val registerUser: UserData = UserData(),
    val registerPassword: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)

class AuthViewModel(
    private val authUseCase: AuthUseCase,
    authRepository: AuthRepository
) : ViewModel() {

    var uiState by mutableStateOf(AuthUiState())
        private set

    val currentUser = authRepository.currentUser

    init {
        viewModelScope.launch { authRepository.restoreUser() }
    }

    fun updateLoginEmail(value: String) { uiState = uiState.copy(loginEmail = value) }
    fun updateLoginPassword(value: String) { uiState = uiState.copy(loginPassword = value) }
    fun updateRegisterFullName(value: String) = updateRegisterUser { it.copy(fullName = value) }
    fun updateRegisterEmail(value: String) = updateRegisterUser { it.copy(email = value) }
    fun updateRegisterPassword(value: String) { uiState = uiState.copy(registerPassword = value) }
    fun updateRegisterPhone(value: String) = updateRegisterUser { it.copy(phone = value) }
    fun updateEmergencyContact1(value: String) = updateRegisterUser { it.copy(emergencyContact1 = value) }
    fun updateEmergencyContact2(value: String) = updateRegisterUser { it.copy(emergencyContact2 = value) }
    fun updateEmergencyContact3(value: String) = updateRegisterUser { it.copy(emergencyContact3 = value) }

    fun setAuthMode(authMode: AuthMode) {
        // The values typed into both forms are kept; only the error is cleared.
        uiState = uiState.copy(authMode = authMode, errorMessage = null)
    }

    fun login() = submit { authUseCase.login(uiState.loginEmail, uiState.loginPassword) }

    fun register() = submit { authUseCase.register(uiState.registerUser, uiState.registerPassword) }

    private fun updateRegisterUser(change: (UserData) -> UserData) {
        uiState = uiState.copy(registerUser = change(uiState.registerUser))
    }

    private fun submit(call: suspend () -> Result<UserData>) {
        // Set before the launch, so the button is disabled at once.
        uiState = uiState.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // A signed-in user leaves a blank login form behind, for after logging out.
            val error = call().exceptionOrNull()
            // On success all state is reset, which clears the passwords. On failure the form is
            // kept, including edits made while loading, and the message is shown, for example
            // "Password must be at least 6 characters". A null message shows nothing.
            uiState = if (error == null) AuthUiState() else uiState.copy(isLoading = false, errorMessage = error.message)
        }
    }
}
