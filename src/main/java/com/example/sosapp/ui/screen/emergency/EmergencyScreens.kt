/*
 * Holds the SOS screen and the emergency directory. PanicScreen collects EmergencyViewModel's
 * state and shows a large SOS button, the voice detection status, location and Bluetooth status,
 * and the last result. The SOS button hands sending to the view model. The directory is a lazy
 * list of fixed service numbers between a header and a footer from EmergencyDirectoryScreenParts,
 * and tapping a service opens the dialer.
 */
package com.example.sosapp.ui.screen.emergency

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.*
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.sosapp.ui.components.common.BodyText
import com.example.sosapp.ui.viewmodel.*

private val emergencyNumbers = listOf(
    "Police" to "113",
    "Fire" to "114",
    "Ambulance" to "115",
    "International emergency" to "112"
)

@Composable
fun PanicScreen(viewModel: EmergencyViewModel = viewModel()) {
    val state by viewModel.uiState.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text("Emergency SOS", style = MaterialTheme.typography.headlineMedium)
        // Disabled while isSending, so taps during a send are ignored.
        Button(
            onClick = viewModel::sendSos,
            modifier = Modifier.size(180.dp),
            enabled = !state.isSending,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD32F2F))
        ) {
            Text("SEND SOS", fontSize = 24.sp, fontWeight = FontWeight.Bold)
        }
        // Each VoiceDetectionState has its own branch, so a new value needs a branch here.
        when (state.voiceDetection) {
            VoiceDetectionState.INITIALIZING -> PanicScreenParts.voiceDetectionLoading()
            VoiceDetectionState.LISTENING -> BodyText("Listening: say \"help\" to send SOS")
            VoiceDetectionState.UNAVAILABLE -> BodyText("Voice detection unavailable", color = MaterialTheme.colorScheme.error)
        }
        BodyText("Location: " + if (state.isLocationEnabled) "on" else "off")
        // For example, Bluetooth on with paired devices "Car" and "Watch" gives "Bluetooth: on,
        // paired: Car, Watch". An empty list shows "none", and when Bluetooth is off the list is
        // hidden.
        BodyText(
            "Bluetooth: " + if (state.isBluetoothEnabled) "on, paired: ${state.pairedDevices.joinToString().ifEmpty { "none" }}" else "off"
        )
        state.lastResult?.let { BodyText(it, fontWeight = FontWeight.Bold) }
    }
}

@Composable
fun EmergencyDirectoryScreen() {
    val context = LocalContext.current
    LazyColumn(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // The header and footer are separate items, so they scroll with the list.
        item(content = EmergencyDirectoryScreenParts.header)
        items(emergencyNumbers) { (name, number) ->
            ListItem(
                headlineContent = { Text(name) },
                modifier = Modifier.clickable { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))) },
                trailingContent = { Text(number, style = MaterialTheme.typography.titleMedium) }
            )
        }
        item(content = EmergencyDirectoryScreenParts.footer)
    }
}

@Composable
fun EmergencyDirectoryHeader() {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Emergency Directory", style = MaterialTheme.typography.headlineMedium)
        BodyText("Tap a service to call it.", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
fun EmergencyDirectoryFooter() {
    // The vertical padding keeps the footer clear of the last list item.
    BodyText(
        "Stay calm, say where you are and follow the operator's instructions.",
        modifier = Modifier.padding(vertical = 16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
