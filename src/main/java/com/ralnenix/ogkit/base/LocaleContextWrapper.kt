/*
 * Wraps a Context so that getResources returns resources built for the locale chosen by setLocale,
 * and the base resources until setLocale has run.
 */
package com.ralnenix.ogkit.base

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

internal class LocaleContextWrapper(context: Context) : ContextWrapper(context) {

    private var localizedResources: Resources? = null

    override fun getResources(): Resources {
        return localizedResources ?: super.getResources()
    }

    fun setLocale(locale: Locale) {
        // Copied from the base resources, not the localized ones, so each call starts from the
        // original configuration.
        val conf = Configuration(super.getResources().configuration)
        conf.setLocale(locale)
        localizedResources = createConfigurationContext(conf).resources
        Locale.setDefault(locale)
    }
}
