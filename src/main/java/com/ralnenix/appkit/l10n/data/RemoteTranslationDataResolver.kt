package com.ralnenix.appkit.l10n.data

import com.ralnenix.appkit.base.combineWithPreviousValue
import com.ralnenix.appkit.l10n.config.OGL10nConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

internal class RemoteTranslationDataResolver(
    coroutineContext: CoroutineScope,
    configProvider: OGL10nConfigProvider,
    private val firestoreRepository: RemoteFirestoreRepository,
) : TranslationDataResolver {

    /**
     * Blank locales are skipped, and an unchanged locale does not restart the Firestore
     * observation. A new value cancels the previous subscription, so only the latest
     * source feeds the map.
     */
    private val translations: StateFlow<Map<String, TranslationValue>> = configProvider.configState
        .mapNotNull { it.locale.takeIf { locale -> locale.isNotBlank() } }
        .distinctUntilChanged()
        .transformLatest { emitAll(firestoreRepository.observeTranslations(it)) }
        .stateIn(
            scope = coroutineContext,
            started = SharingStarted.Eagerly,
            initialValue = emptyMap()
        )

    override val priority: Int
        get() = -10

    override fun getTranslation(key: String): String? {
        val value = translations.value[key]

        // Unverified entries count as missing, so a lower or higher priority resolver can supply
        // the text instead.
        if (value == null || !value.verified) return null

        return value.text
    }

    /**
     * Emits Unit for each translations map, the first one (paired with no previous) included.
     */
    override val dataUpdatedFlow: Flow<Unit>
        get() = translations
            .combineWithPreviousValue()
            .map { }
}
