package com.ralnenix.ogkit.download.ui

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.launch

/**
 * Collects the download effects and handles them with the given [LifecycleOwner] and the
 * [goBack] and [context].
 *
 * @property vm an instance of [DownloadViewModel]
 * @property goBack lambda which is called to navigate back
 * @property context context
 * @property downloadRoute the [DownloadRoute] of the download screen
 * @property lifecycleOwner [LifecycleOwner] that is used to determine the current lifecycle state
 */
internal class DownloadEffectCollector(
    private val vm: DownloadViewModel,
    private val goBack: () -> Unit,
    private val context: Context,
    private val downloadRoute: DownloadRoute,
    private val lifecycleOwner: LifecycleOwner,
) {
    /**
     * Collects the effects of the download view model.
     */
    suspend fun run() {
        // The same goBack lambda serves both as the back navigation and as the end of opening a
        // file, so opening a file also leaves the download screen. This suspends for as long as
        // the effect flow is collected.
        vm.effect.collect { effect ->
            when (effect) {
                DownloadContract.Effect.GoBack -> goBack()
                is DownloadContract.Effect.OpenFile -> openFile(effect.file)
            }
        }
    }

    private fun openFile(file: File) {
        var mimetype = downloadRoute.mimetype
        // The authority has to match the FileProvider declared under packageName plus
        // ".ogkit.download.fileprovider", or getting the URI fails.
        val uriForFile = FileProvider.getUriForFile(context, context.packageName + ".ogkit.download.fileprovider", file)
        // A type from the content resolver replaces the route's mimetype. When it is null, the
        // route's value is kept.
        context.contentResolver.getType(uriForFile)?.let { mimetype = it }
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uriForFile, mimetype)
            // The app that opens the file can read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        lifecycleOwner.lifecycleScope.launch {
            OpenFileAction(context, intent, goBack, uriForFile, mimetype.orEmpty()).run()
        }
    }
}
