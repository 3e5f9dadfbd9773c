/*
 * Checks whether a URL points to a file, downloads it if so, and reports the outcome through state
 * and one-shot effects. The constructor starts the work, and downloadFile can be called again to
 * restart it. A URL that is not a file ends as a success holding null: the screen is told to go
 * back, and when the view model is cleared the URL is opened again with the download check turned
 * off.
 */
package com.ralnenix.ogkit.download.ui

import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.either
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.loading.LoadingState
import com.ralnenix.ogkit.ui.loading.valueOrNull
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

internal class DownloadViewModel(
    private val downloadRepository: DownloadRepository,
    private val navigator: Navigator,
    private val url: String,
    private val mimetype: String?,
    private val isExplicitDownload: Boolean,
) : BaseViewModel<LoadingState<Either<File?>>, DownloadContract.Effect>(LoadingState.Loading) {

    init {
        downloadFile()
    }

    private var downloadJob: Job? = null

    fun downloadFile() {
        // Cancelling first stops an earlier run from writing its result after this one has
        // started.
        downloadJob?.cancel()
        _state.value = LoadingState.Loading

        downloadJob = viewModelScope.launch {
            val result = either {
                // An explicit download skips the check; otherwise a failed check ends the either
                // block early as an error through bind.
                val actuallyFile = if (isExplicitDownload) {
                    true
                } else {
                    downloadRepository.isActuallyAFile(url).bind()
                }

                if (actuallyFile) {
                    downloadRepository.downloadFile(url, mimetype).bind()
                } else {
                    null
                }
            }

            // An error is logged and stored but triggers no effect, so the screen stays on the
            // loaded error state.
            if (result is Either.Error) {
                Timber.e(result.error.throwable)
            }

            when (result) {
                is Either.Success -> {
                    // A null file means the URL was not a file, so GoBack is sent instead of
                    // OpenFile.
                    val file = result.value
                    triggerEffect(
                        file?.let(DownloadContract.Effect::OpenFile) ?: DownloadContract.Effect.GoBack
                    )
                }
                else -> Unit
            }

            _state.value = LoadingState.Loaded(result)
        }
    }

    override fun onCleared() {
        val result = _state.value.valueOrNull
        // The URL was not a file, so open it again without the download check.
        if (result is Either.Success && result.value == null) {
            navigator.navigate(
                url,
                parameter = mapOf("download_ignore" to "true"),
            )
        }
    }
}
