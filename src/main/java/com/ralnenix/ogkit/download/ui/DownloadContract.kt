/*
 * Declares the refresh event and the go-back and open-file effects for the download UI.
 */
package com.ralnenix.ogkit.download.ui

import java.io.File

internal object DownloadContract {
  internal sealed interface Event {
    data object Refresh: Event
  }

  sealed interface Effect {
    data object GoBack: Effect
    data class OpenFile(val file: File): Effect
  }
}
