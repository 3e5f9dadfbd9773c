/*
 * Checks that the OGL10n instance registered in Koin is the very instance the SDK facade returns,
 * and that it resolves keys from the string resources, fills placeholders and returns an unknown
 * key unchanged.
 */
package com.ralnenix.appkit.l10n

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ralnenix.appkit.OGAppKitSdk
import app.startAppProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Localisation (job E2): the app's OGL10n, the SDK facade's, answers keys from the string resources. */
@RunWith(RobolectricTestRunner::class)
class OGL10nTest {

    @Test
    fun aKeyResolvesFromTheResourcesWithItsPlaceholdersAndAnUnknownKeyStaysTheKey() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The Koin lookup below needs a started Koin context, so the app process is started first.
        startAppProcess(app)
        val l10n = GlobalContext.get().get<OGL10n>()
        assertSame(OGAppKitSdk.init(app).l10n(), l10n)

        assertEquals("Einstellungen", l10n.resolve("settings.title"))
        assertEquals("Willkommen bei Muster", l10n.resolve("onboarding.welcome.title", "%{name}" to "Muster"))
        assertEquals("no.such.key", l10n.resolve("no.such.key"))
    }
}
