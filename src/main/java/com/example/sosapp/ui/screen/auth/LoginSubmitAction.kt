/*
 * Turns an AuthViewModel into a no-argument callback that calls login.
 */
package com.example.sosapp.ui.screen.auth

import com.example.sosapp.ui.viewmodel.AuthViewModel

internal class LoginSubmitAction(
    private val viewModel: AuthViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.login()
    }
}
