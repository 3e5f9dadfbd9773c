package com.ralnenix.ogkit.ui.resilience

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.resilience.OGKitError
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.PrimaryButton
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGColors
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import com.ralnenix.ogkit.ui.theme.OGTheme
import org.koin.compose.koinInject

/** The illustration for [errorType], rendered from the catalog as an [ErrorImageSpec]. */
@Composable
fun CatalogScope.ErrorImage(modifier: Modifier?, errorType: ErrorType) {
    retrieve(ErrorImageSpec(modifier ?: Modifier, errorType))
}

/**
 * Title, description and reload button for [errorType]; the button calls [onReloadClicked] with
 * the error type. Texts come from the l10n keys error.network.* / error.other.*.
 */
@Composable
fun CatalogScope.ErrorContent(
    errorType: ErrorType,
    onReloadClicked: (ErrorType) -> Unit,
    modifier: Modifier = Modifier,
) {
    val l10n = OGTheme.l10n
    val keyPrefix = when (errorType) {
        ErrorType.NETWORK -> "error.network"
        ErrorType.OTHER -> "error.other"
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = l10n.resolve("$keyPrefix.title"),
            modifier = Modifier.fillMaxWidth(),
            style = LocalOGTypography.current.headline.L,
            color = LocalOGColors.current.text.primary,
            textAlign = TextAlign.Center,
        )
        Text(
            text = l10n.resolve("$keyPrefix.description"),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            style = LocalOGTypography.current.copy.M,
            color = LocalOGColors.current.text.primary,
            textAlign = TextAlign.Center,
        )
        PrimaryButton(
            label = l10n.resolve("error.reload.button"),
            onClick = { onReloadClicked(errorType) },
            modifier = Modifier.padding(top = 24.dp),
            testTag = "error_button_reload",
        )
    }
}

/**
 * The error screen, rendered from the catalog as an [ErrorUISpec]; reloading calls
 * [onReloadClicked] with true (asked for by the user).
 */
@Composable
fun CatalogScope.ErrorUI(errorCode: String, errorType: ErrorType, onReloadClicked: (Boolean) -> Unit) {
    retrieve(ErrorUISpec(errorType, { onReloadClicked(true) }, errorCode))
}

/**
 * Error shown in place of an inbox message that failed to load; reloads by the button (true) and
 * by itself once the network is back (false).
 */
@Composable
fun CatalogScope.MessageErrorScreen(onReloadClicked: (Boolean) -> Unit) {
    val networkStateRepository = koinInject<NetworkStateRepository>()
    LaunchedEffect(networkStateRepository) {
        reloadAfterNetworkReconnect(networkStateRepository, onReloadClicked)
    }
    val l10n = OGTheme.l10n
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = LocalOGAssets.current.illustrations.inbox.messageError.getPainter(),
            contentDescription = null,
            modifier = Modifier.semantics { hideFromAccessibility() },
        )
        Text(
            text = l10n.resolve("inbox.messageError.title"),
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            style = LocalOGTypography.current.headline.L,
            color = LocalOGColors.current.text.primary,
            textAlign = TextAlign.Center,
        )
        PrimaryButton(
            label = l10n.resolve("error.reload.button"),
            onClick = { onReloadClicked(true) },
            modifier = Modifier.padding(top = 24.dp),
        )
    }
}

/**
 * Shows [content] with the value of a successful [either]; an error is shown by [errorContent]
 * (error code, error type, reload callback; by default [ErrorUI]). After a missing connection the
 * page reloads by itself (false) once the network is back.
 */
@Composable
fun <T> CatalogScope.ErrorHandling(
    either: Either<T>,
    onReloadClicked: (Boolean) -> Unit,
    errorContent: @Composable (errorCode: String, errorType: ErrorType, onReloadClicked: (Boolean) -> Unit) -> Unit =
        { errorCode, errorType, onReload -> ErrorUI(errorCode, errorType, onReload) },
    content: @Composable (T) -> Unit,
) {
    when (either) {
        is Either.Success -> content(either.value)
        is Either.Error -> {
            val networkStateRepository = koinInject<NetworkStateRepository>()
            LaunchedEffect(either.error) {
                reloadAfterNetworkReconnectIfNoInternet(either.error, networkStateRepository, onReloadClicked)
            }
            errorContent(either.error.identifier, either.error.toErrorType(), onReloadClicked)
        }
    }
}

/**
 * Like [ErrorHandling], but [content] stays composed beneath the error (so e.g. a web view keeps
 * its state) and the error is layered on top of it. [errorHandlingConfiguration] reloads: true
 * when asked for by the user, false after the network came back.
 */
@Composable
fun LayeredErrorHandling(
    catalogScope: CatalogScope,
    either: Either<*>,
    errorHandlingConfiguration: (Boolean) -> Unit,
    errorContent: @Composable (errorCode: String, errorType: ErrorType, onReloadClicked: (Boolean) -> Unit) -> Unit =
        { errorCode, errorType, onReload -> catalogScope.ErrorUI(errorCode, errorType, onReload) },
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        if (either is Either.Error) {
            val error: OGKitError = either.error
            val networkStateRepository = koinInject<NetworkStateRepository>()
            LaunchedEffect(error) {
                if (error is OGKitError.NetworkException.NoInternetConnectionError) {
                    reloadAfterLayeredNetworkReconnect(networkStateRepository, errorHandlingConfiguration)
                }
            }
            errorContent(error.identifier, error.toErrorType(), errorHandlingConfiguration)
        }
    }
}
