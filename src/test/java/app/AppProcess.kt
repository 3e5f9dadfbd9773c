package app

import android.app.Application
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.ralnenix.ogkit.base.BaseApplication
import kotlinx.coroutines.Job
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import timber.log.Timber

/**
 * Starts the app's process as Android does. Firebase starts first, as its own content provider does
 * from the google-services settings that this build has none of: here on an offline "demo-" project
 * (Firebase's name for a project that reaches no server). Then androidx.startup runs the
 * Initializers, which Robolectric does not start with the Application.
 *
 * Koin and androidx.startup outlive a test (they are static), but Robolectric ends each test's
 * Application with onTerminate, which cancels the application job every app coroutine runs in. When
 * an earlier test's process has ended that way, the process is started again for this Application.
 */
fun startAppProcess(app: Application) {
    if (FirebaseApp.getApps(app).isEmpty()) {
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setProjectId("demo-local").setApplicationId("1:0:android:0").build())
    }
    val ended = GlobalContext.getOrNull()?.getOrNull<Job>(named(BaseApplication.APPLICATION_JOB))?.isCancelled == true
    System.setSecurityManager(object : SecurityManager() {
        override fun checkExit(status: Int) { java.io.File("/tmp/wt-k-exit.txt").appendText("exit $status\n" + Throwable().stackTraceToString()); throw SecurityException("exit") }
        override fun checkPermission(perm: java.security.Permission) = Unit
    })
    if (ended) {
        stopKoin()
        Timber.uprootAll()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
}
