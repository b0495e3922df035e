/*
 * Turns an AuthViewModel into a no-argument callback that calls register each time.
 */
package com.example.sosapp.ui.screen.auth

import com.example.sosapp.ui.viewmodel.AuthViewModel

internal class RegisterSubmitAction(
    private val viewModel: AuthViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.register()
    }
}
