/*
 * Wraps an AuthViewModel as a (String) -> Unit callback that hands each received value to
 * updateEmergencyContact1.
 */
package com.example.sosapp.ui.screen.auth

import com.example.sosapp.ui.viewmodel.AuthViewModel

internal class EmergencyContact1Updater(
    private val viewModel: AuthViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateEmergencyContact1(value)
    }
}
