/*
 * Sets up the app's single activity. On first creation it asks for SMS, location, microphone,
 * notification and Bluetooth permissions, then hosts a Compose tree. SosApp shows the auth screen
 * while the repository has no current user, and a three-tab scaffold once a user is set. Every
 * viewModel() call under this activity goes through SOSApplication, via the factory returned
 * below. So SosApp and AuthScreen get the same AuthViewModel, because both ask for it with this
 * activity as the owner.
 */
package com.example.sosapp

import android.Manifest.permission.*
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.sosapp.ui.screen.auth.AuthScreen
import com.example.sosapp.ui.screen.emergency.*
import com.example.sosapp.ui.screen.profile.ProfileScreen
import com.example.sosapp.ui.viewmodel.AuthViewModel

class MainActivity : ComponentActivity() {

    /**
     * Sends viewModel() lookups to the application's provider map, because the view models here
     * take constructor arguments.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = application as SOSApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when a bundle exists, after a configuration change, so rotating the screen
        // doesn't ask again; the empty callback ignores the results.
        if (savedInstanceState == null) {
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}.launch(PERMISSIONS)
        }
        setContent {
            MaterialTheme {
                Surface { SosApp() }
            }
        }
    }

    private companion object {
        val PERMISSIONS =
            arrayOf(SEND_SMS, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, RECORD_AUDIO, POST_NOTIFICATIONS, BLUETOOTH_CONNECT)
    }
}

/**
 * The tab order must match the when below: index 0 is SOS, 1 is Directory, and anything else is
 * Profile.
 */
private val tabs = listOf("SOS" to Icons.Default.Warning, "Directory" to Icons.Default.Call, "Profile" to Icons.Default.Person)

@Composable
private fun SosApp(authViewModel: AuthViewModel = viewModel()) {
    val user by authViewModel.currentUser.collectAsState()
    // On a cold start this branch can show briefly, until restoreUser publishes the cached user.
    if (user == null) {
        AuthScreen(authViewModel)
        return
    }
    // Kept across rotation. Because it comes after the early return, logging out drops it, and the
    // next sign-in starts again on the SOS tab.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    Scaffold(
        bottomBar = {
            NavigationBar {
                tabs.forEachIndexed { index, (label, icon) ->
                    NavigationBarItem(
                        selected = tab == index,
                        onClick = { tab = index },
                        icon = { Icon(icon, contentDescription = null) },
                        label = { Text(label) }
                    )
                }
            }
        }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            when (tab) {
                0 -> PanicScreen()
                1 -> EmergencyDirectoryScreen()
                else -> ProfileScreen()
            }
        }
    }
}
