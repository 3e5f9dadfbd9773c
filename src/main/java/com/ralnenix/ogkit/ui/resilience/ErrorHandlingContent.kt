/*
 * Renders the error content for an error code, error type and reload callback, choosing one of two
 * screens by classId and skipping the call when Compose's changed bits show no relevant input
 * changed.
 */
package com.ralnenix.ogkit.ui.resilience

import androidx.compose.runtime.Composer

import com.ralnenix.ogkit.ui.catalog.CatalogScope

import io.ktor.util.MessageErrorScreen

/**
 * Error content shown by ErrorHandling: [classId] 1 shows the message error screen,
 * any other id shows [ErrorUI].
 */
class ErrorContentLambda(
    private val classId: Int,
    private val scope: CatalogScope
) : Function5<String, ErrorType, (Boolean) -> Unit, Composer, Int, Unit> {
    override fun invoke(
        errorCode: String,
        errorType: ErrorType,
        callback: (Boolean) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        when (classId) {
            1 -> {
                var dirty = changed
                // Each argument owns three bits of changed, and a zero slot means unknown, so the
                // composer is asked and 256 (changed) or 128 (unchanged) is recorded for the
                // callback.
                if ((changed and 0x180) == 0) {
                    dirty = dirty or (if (composer.changedInstance(callback)) 256 else 128)
                }
                // Branch 1 checks only the callback slot: it skips when bit 0 is clear and bits
                // 0x80 and 0x400 are both set.
                if ((dirty and 0x481) == 0x480 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    MessageErrorScreen(scope, callback, composer, (dirty shr 3 and 0x70) or 8)
                }
            }

            else -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(errorCode)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(errorType.ordinal)) 32 else 16)
                }
                if ((changed and 0x180) == 0) {
                    dirty = dirty or (if (composer.changedInstance(callback)) 256 else 128)
                }
                if ((dirty and 0x493) == 0x492 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shifting left by 3 moves each slot up one place because scope is passed
                    // first, and the mask drops bit 0.
                    ErrorUI(scope, errorCode, errorType, callback, composer, dirty shl 3 and 0x1ff0)
                }
            }
        }
    }
}
