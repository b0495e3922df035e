/*
 * Draws a full-width, single-line outlined text field for the forms.
 */
package com.example.sosapp.ui.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.*

@Composable
fun FormField(label: String, value: String, onValueChange: (String) -> Unit, isPassword: Boolean = false) {
    // Holds no state of its own: it shows only value, so onValueChange must write the new text
    // back for typing to appear. Password mode hides the display, not the value.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None
    )
}
