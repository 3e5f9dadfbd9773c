package com.ralnenix.appkit.l10n

/**
 * Configuration class for the OGL10n component. This configuration is used to setup the OGL10n component.
 *
 * @param project The project identifier (e.g. `storetool`). When set, project-specific keys are looked up
 * before the plain keys. Defaults to `null`.
 * @param locale The locale identifier (e.g. `en-US`). Defaults to `en-US`.
 * @param firestore The Firestore configuration. Defaults to `null`.
 */
data class OGL10nConfig(
	val project: String? = null,
	val locale: String = "en-US",
	val firestore: OGFirestoreConfig? = null,
)
