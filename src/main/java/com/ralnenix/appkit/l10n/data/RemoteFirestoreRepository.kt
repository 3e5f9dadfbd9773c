/*
 * Listens to the Firestore "translations" collection, turns each snapshot into a list of
 * Translation records, and keeps that list as eagerly started state in the app scope with an empty
 * initial value. Each distinct non-null Firestore config maps to a Firestore instance, and
 * flatMapLatest cancels the previous snapshot listener before starting the new one. A null config
 * is skipped, so the last listener keeps running. Documents are parsed one at a time, so a
 * malformed document is dropped without emptying the rest of the list. Callers read per-locale
 * views through observeTranslations, which recomputes its map on every snapshot.
 */
package com.ralnenix.appkit.l10n.data

import co.touchlab.kermit.Logger

import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.snapshots
import com.ralnenix.appkit.l10n.OGFirestoreConfig
import com.ralnenix.appkit.l10n.config.OGL10nConfigProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

internal class RemoteFirestoreRepository(
    appCoroutineScope: CoroutineScope,
    configProvider: OGL10nConfigProvider,
) {
    /**
     * Resolved once at construction, so the default FirebaseApp must already be initialized before
     * this class is created, or getInstance throws.
     */
    private val firebaseApp = FirebaseApp.getInstance()

    private val translationsDataState = configProvider
        .configState
        .mapNotNull { it.firestore }
        // only update translations if the Firestore config was changed
        .distinctUntilChanged()
        .setupFirestore()
        .flatMapLatest { firestore ->
            firestore
                .collection("translations")
                .snapshots()
                .mapNotNull { querySnapshot ->
                    querySnapshot.documents.mapNotNull { translationDocument ->
                        try {
                            // A failed cast below, for example a non-String locale or a non-map
                            // locale entry, throws; the catch then drops the whole document, not
                            // only that locale. A document without a "key" string is dropped
                            // silently.
                            Translation(
                                key = translationDocument.getString("key")
                                    ?: return@mapNotNull null,
                                deprecated = translationDocument.getBoolean("deprecated") ?: false,
                                translations = (translationDocument.get("translations")
                                    .let { it as? Map<*, *> }
                                    ?: emptyMap<Any?, Any?>())
                                    .mapNotNull { (locale, translation) ->
                                        locale as String
                                        // This unchecked cast only fails if the entry is not a Map
                                        // at all. An entry without a "text" string skips just that
                                        // locale, and a missing "verified" defaults to false.
                                        val translationMap = translation as Map<String, Any?>
                                        val text = translationMap["text"] as? String
                                            ?: return@mapNotNull null
                                        val isVerified =
                                            translationMap["verified"] as? Boolean ?: false
                                        locale to TranslationValue(
                                            text = text,
                                            verified = isVerified,
                                        )
                                    }
                                    .toMap()
                            )
                        } catch (e: Exception) {
                            Logger.e(e) { "Error while parsing translation data" }
                            null
                        }
                    }
                }
                .map { Translations(it) }
        }
        .stateIn(
            scope = appCoroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = Translations(emptyList()),
        )

    /**
     * The texts for [locale] by key; translations without a text for it are left out.
     */
    fun observeTranslations(locale: String): Flow<Map<String, TranslationValue>> =
        translationsDataState.map { data ->
            data.translations
                .mapNotNull { translation -> translation.translations[locale]?.let { translation.key to it } }
                .toMap()
        }

    /**
     * Ignores the config's contents and always returns the instance for the same app, so each
     * distinct config only restarts the snapshot listener.
     */
    private fun Flow<OGFirestoreConfig>.setupFirestore(): Flow<FirebaseFirestore> =
        map { FirebaseFirestore.getInstance(firebaseApp) }
}
