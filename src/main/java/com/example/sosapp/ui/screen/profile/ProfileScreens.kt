/*
 * Shows the signed-in user's profile and lets the user edit it. When the view model's editedUser
 * is set, the screen shows editable fields and a Save button. Otherwise it shows the current user
 * from the user flow, with an edit button. The security card and the Log out button appear in both
 * modes. Two previews render the screen with light and dark color schemes.
 */
package com.example.sosapp.ui.screen.profile

import android.content.res.Configuration
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.*
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.sosapp.data.model.UserData
import com.example.sosapp.ui.components.common.*
import com.example.sosapp.ui.viewmodel.ProfileViewModel

@Composable
fun ProfileScreen(viewModel: ProfileViewModel = viewModel()) {
    val user by viewModel.user.collectAsState()
    val edited = viewModel.editedUser
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (edited != null) {
            @Composable
            fun Field(label: String, value: String, change: UserData.(String) -> UserData) =
                FormField(label, value, { viewModel.updateEditedUser(edited.change(it)) })
            // Email has no field here, so editing leaves it unchanged.
            Field("Full name", edited.fullName) { copy(fullName = it) }
            Field("Phone", edited.phone) { copy(phone = it) }
            Field("Emergency contact 1", edited.emergencyContact1) { copy(emergencyContact1 = it) }
            Field("Emergency contact 2", edited.emergencyContact2) { copy(emergencyContact2 = it) }
            Field("Emergency contact 3", edited.emergencyContact3) { copy(emergencyContact3 = it) }
            Button(onClick = viewModel::saveProfile, modifier = Modifier.fillMaxWidth()) { Text("Save") }
        } else {
            user?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the name the leftover width, which pushes the edit button
                    // to the end of the row.
                    BodyText(it.fullName, Modifier.weight(1f), fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    FilledIconButton(
                        onClick = viewModel::startEditing,
                        colors = IconButtonDefaults.filledIconButtonColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                        content = ProfileScreenParts.editProfileIcon
                    )
                }
                BodyText(it.email)
                BodyText("Phone: ${it.phone}")
                // Lists all three slots, including blank ones, numbered from 1.
                it.emergencyContacts.forEachIndexed { index, contact -> BodyText("Emergency contact ${index + 1}: $contact") }
            }
        }
        Card(modifier = Modifier.fillMaxWidth(), content = ProfileScreenParts.securityInfoCard)
        OutlinedButton(onClick = viewModel::logout, modifier = Modifier.fillMaxWidth()) { Text("Log out") }
    }
}

@Preview(name = "Light")
@Composable
private fun ProfileScreenPreview() {
    MaterialTheme(colorScheme = lightColorScheme(), content = ProfileScreenParts.lightPreview)
}

/**
 * uiMode marks the preview as night for anything that reads the configuration; the dark color
 * scheme is also passed explicitly.
 */
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ProfileScreenDarkPreview() {
    MaterialTheme(colorScheme = darkColorScheme(), content = ProfileScreenParts.darkPreview)
}
