/*
 * Chooses which form AuthScreen shows: login or registration.
 */
package com.example.sosapp.data.model

enum class AuthMode { LOGIN, REGISTER }
