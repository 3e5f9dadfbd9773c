package com.ralnenix.ogkit.download.ui

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.nextStarted
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * File download and open (job B10): a PDF link in the shop is downloaded into the cache's
 * `downloads` folder and opened by a view intent on the download file provider's content URI; with
 * no app to open or take it, the "no app" message shows. A `data:` PDF link is saved the same way,
 * a refused link is an error, and the opt-out parameter leaves a PDF link to the other handlers.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadUrlHandlerTest {

    @Test
    fun aPdfLinkIsDownloadedAndOpenedOrElseTheNoAppMessageShows() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val shop = openShop()
        val koin = GlobalContext.get()
        val navigator = koin.get<Navigator>()

        navigator.navigate("http://127.0.0.1:8089/agb.pdf")
        val view = nextStarted(app, shop)
        assertEquals(Intent.ACTION_VIEW, view.action)
        // the server names no file: a temporary "file…" name, a PDF by its content type
        val name = view.data!!.lastPathSegment!!
        assertTrue(name, Regex("file\\d+\\.pdf").matches(name))
        assertEquals("content://${app.packageName}.ogkit.download.fileprovider/downloads/$name", view.data.toString())
        assertEquals("application/pdf", view.type)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(File(app.cacheDir, "downloads/$name").readText().startsWith("%PDF"))

        // no app can view or take the file
        shadowOf(app).checkActivities(true)
        navigator.navigate("http://127.0.0.1:8089/widerruf.pdf")
        runUntil(what = "the no-app message") { ShadowToast.getTextOfLatestToast() == "Keine App gefunden, die diese Datei öffnen kann." }

        val pdf = "%PDF-1.4 test"
        val dataUrl = "data:application/pdf;base64," + java.util.Base64.getEncoder().encodeToString(pdf.toByteArray())
        val route = (navigator.getWebNavigation(dataUrl, null) as Navigation.JetpackNavigation).route as DownloadRoute
        assertTrue(route.url, route.url.startsWith("app://download/data/"))
        val file = runBlocking { koin.get<DownloadRepository>().downloadFile(route.url, route.mimetype) as Either.Success<File> }.value
        assertEquals(pdf, file.readText())
        assertEquals(File(app.cacheDir, "downloads"), file.parentFile)
        // a link the server refuses (the deals service without its key) is an error, not a file
        assertTrue(runBlocking { koin.get<DownloadRepository>().downloadFile("http://127.0.0.1:8089/api/deals/campaigns", "application/pdf") } is Either.Error)

        val optedOut = navigator.getWebNavigation("http://127.0.0.1:8089/agb.pdf", null, parameter = mapOf("download_ignore" to ""))
        assertFalse((optedOut as? Navigation.JetpackNavigation)?.route is DownloadRoute)
    }
}
