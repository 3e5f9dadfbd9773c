package com.ralnenix.appkit

import com.ralnenix.appkit.base.file.AndroidFileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

/**
 * @suppress
 */
internal fun OGAppKitSdkKtBaseModuleInlinedJsonDataStoreDefault(fileSystem: AndroidFileSystem): Path = fileSystem.context.filesDir.toOkioPath().resolve("installationId.json")
