/*
 * Turns a key into localized text by asking the Resolver for ever more general key variants,
 * filling named placeholders in the first value found, and returning the key unchanged when none
 * match.
 */
package com.ralnenix.appkit.l10n

import co.touchlab.kermit.Logger
import com.ralnenix.appkit.l10n.resolver.KeyResolver
import com.ralnenix.appkit.l10n.resolver.Resolver
import kotlinx.coroutines.flow.Flow

/**
 * Base [OGL10n] implementation that looks up keys through a [Resolver].
 */
open class BaseOGL10n(val resolver: Resolver = KeyResolver()) : OGL10n {
	var config = OGL10nConfig()

	override fun configure(config: OGL10nConfig) {
		this.config = config
	}

	final override fun dataUpdatedFlow(): Flow<Unit?> {
		return resolver.dataUpdatedFlow
	}

	override fun resolve(key: String, vararg params: Pair<String, Any>): String {
		// Most specific key first: project + platform, project, platform, plain key
		val candidateKeys = mutableListOf<String>().apply {
			// With project "shop", key "title" tries title.shop.android, title.shop,
			// title.android, then title.
			config.project?.let { project ->
				add("$key.$project.android")
				add("$key.$project")
			}
			add("$key.android")
			add(key)
		}

		candidateKeys.forEach { candidateKey ->
			val value = resolver.resolve(key = candidateKey)
			if (value != null) {
				return if (params.isEmpty()) {
					value
				} else {
					// Each placeholder text is replaced literally, in the order the pairs are
					// given.
					params
						.fold(value) { acc, (placeholder, value) ->
							acc.replace(placeholder, value.toString())
						}
				}
			}
			Logger.d("Resource not found: $key - $candidateKey")
		}

		return key
	}

}
