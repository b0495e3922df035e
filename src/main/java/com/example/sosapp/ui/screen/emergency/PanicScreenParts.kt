/*
 * Provides a single loading row that shows a small spinner beside the voice-detection message. It
 * takes no receiver or parameters, so any composable slot can host it.
 */
package com.example.sosapp.ui.screen.emergency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.sosapp.ui.components.common.BodyText

internal object PanicScreenParts {
  internal val voiceDetectionLoading: @Composable () -> Unit = @Composable {
    // fillMaxWidth plus 20dp padding gives the row a fixed inset, and the 12dp spacing keeps the
    // spinner clear of the text.
    Row(
      modifier = Modifier.fillMaxWidth().padding(20.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // No progress value is passed, so the indicator is indeterminate; 20dp with a 2dp stroke
      // keeps it about the height of the 14sp text.
      CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
      BodyText(text = "Initializing voice detection...", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
    }
  }
}
