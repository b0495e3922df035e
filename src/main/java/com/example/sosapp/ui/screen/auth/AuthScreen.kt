/*
 * Draws either the login form or the registration form, chosen by authMode, in one scrolling
 * column, followed by any error message. It reads the view model's Compose state directly, so
 * every change to uiState recomposes it. Each field and button gets a handler object built from
 * the view model, and these objects are created again on every recomposition.
 */
package com.example.sosapp.ui.screen.auth

import androidx.compose.foundation.layout.*
import androidx.compose.foundation.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.sosapp.data.model.AuthMode
import com.example.sosapp.ui.components.common.FormField
import com.example.sosapp.ui.viewmodel.AuthViewModel

@Composable
fun AuthScreen(viewModel: AuthViewModel = viewModel()) {
    val state = viewModel.uiState
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("SOS App", style = MaterialTheme.typography.headlineMedium)
        if (state.authMode == AuthMode.LOGIN) {
            FormField("Email", state.loginEmail, LoginEmailUpdater(viewModel))
            FormField("Password", state.loginPassword, LoginPasswordUpdater(viewModel), isPassword = true)
            // The third argument is enabled, so the button stays disabled while a request is in
            // flight.
            Button(LoginSubmitAction(viewModel), Modifier.fillMaxWidth(), !state.isLoading) { Text("Log in") }
            // Tapping builds the mode setter, then calls it with the mode to switch to.
            TextButton({ LoginAuthModeSetter(viewModel)(AuthMode.REGISTER) }) { Text("No account? Register") }
        } else {
            val user = state.registerUser
            FormField("Full name", user.fullName, RegisterFullNameUpdater(viewModel))
            FormField("Email", user.email, RegisterEmailUpdater(viewModel))
            // The password is kept outside registerUser because UserData has no password field.
            FormField("Password", state.registerPassword, RegisterPasswordUpdater(viewModel), isPassword = true)
            FormField("Phone", user.phone, RegisterPhoneUpdater(viewModel))
            FormField("Emergency contact 1", user.emergencyContact1, EmergencyContact1Updater(viewModel))
            FormField("Emergency contact 2", user.emergencyContact2, EmergencyContact2Updater(viewModel))
            FormField("Emergency contact 3", user.emergencyContact3, EmergencyContact3Updater(viewModel))
            Button(RegisterSubmitAction(viewModel), Modifier.fillMaxWidth(), !state.isLoading) { Text("Register") }
            TextButton({ RegisterAuthModeSetter(viewModel)(AuthMode.LOGIN) }) { Text("Have an account? Log in") }
        }
        // Shown under whichever form is active.
        state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

