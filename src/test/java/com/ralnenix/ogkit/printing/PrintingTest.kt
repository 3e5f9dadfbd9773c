package com.ralnenix.ogkit.printing

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.IInterface
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.os.Bundle
import android.os.CancellationSignal
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import app.waitUntil
import com.ralnenix.blossom.web.OGWebBridgeHandler
import com.ralnenix.ogkit.base.ActivityListenerInitializer
import com.ralnenix.ogkit.web.WebRoute
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/** Printing (job B11): a document is handed to the system print service of the current activity. */
@RunWith(RobolectricTestRunner::class)
class PrintingTest {

    @Test
    fun printingHandsTheDocumentToThePrintServiceOfTheCurrentActivity() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        // Robolectric gives every test a new Application; the app's activity tracking is bound to it at start
        ActivityListenerInitializer().create(app)
        // The device offers printing, and its print service records the jobs it is given.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PRINTING, true)
        val printJobs = mutableListOf<String>()
        @Suppress("UNCHECKED_CAST")
        val printService = Class.forName("android.print.IPrintManager") as Class<out IInterface>
        val service = Proxy.newProxyInstance(printService.classLoader, arrayOf(printService)) { _, method, args ->
            if (method.name == "print") printJobs += args[0] as String
            null
        } as IInterface
        ShadowServiceManager.addBinderService("print", printService, service)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Android makes the activity the outer context of its own context (the print service
        // prints only for an activity); Robolectric's activity context leaves it unset.
        activity.baseContext.javaClass.getDeclaredMethod("setOuterContext", android.content.Context::class.java)
            .apply { isAccessible = true }.invoke(activity.baseContext, activity)

        val printing = GlobalContext.get().get<Printing>()
        assertTrue(printing.isPrintingSupported())
        printing.print("Bestellung", object : PrintDocumentAdapter() {
            override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?, callback: LayoutResultCallback?, extras: Bundle?) {
                callback?.onLayoutFinished(PrintDocumentInfo.Builder("Bestellung").build(), true)
            }
            override fun onWrite(pages: Array<out android.print.PageRange>?, destination: android.os.ParcelFileDescriptor?, cancel: CancellationSignal?, callback: WriteResultCallback?) = Unit
        })

        assertEquals(listOf("Bestellung"), printJobs)
    }

    @Test
    fun thePrintEventOfAShopPageAsksItsWebViewForTheDocumentToPrint() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PRINTING, true)
        val page = "http://127.0.0.1:8089/account/orders"
        // the view model WebScreen gets for a shop page
        val viewModel = GlobalContext.get().get<WebFragmentViewModel> { parametersOf(WebRoute(page), null) }

        (viewModel as OGWebBridgeHandler).onNewBridgeEvent(page, "print", """{"title":"Bestellung","url":"$page"}""")

        // the web view answers this request with its print adapter, which goes to Printing.print
        waitUntil { viewModel.requestPrintDocumentAdapterEvents.value.content == "Bestellung" }
    }
}
