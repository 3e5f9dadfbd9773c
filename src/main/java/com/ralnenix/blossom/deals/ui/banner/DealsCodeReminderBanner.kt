/*
 * Shows a promo banner with a deal code and a copy action, and briefly puts the banner into a
 * copied state after each copy. Tapping copy hands the code to the caller, sets a remembered flag
 * that PromoBanner shows as didCopy, and launches a coroutine that clears the flag after four
 * seconds.
 */
package com.ralnenix.blossom.deals.ui.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.ui.components.controls.PromoBanner
import com.ralnenix.blossom.ui.theme.Theme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun DealsCodeReminderBanner(
    code: String,
    onCopyCode: (String) -> Unit,
) {
    // Remembered, so the flag survives recomposition but resets to false when the banner leaves
    // and re-enters the composition.
    var isCopied by remember { mutableStateOf(false) }
    // Tied to this composable, so a pending reset is cancelled if the banner leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()
    PromoBanner(
        text = getString("deals.dealVariant.code.banner.title"),
        code = code,
        didCopy = isCopied,
        onCopyCode = {
            onCopyCode(code)
            isCopied = true
            coroutineScope.launch {
                // hide the copy feedback again after a short delay
                delay(4_000)
                isCopied = false
            }
        },
        modifier = Modifier.semantics(mergeDescendants = true) { },
        largeIcon = Theme.assets.__32x32.voucher.getPainter(),
    )
}
