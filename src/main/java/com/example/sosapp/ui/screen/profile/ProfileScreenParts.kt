/*
 * Groups composable lambdas used by the profile screen: two preview entry points, the edit icon
 * and the security card. Both previews call ProfileScreen() with its defaults and apply no theme
 * here, so any light or dark difference comes from the caller.
 */
package com.example.sosapp.ui.screen.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.sosapp.ui.components.common.BodyText

internal object ProfileScreenParts {
  internal val lightPreview: @Composable () -> Unit = @Composable {
    ProfileScreen()
  }

  internal val darkPreview: @Composable () -> Unit = @Composable {
    ProfileScreen()
  }

  /**
   * Edit Profile icon
   */
  internal val editProfileIcon: @Composable () -> Unit = @Composable {
    // The onPrimaryContainer tint has proper contrast only when the icon sits on a
    // primaryContainer background.
    Icon(imageVector = Icons.Default.Edit, contentDescription = "Edit Profile", tint = MaterialTheme.colorScheme.onPrimaryContainer)
  }

  /**
   * Security Info Card
   */
  internal val securityInfoCard: @Composable ColumnScope.() -> Unit = @Composable {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
      BodyText(text = "\uD83D\uDD12 Security & Privacy", color = MaterialTheme.colorScheme.primary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
      BodyText(
        text = "\u2022 Your data is encrypted and secure\n\u2022 Emergency contacts are notified instantly\n\u2022 Location sharing only during emergencies\n\u2022 No personal data is shared with third parties",
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 12.sp
      )
    }
  }
}
