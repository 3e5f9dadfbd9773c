package com.ralnenix.ogkit.download.ui

import android.app.Application
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** File download and open (job B10). */
@RunWith(RobolectricTestRunner::class)
class DownloadUrlHandlerTest {

    @Test
    fun aPdfFromThePageIsSavedAndOpenedThroughTheDeclaredFileProvider() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val koin = GlobalContext.get()
        val navigator = koin.get<Navigator>()
        val pdf = "%PDF-1.4 test"
        val dataUrl = "data:application/pdf;base64," + java.util.Base64.getEncoder().encodeToString(pdf.toByteArray())

        val route = (navigator.getWebNavigation(dataUrl, null) as Navigation.JetpackNavigation).route as DownloadRoute
        assertTrue(route.url, route.url.startsWith("app://download/data/"))
        val file = (koin.get<DownloadRepository>().downloadFile(route.url, route.mimetype) as Either.Success<File>).value
        assertEquals(pdf, file.readText())

        // the authority DownloadEffectCollector opens files with
        val uri = FileProvider.getUriForFile(app, app.packageName + ".ogkit.download.fileprovider", file)
        assertEquals("content", uri.scheme)

        // a pdf link is a download; the opt-out parameter leaves it to the other handlers
        assertTrue((navigator.getWebNavigation("http://127.0.0.1:8089/agb.pdf", null) as Navigation.JetpackNavigation).route is DownloadRoute)
        val optedOut = navigator.getWebNavigation("http://127.0.0.1:8089/agb.pdf", null, parameter = mapOf("download_ignore" to ""))
        assertFalse((optedOut as? Navigation.JetpackNavigation)?.route is DownloadRoute)
    }
}
