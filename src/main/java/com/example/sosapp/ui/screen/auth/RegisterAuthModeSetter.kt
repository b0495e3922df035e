/*
 * Turns an AuthViewModel into an (AuthMode) -> Unit callback whose every call passes the given
 * mode unchanged to setAuthMode.
 */
package com.example.sosapp.ui.screen.auth

import com.example.sosapp.data.model.AuthMode
import com.example.sosapp.ui.viewmodel.AuthViewModel

internal class RegisterAuthModeSetter(
    private val viewModel: AuthViewModel
) : (AuthMode) -> Unit {
    override fun invoke(authMode: AuthMode) {
        viewModel.setAuthMode(authMode)
    }
}
