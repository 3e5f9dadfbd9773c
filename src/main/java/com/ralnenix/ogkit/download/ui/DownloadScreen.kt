package com.ralnenix.ogkit.download.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.io.File
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import com.ralnenix.ogkit.ui.resilience.ErrorHandling
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The download screen of a [DownloadRoute]: downloads the file behind the route's url, opens it
 * and leaves the screen (see [DownloadEffectCollector]); while downloading a progress indicator is
 * shown, an error can be reloaded.
 */
@Composable
internal fun DownloadScreen(route: DownloadRoute) {
    val scope = LocalCatalogScope.current
    // url, mimetype and isExplicitDownload, in the order DownloadKoinModuleContributor reads them.
    val vm = koinViewModel<DownloadViewModel> { parametersOf(route.url, route.mimetype, route.isExplicitDownload) }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val goBack = remember(dispatcher) { DownloadBackPressAction(dispatcher) }
    LaunchedEffect(vm) {
        DownloadEffectCollector(vm, goBack, context, route, lifecycleOwner).run()
    }
    val topBar = remember(scope) { DownloadTopBarContent(scope) }
    val content = remember(vm) { DownloadScreenContent(vm) }
    scope.OGKitScaffold(
        topBar = { topBar() },
    ) { paddings ->
        content(this, paddings)
    }
}

/**
 * The loaded download: an error with a reload action, or the downloaded file (null when the url
 * was no file; the screen is left then).
 */
@Composable
internal fun DownloadContent(scope: CatalogScope, vm: DownloadViewModel, either: Either<File?>) {
    scope.ErrorHandling(either, onReloadClicked = { vm.downloadFile() }) { file ->
        file?.let { DownloadScreenFileContent(it) }
    }
}
