/*
 * Checks that the session's OkHttp client takes part in the WebView's cookies. A local server
 * records each request's headers and answers with a cookie. A cookie is put into the WebView
 * cookie store, the repository is initialized, and one request is sent through its client. The
 * request must carry the app's User-Agent marker and the stored cookie, and the answered cookie
 * must then be in the cookie store.
 */
package com.ralnenix.ogkit.network

import android.app.Application
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import app.offMain
import app.startAppProcess
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Network (job E5): the session's OkHttp client sends the app's headers and shares cookies with the WebView. */
@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {

    @Test
    fun aRequestCarriesTheAppHeadersAndTheWebViewCookiesAndItsCookiesReachTheWebView() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startAppProcess(app)
        val requests = LinkedBlockingQueue<Headers>()
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                requests.add(exchange.requestHeaders)
                exchange.responseHeaders.add("Set-Cookie", "basket=3; Path=/")
                // A length of -1 sends no body.
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        try {
            val url = "http://127.0.0.1:${server.address.port}/api/basket"
            val koin = GlobalContext.get()
            val cookies = koin.get<CookieManager>() // the WebView's cookie store, as the app holds it
            cookies.setCookie(url, "session=abc")
            val sessions = koin.get<SessionRepository>()
            // The repository is initialized before its client is asked for.
            sessions.initialize(null, null) // as the splash does

            // The response is closed at once because only the request headers and the Set-Cookie
            // matter.
            offMain { runBlocking { sessions.getOkHttpClient() }.newCall(Request.Builder().url(url).build()).execute().close() }

            // The poll gives up after five seconds, and a null then fails the test instead of
            // letting it hang.
            val headers = requests.poll(5, TimeUnit.SECONDS)!!
            assertTrue(headers.getFirst("User-Agent"), headers.getFirst("User-Agent").contains("AppType=Android"))
            assertEquals("session=abc", headers.getFirst("Cookie"))
            assertTrue(cookies.getCookie(url), cookies.getCookie(url).contains("basket=3"))
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop(0)
        }
    }
}
