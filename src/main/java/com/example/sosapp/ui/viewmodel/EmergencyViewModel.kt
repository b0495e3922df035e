/*
 * Holds the emergency screen's state in one StateFlow and sends the SOS text message. On creation
 * it reads location status, Bluetooth status and paired devices once. It starts speech recognition
 * only when microphone permission is granted; the recognizer's callbacks set the voice state to
 * LISTENING or UNAVAILABLE and pass each heard phrase to onSpeechResult, which may call sendSos.
 * sendSos builds the message and sends it off the main thread, then stores a result text and
 * clears isSending. Recognition is stopped when the ViewModel is cleared.
 */
package com.example.sosapp.ui.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.*
import com.example.sosapp.data.service.*
import com.example.sosapp.domain.repository.AuthRepository
import com.example.sosapp.domain.usecase.*
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*

enum class VoiceDetectionState { INITIALIZING, LISTENING, UNAVAILABLE }

/**
 * voiceDetection stays INITIALIZING until the recognizer reports ready or an error, or until
 * permission turns out to be missing.
 */
data class EmergencyUiState(
    val voiceDetection: VoiceDetectionState = VoiceDetectionState.INITIALIZING,
    val isLocationEnabled: Boolean = false,
    val isBluetoothEnabled: Boolean = false,
    val pairedDevices: List<String> = emptyList(),
    val isSending: Boolean = false,
    val lastResult: String? = null
)

class EmergencyViewModel(
    context: Context,
    private val authRepository: AuthRepository,
    private val emergencyContactService: EmergencyContactService,
    locationService: LocationService,
    private val locationUseCase: LocationUseCase,
    private val notificationService: NotificationService,
    private val voskSpeechService: VoskSpeechService,
    bluetoothService: BluetoothService,
    bluetoothUseCase: BluetoothUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(EmergencyUiState())
    val uiState = _uiState.asStateFlow()

    init {
        _uiState.update {
            it.copy(
                isLocationEnabled = locationService.isLocationEnabled(),
                isBluetoothEnabled = bluetoothService.isBluetoothEnabled(),
                pairedDevices = bluetoothUseCase.getPairedDevices()
            )
        }
        // Without RECORD_AUDIO the recognizer is never started, and voice detection is marked
        // unavailable at once.
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            voskSpeechService.start(
                onReady = { setVoiceDetection(VoiceDetectionState.LISTENING) },
                onResult = ::onSpeechResult,
                onError = { setVoiceDetection(VoiceDetectionState.UNAVAILABLE) }
            )
        } else {
            setVoiceDetection(VoiceDetectionState.UNAVAILABLE)
        }
    }

    /** A phrase heard by voice detection: one holding a keyword sends the SOS. */
    fun onSpeechResult(text: String) {
        // After lowercasing, the phrase is split on single spaces, so a keyword matches only as a
        // whole token. "Help me" yields "help" and sends, while "help!" stays one token that is
        // not in the set.
        if (text.lowercase().split(' ').any { it in KEYWORDS }) sendSos()
    }

    fun sendSos() {
        // With no signed-in user, nothing happens and isSending never turns true.
        val user = authRepository.currentUser.value ?: return
        _uiState.update { it.copy(isSending = true) }
        viewModelScope.launch {
            // The location lookup and the sending run on the IO dispatcher. Any exception thrown
            // by sendSms becomes a failed Result instead of escaping.
            val sent = withContext(Dispatchers.IO) {
                val message = "SOS! ${user.fullName} needs help. Location: ${locationUseCase.getLocationLink() ?: "unknown"}"
                // The notification appears only when at least one contact was texted; a count of 0
                // is still a success.
                runCatching { emergencyContactService.sendSms(user.emergencyContacts, message) }
                    .onSuccess { if (it > 0) notificationService.showSosNotification("Sent to $it emergency contacts") }
            }
            // A count of 3 gives "SOS sent to 3 contacts" and a count of 0 gives the no-contacts
            // text. A thrown exception gives "SOS failed: " followed by its message.
            val lastResult = sent.fold(
                { if (it == 0) "No emergency contacts to send SOS to" else "SOS sent to $it contacts" },
                { "SOS failed: ${it.message}" }
            )
            // isSending is cleared on both the success and the failure path.
            _uiState.update { it.copy(isSending = false, lastResult = lastResult) }
        }
    }

    private fun setVoiceDetection(state: VoiceDetectionState) = _uiState.update { it.copy(voiceDetection = state) }

    override fun onCleared() {
        voskSpeechService.stop()
    }

    private companion object {
        /**
         * Entries are lowercase because they are compared against lowercased words.
         */
        val KEYWORDS = setOf("help", "sos", "emergency")
    }
}
