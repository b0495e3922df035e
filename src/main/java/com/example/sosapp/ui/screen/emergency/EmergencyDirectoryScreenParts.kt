/*
 * Provides the header and footer of the emergency directory as LazyItemScope lambdas, so a lazy
 * list can pass them straight in as item content, with the header leaving 32dp below itself.
 */
package com.example.sosapp.ui.screen.emergency

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object EmergencyDirectoryScreenParts {
  internal val header: @Composable LazyItemScope.() -> Unit = @Composable {
    // Header
    EmergencyDirectoryHeader()
    // The gap belongs to the header item, so it scrolls away with the header rather than staying
    // above later items.
    Spacer(modifier = Modifier.height(32.dp))
  }

  internal val footer: @Composable LazyItemScope.() -> Unit = @Composable {
    // Footer
    EmergencyDirectoryFooter()
  }
}
