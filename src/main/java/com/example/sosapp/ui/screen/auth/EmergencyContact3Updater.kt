/*
 * Wraps an AuthViewModel as a (String) -> Unit callback that hands each received value to
 * updateEmergencyContact3.
 */
package com.example.sosapp.ui.screen.auth

import com.example.sosapp.ui.viewmodel.AuthViewModel

internal class EmergencyContact3Updater(
    private val viewModel: AuthViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateEmergencyContact3(value)
    }
}
