package app

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.ralnenix.ogkit.base.BaseApplication
import kotlinx.coroutines.SupervisorJob
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Starts the app's process as Android does. Firebase starts first, as its own content provider does
 * from the google-services settings that this build has none of: here on an offline "demo-" project
 * (Firebase's name for a project that reaches no server). Then androidx.startup runs the
 * Initializers, which Robolectric does not start with the Application. The local stand-in for the
 * shop's servers (stubs/server) is started before, as the configuration points the base URLs at it.
 *
 * Koin and androidx.startup are started once per test JVM and outlive the test, but Robolectric
 * ends each test's Application with onTerminate, which cancels the application job. The app's
 * coroutines run in the job of the Application that started the process, so that Application is
 * given a job of its own to end.
 */
fun startAppProcess(app: Application) {
    // Crashlytics ends the JVM (System.exit) on an uncaught exception when no handler comes after it.
    // The app's Koin outlives each test's Application: a network call left from the last test can meet
    // that Application's package manager while Robolectric resets it, on a thread of its own. It is
    // printed; the tests check what the app shows and keeps.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("== uncaught in ${t.name}: $e") }
    }
    StubServer.start()
    // Robolectric binds no service by itself: Firebase Sessions' service gets its real binder, before
    // Firebase starts. Sessions binds soon after the start; a bind that came before this got a null
    // binder, and Sessions' next lifecycle message then ended the test JVM (uncaught NPE, Crashlytics).
    @Suppress("UNCHECKED_CAST")
    val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
    val binder = Robolectric.buildService(sessions).create().get().onBind(Intent(app, sessions))
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, sessions), binder)
    if (FirebaseApp.getApps(app).isEmpty()) {
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setProjectId("demo-local").setApplicationId("1:0:android:0").build())
    }
    val first = GlobalContext.getOrNull() == null
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    if (first && app is BaseApplication) {
        BaseApplication::class.java.getDeclaredField("supervisorJob").apply { isAccessible = true }.set(app, SupervisorJob())
    }
}
