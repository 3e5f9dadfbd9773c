package com.ralnenix.ogkit.ui.theme

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.OGL10nConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The [OGL10n] read where no theme provides one: it has no translations, so every key resolves to
 * itself (as an [OGL10n] does for a key it cannot find), and its data never updates.
 */
object DefaultL10n : OGL10n {
    override fun dataUpdatedFlow(): Flow<Unit?> = emptyFlow()

    override fun resolve(key: String, vararg posArgs: Pair<String, Any>): String = key

    override fun configure(config: OGL10nConfig) = Unit
}
