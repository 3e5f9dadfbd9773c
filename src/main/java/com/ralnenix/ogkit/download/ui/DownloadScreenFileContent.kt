package com.ralnenix.ogkit.download.ui

import androidx.compose.runtime.Composable
import java.io.File

// Default file content: renders nothing.
internal val DownloadScreenFileContent: @Composable (File) -> Unit = {}
