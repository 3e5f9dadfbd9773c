package com.ralnenix.appkit.l10n

import android.app.Application
import android.content.res.ApkAssets
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.waitUntil
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The resolver order of OGL10n: the string resources (priority 100) answer before the bundled
 * assets/l10n/<locale>.json (0). The app ships no such file, so this test adds one to the app's own
 * AssetManager before the app starts: it holds a key that the resources have too, and one they lack.
 */
@RunWith(RobolectricTestRunner::class)
class OGL10nResolverOrderTest {

    @Test
    fun theResourcesAnswerFirstAndTheLocaleAssetFileAnswersWhatTheyLack() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val apk = File.createTempFile("l10n", ".apk").apply { deleteOnExit() }
        ZipOutputStream(apk.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("assets/l10n/$LOCALE.json"))
            zip.write("""{"settings.title":"Aus den Assets","only.in.assets":"Nur in den Assets"}""".toByteArray())
        }
        app.assets.setApkAssets(app.assets.apkAssets + ApkAssets.loadFromPath(apk.path), true)

        startAppProcess(app)
        val l10n = GlobalContext.get().get<OGL10n>()
        waitUntil { l10n.resolve("only.in.assets") != "only.in.assets" }

        assertEquals("Nur in den Assets", l10n.resolve("only.in.assets"))
        assertEquals("Einstellungen", l10n.resolve("settings.title"))
    }

    private companion object {
        const val LOCALE = "de-DE"
    }
}
