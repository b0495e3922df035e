/*
 * Draws text in the theme's bodyMedium style, with optional overrides.
 */
package com.example.sosapp.ui.components.common

import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null
) {
    // An Unspecified color or font size, and a null weight, fall back to the style; any value that
    // is set overrides it.
    Text(text, modifier, color, fontSize, fontWeight = fontWeight, style = MaterialTheme.typography.bodyMedium)
}
