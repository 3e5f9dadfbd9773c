/*
 * Renders one row of a lazy message list: the row's index picks the message, a click callback
 * bound to that message is kept in composition memory, and scope, message, index and callback go
 * to Message. Change flags from the caller decide whether the row runs or is skipped.
 */
package com.ralnenix.ogkit.inbox.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import coil3.decode.DecodeUtils

import com.ralnenix.ogkit.inbox.data.Message
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import kotlin.jvm.internal.Lambda

// Item content of the messages list: renders one message with its click handler.
class MessagesOverviewItemContent(
    @JvmField val messages: List<Message>,
    @JvmField val scope: CatalogScope,
    @JvmField val onMessageClicked: (Message) -> Unit,
) : Lambda<Unit>(4),
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty: Int
        // Bits 1–2 of changed being clear means the caller gave no verdict on itemScope, so it is
        // compared here: 4 if it differs from last time, 2 if not.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
        }
        val impl = composer as ComposerImpl
        // Example: changed = 0 with nothing different gives dirty = 2 or 16 = 18, and 18 and 0x93
        // is 18, not 146, so the body runs.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val message = messages[index]
            val itemFlags = dirty and 0x7e
            impl.startReplaceGroup(1905369677)
            impl.startReplaceGroup(-1633490746)
            val function = onMessageClicked
            val invalid = impl.changed(function) or impl.changedInstance(message)
            var onClick = impl.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = { function(message) }
                impl.updateRememberedValue(onClick)
            }
            val onClickAction = onClick as Function0<*>
            impl.end(false)
            // Shifting by 3 moves the index bits (0x70) into 0x380; an index that changed gives
            // 32, which becomes 256.
            DecodeUtils.Message(scope, message, index, onClickAction, impl, 8 or ((itemFlags shl 3) and 0x380))
            impl.end(false)
        } else {
            impl.skipToGroupEnd()
        }
    }
}
