/*
 * Exposes the repository's current user and keeps a separate editable copy. startEditing copies
 * the user in and updateEditedUser replaces the copy. saveProfile writes it through the repository
 * and then ends editing by setting it back to null.
 */
package com.example.sosapp.ui.viewmodel

import androidx.compose.runtime.*
import androidx.lifecycle.*
import com.example.sosapp.data.model.UserData
import com.example.sosapp.domain.repository.AuthRepository
import kotlinx.coroutines.launch

class ProfileViewModel(private val authRepository: AuthRepository) : ViewModel() {

    val user = authRepository.currentUser

    /** The user as edited so far; null while not editing. */
    var editedUser by mutableStateOf<UserData?>(null)
        private set

    fun startEditing() {
        editedUser = user.value
    }

    fun updateEditedUser(user: UserData) {
        editedUser = user
    }

    fun saveProfile() {
        // Calling save while not editing does nothing.
        val edited = editedUser ?: return
        viewModelScope.launch {
            authRepository.updateUser(edited)
            editedUser = null
        }
    }

    fun logout() {
        viewModelScope.launch { authRepository.logout() }
    }
}
