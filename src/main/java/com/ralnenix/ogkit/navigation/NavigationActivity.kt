/*
 * Base activity that turns navigation events from NavigationViewModel into concrete actions. These
 * actions are in-app routing through Navigator, opening external links in a custom tab or browser,
 * a tenant-change confirmation dialog, launching an AR viewer, and running arbitrary callbacks.
 * onCreate hands the launch intent's URI, and the URI of each later new intent, to the view model.
 * onStart starts a lifecycle-bound collector that unwraps each event and passes it to
 * handleNavigation, which subclasses may override. When no app can handle a request, the code logs
 * it and shows a localized toast instead of throwing.
 */
package com.ralnenix.ogkit.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.ogkit.base.BaseActivity
import com.ralnenix.ogkit.inbox.ui.InboxMessageDialogListener
import com.ralnenix.ogkit.tracking.api.OpenExternalEvent

import de.heine.mobile.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

abstract class NavigationActivity : BaseActivity() {

    val viewModel: NavigationViewModel by viewModel()
    val l10n by inject<OGL10n>()
    private val navigator: Navigator by inject<Navigator>()
    /**
     * Holds the collector launched in onStart so that the next onStart can cancel it first.
     */
    private var navigationJob: Job? = null

    /**
     * Dispatches on the concrete Navigation subtype. Because the method is open, a subclass can
     * intercept some types and call super for the rest; subtypes not listed here end in the else
     * branch and are only logged.
     */
    open fun handleNavigation(navigation: Navigation) {
        when (navigation) {
            is DetourNavigation -> {
                navigator.navigate(navigation.newUrl, navigation.referer)
            }

            is ExternalNavigation -> {
                val url = navigation.uri
                if (navigation.openInCustomTab) {
                    try {
                        // Tracking runs before startActivity, so the event is recorded even when
                        // no app opens the link and the catch shows the toast.
                        viewModel.trackingDealer.trackEvent(OpenExternalEvent.CustomTab(navigation.uri))

                        val tabsIntent = CustomTabsIntent.Builder().build().apply {
                            intent.data = navigation.uri
                        }
                        startActivity(tabsIntent.intent, tabsIntent.startAnimationBundle)
                    } catch (e: ActivityNotFoundException) {
                        Timber.i(e, "No activity found for url: $url")
                        val errorMessage = l10n.resolve("navigation.toastNoSupportedAppForLinkFound")
                        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // The browser path tries three strategies in order and stops at the first that
                    // starts: the default browser pinned by package, a browser-category selector,
                    // then a browsable VIEW intent with an http selector. Only failure of the last
                    // one shows the toast.
                    viewModel.trackingDealer.trackEvent(OpenExternalEvent.Browser(url))
                    val errorMessage = l10n.resolve("navigation.toastNoSupportedAppForLinkFound")
                    val defaultBrowser: ResolveInfo? = resolveDefaultBrowser(packageManager)
                    if (defaultBrowser != null) {
                        // Pinning the package skips the chooser and sends the URL to that browser
                        // even if another app has registered for it.
                        val browserPackageName = defaultBrowser.activityInfo.packageName
                        val intent = Intent(Intent.ACTION_VIEW, url).apply {
                            setPackage(browserPackageName)
                        }
                        try {
                            startActivity(intent)
                            // The return skips all fallbacks. An ActivityNotFoundException here is
                            // swallowed, so control falls through to the selector attempt.
                            return
                        } catch (e: ActivityNotFoundException) {
                        } // else just continue
                    }
                    // try to filter and dispatch to normal app chooser
                    val appIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                    // The returned intent carries ACTION_MAIN with a selector on
                    // CATEGORY_APP_BROWSER; the URL is set as the outer intent's data.
                    appIntent.data = url
                    try {
                        startActivity(appIntent)
                    } catch (e: ActivityNotFoundException) {
                        // last resort: manually construct matching intent
                        try {
                            // The selector matches apps that can view a bare http URI, while the
                            // outer intent carries the real URL, so resolution is steered to
                            // browsers rather than to apps registered for that URL.
                            val selectorIntent = Intent()
                                .setAction(Intent.ACTION_VIEW)
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                .setData(Uri.fromParts("http", "", null))
                            val intent = Intent()
                                .setAction(Intent.ACTION_VIEW)
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                .setData(url)
                            intent.selector = selectorIntent
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.e(e, "No activity found for url: $url")
                            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            is TenantChangeNavigation -> {
                // A null result means no dialog is shown and the navigation does nothing.
                val data = viewModel.prepareTenantChange(navigation)
                if (data != null) {
                    AlertDialog.Builder(this)
                        .setTitle(R.string.countrychange_dialog_title)
                        .setMessage(
                            l10n.resolve(
                                "countrySelection.dialogMessage",
                                "%{name}" to getString(R.string.app_name),
                                "%{newShop}" to data.currentTenantDisplayName.orEmpty(),
                                "%{currentShop}" to data.targetTenantDisplayName.orEmpty(),
                            )
                        )
                        .setPositiveButton(l10n.resolve("countrySelection.dialogPositiveButton")) { dialog, _ ->
                            viewModel.changeTenantAndLoadUri(data)
                            // Each button starts its view-model action before dismissing the
                            // dialog.
                            dialog.dismiss()
                        }
                        .setNeutralButton(l10n.resolve("countrySelection.dialogNeutralButton")) { dialog, _ ->
                            viewModel.openInBrowser(data)
                            dialog.dismiss()
                        }
                        // Tracks the refusal, then dismisses.
                        .setNegativeButton(l10n.resolve("countrySelection.dialogCancelButton"), InboxMessageDialogListener(1, this))
                        .create()
                        .show()
                }
            }

            is Navigation.CompositeNavigation -> {
                // Children are handled in list order through this same method, so nested
                // composites are walked depth-first.
                navigation.navigations.forEach { handleNavigation(it) }
            }

            is ARNavigation -> {
                val arIntent = Intent(Intent.ACTION_VIEW)
                // Example: file "m.glb", mode "ar_only" and title "Chair" yield
                // baseUri?file=m.glb&mode=ar_only&title=Chair. A mode such as "vr" is dropped
                // without notice, and optional values are written with toString, e.g. "true".
                val uri = navigation.baseUri.buildUpon().apply {
                    appendQueryParameter("file", navigation.fileUrl)
                    // only the modes known to the scene viewer are passed on
                    when (val mode = navigation.mode) {
                        "3d_preferred", "3d_only", "ar_preferred", "ar_only" -> appendQueryParameter("mode", mode)
                    }
                    navigation.title?.let {
                        appendQueryParameter("title", it)
                    }
                    navigation.link?.let {
                        appendQueryParameter("link", it.toString())
                    }
                    navigation.sound?.let {
                        appendQueryParameter("sound", it.toString())
                    }
                    navigation.resizable?.let {
                        appendQueryParameter("resizable", it.toString())
                    }
                    navigation.verticalPlacement?.let {
                        appendQueryParameter("enable_vertical_placement", it.toString())
                    }
                }.build()
                arIntent.data = uri
                // only launch in AR Core app
                arIntent.setPackage("com.google.ar.core")
                try {
                    startActivity(arIntent)
                } catch (e: ActivityNotFoundException) {
                    Timber.i(e, "AR Core not installed/supported")
                    val errorMessage = l10n.resolve("navigation.toastNoSupportedAppForLinkFound")
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }

            is ActionNavigation -> {
                // The callback runs inside the collector coroutine of lifecycleScope, i.e. on the
                // main thread.
                navigation.action()
            }

            is VoidNavigation -> {
            }

            else -> {
                Timber.i("Unhandled navigation event: %s", navigation.toString())
            }
        }
    }

    // Resolves the activity that handles plain http links, i.e. the default browser
    private fun resolveDefaultBrowser(packageManager: PackageManager): ResolveInfo? {
        // Resolves with MATCH_DEFAULT_ONLY. A null result makes the caller skip straight to the
        // selector fallbacks.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        // The ResolveInfoFlags overload exists from API 33; older versions must use the deprecated
        // int-flag overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.resolveActivity(
                browserIntent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        } else {
            @Suppress("DEPRECATION")
            packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app link is consumed once. Clearing the data keeps later reads of this.intent in
        // this instance from seeing it again.
        this.intent.data?.let {
            // The referrer extra may be missing, in which case null is passed.
            viewModel.onAppLinkFound(it, this.intent.extras?.getString("referrer"))
            this.intent.data = null
        }

        // Intents delivered to the running activity go to handleUri, not onAppLinkFound, and no
        // referrer is read. Intents without data are ignored.
        addOnNewIntentListener { intent: Intent? ->
            val uri: Uri? = intent?.data
            uri?.let { viewModel.handleUri(it) }
        }
    }

    /**
     * Final, so subclasses cannot skip setting up the collector.
     */
    final override fun onStart() {
        super.onStart()

        // A new collector is launched on every onStart after the previous one is cancelled;
        // flowWithLifecycle only lets events through while at least STARTED, so a restart never
        // leaves two live collectors.
        navigationJob?.cancel()
        navigationJob = lifecycleScope.launch {
            viewModel.navigationEvents
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { event -> event.getContentOrNullIfEventHasBeenHandled()?.let(::handleNavigation) }
        }
    }

}
