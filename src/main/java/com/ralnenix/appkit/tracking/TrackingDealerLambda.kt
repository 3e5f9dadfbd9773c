/*
 * Builds small suspend lambdas for flow operators. Some have the shape of completion handlers and
 * release per-flow state when a flow ends, and one has the shape of an error handler. The rest
 * turn combined inputs into view entries, a flag or pairs.
 */
package com.ralnenix.appkit.tracking

import com.apollographql.apollo.internal.MultipartReader
import com.ralnenix.appkit.nativeui.OGNativeImpl
import com.ralnenix.appkit.nativeui.api.ProductScreensRepository
import com.ralnenix.appkit.nativeui.util.NativeLogger
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationMenuEntry
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationViewEntry
import com.ralnenix.ogkit.web.WebFeatureConfiguration
import com.urbanairship.UALog
import com.urbanairship.android.layout.property.SmsLocale
import com.urbanairship.messagecenter.ui.view.MessageListState
import com.urbanairship.messagecenter.ui.view.MessageListViewModel
import io.ktor.util.anyMatch
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * The reader is read from the ref only when the handler runs, so a reader assigned after creation
 * is still closed; a null reader is skipped and close failures are swallowed.
 */
internal fun closeMultipartReader(
    reader: Ref.ObjectRef<MultipartReader?>,
): suspend FlowCollector<Any?>.(Throwable?) -> Unit = {
    runCatching { reader.element?.close() }
}

/**
 * The cause is ignored, so the entry is removed whether the flow finished normally, failed or was
 * cancelled.
 */
internal fun removeProductReviewsRepository(
    impl: OGNativeImpl,
    key: String,
): suspend FlowCollector<Any?>.(Throwable?) -> Unit = {
    impl.productReviewsRepositories.remove(key)
}

/**
 * The state is removed by its screenId, so a later state stored under the same id is removed too.
 */
internal fun cleanUpScreenState(
    repository: ProductScreensRepository,
    state: ProductScreensRepository.ScreenState,
): suspend FlowCollector<Any?>.(Throwable?) -> Unit = {
    NativeLogger.d("Cleaning up product state for screenId: " + state.screenId)
    repository.states.remove(state.screenId)
}

/**
 * Example: with selectedId "home", the home entry is marked selected and uses its selectedIcon, or
 * its icon if that is null; every other entry keeps its icon. If no id matches, nothing is
 * selected.
 */
internal val toViewEntries: suspend (String, List<BottomNavigationMenuEntry>) -> List<BottomNavigationViewEntry> =
    { selectedId, entries ->
        entries.map { entry ->
            val selected = selectedId == entry.id
            // The selected entry shows its selected icon when it has one.
            val icon = if (selected) entry.selectedIcon ?: entry.icon else entry.icon
            BottomNavigationViewEntry(
                entry.id,
                selected,
                icon,
                entry.title,
                entry.contentDescription,
                entry.badgeCount,
                entry.testTag,
            )
        }
    }

/**
 * The result is true when anyMatch matches the url against the configured disabled-backstack urls.
 */
internal val isBackstackDisabled: suspend (String, WebFeatureConfiguration) -> Boolean =
    { url, configuration -> anyMatch(url, configuration.disabledWebviewBackstackUrls) }

internal val pairWithLocale: suspend (String, SmsLocale) -> Pair<String, SmsLocale> =
    { value, locale -> value to locale }

/**
 * The error is logged and not rethrown, so the list moves to the Error state and the flow ends
 * without failing its collector.
 */
internal fun showMessageListError(
    viewModel: MessageListViewModel,
): suspend FlowCollector<Any?>.(Throwable) -> Unit = { e ->
    UALog.e(e) { "Failed to refresh message list" }
    viewModel._states.value = MessageListState.Error
}

internal val pairWithUuid: suspend (String, UUID) -> Pair<String, UUID> =
    { value, uuid -> value to uuid }
