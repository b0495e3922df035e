/*
 * Wraps an AuthViewModel as a (String) -> Unit callback passing each value to updateRegisterPhone.
 */
package com.example.sosapp.ui.screen.auth

import com.example.sosapp.ui.viewmodel.AuthViewModel

internal class RegisterPhoneUpdater(
    private val viewModel: AuthViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateRegisterPhone(value)
    }
}
