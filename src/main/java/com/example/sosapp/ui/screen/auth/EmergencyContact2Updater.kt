/*
 * Wraps an AuthViewModel as a (String) -> Unit callback that hands each received value to
 * updateEmergencyContact2.
 */
package com.example.sosapp.ui.screen.auth

import com.example.sosapp.ui.viewmodel.AuthViewModel

internal class EmergencyContact2Updater(
    private val viewModel: AuthViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateEmergencyContact2(value)
    }
}
