/*
 * Picks one of two lookup paths by constructor: the inherited key-variant lookup with
 * configuration mirrored into a config provider, or direct lookup through a resource-backed
 * translation resolver. Both constructors store the new instance in _l10nHolder.
 */
package com.ralnenix.appkit.l10n

import android.content.Context
import com.ralnenix.appkit.l10n.config.OGL10nConfigProvider
import com.ralnenix.appkit.l10n.data.ResourceTranslationDataResolverImpl
import com.ralnenix.appkit.l10n.resolver.DefaultResolver
import timber.log.Timber

internal class OGL10nImplDelegate : BaseOGL10n {
	private val configProvider: OGL10nConfigProvider?
	private val translationResolver: ResourceTranslationDataResolverImpl?

	constructor(
		configProvider: OGL10nConfigProvider,
		resolver: DefaultResolver,
	) : super(resolver) {
		this.configProvider = configProvider
		this.translationResolver = null
		_l10nHolder = this
	}

	constructor(
		context: Context,
	) : super() {
		this.translationResolver = ResourceTranslationDataResolverImpl(context)
		this.configProvider = null
		_l10nHolder = this
	}

	override fun configure(config: OGL10nConfig) {
		if (this.configProvider == null) {
			super.configure(config)
		} else {
			// Updating config as well as the provider state keeps the inherited resolve in step
			// with whatever observes that state.
			this.config = config
			this.configProvider._configState.value = config
		}
	}

	override fun resolve(key: String, vararg params: Pair<String, Any>): String {
		if (this.translationResolver == null) {
			return super.resolve(key, *params)
		} else {
			// This path ignores params and falls back to the key, logging an error when no
			// translation exists.
			var value: String = key
			val resolvedValue = this.translationResolver.getTranslation(key)
			if (resolvedValue != null) {
				value = resolvedValue
			} else {
				val keyErr = "String resource not found for key: $key"
				Timber.e(Exception(keyErr), keyErr)
			}
			return value
		}
	}
}
