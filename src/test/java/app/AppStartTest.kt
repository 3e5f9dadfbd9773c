package app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ralnenix.ogkit.network.NetworkHeaderProvider
import okhttp3.CookieJar
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The start as the start command makes it: the app's Application, then androidx.startup with
 * Koin and the Initializers named in the manifest.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theStartLoadsTheContributorsNamedInTheManifest() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app.javaClass.name, app is MainApplication)

        startAppProcess(app)

        val koin = GlobalContext.get()
        // the app's base module: every request says it comes from the Android app
        assertTrue(koin.get<NetworkHeaderProvider>().headers.getValue("User-Agent").contains("AppType=Android"))
        assertTrue(koin.getOrNull<CookieJar>() != null)
    }
}
