/*
 * Builds a web screen's top app bar from a catalog spec and the view model's collected state. The
 * app bar state, history flag and banner flow decide three things: the second line (search field,
 * banner or nothing), the title (linked salutation, plain salutation or the spec's title) and the
 * title's alignment. On resume it asks the view model to check for a newly loaded web address.
 * Actions that the state lists by position are hidden while the second line shows.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.ralnenix.blossom.web

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.ralnenix.blossom.ui.components.appbar.TitleComposableSalutationSpec
import com.ralnenix.blossom.ui.components.appbar.TitleWithLinkComposableSalutationSpec
import com.ralnenix.blossom.ui.components.controls.SearchFieldSpec
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.OGKitTopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import org.koin.androidx.compose.koinViewModel

internal object `ComposableSingletons$WebUIComponentElementCatalogContributorKt` {
	val `lambda$_444698812`: @Composable CatalogScope.(TopAppBarSpec) -> Unit = { spec: TopAppBarSpec ->
		val catalogScope = this
		val vm = koinViewModel<WebFragmentViewModel>() as BlossomWebFragmentViewModel

		val topAppBarStateState = vm.topAppBarState.collectAsState()
		val hasWebHistoryState = vm.hasWebHistory.collectAsState()
		val bannerState = vm.banners.collectAsState()
		val topAppBarState = topAppBarStateState.value

		val secondLineContent: (@Composable () -> Unit)? = if (topAppBarState.showSearchField) {
			{
				// With no scroll behaviour the comparison is null != 1f, which is true, so the
				// field shows; a collapsed fraction of 0.5 also leaves it visible.
				val scrollBehavior = spec.scrollBehavior
				// Search field stays enabled unless the app bar is fully collapsed
				val visible = scrollBehavior?.state?.collapsedFraction != 1f
				catalogScope.retrieve(
					SearchFieldSpec(
						getL10n().resolve("search.hint"),
						remember(vm) { { vm.onEvent(BlossomWebContract.Event.OnSearchFieldClicked) } },
						visible
					)
				)
			}
		} else if (bannerState.value != null) {
			{ bannerState.value?.getComposable()?.invoke(this) }
		} else {
			// Null means no second line; a banner is reached only when the search field is off, so
			// the search field wins if both apply.
			null
		}

		val salutation = topAppBarState.salutationData.salutation
		val salutationLinkRange = topAppBarState.salutationData.linkRange
		val title: (@Composable () -> Unit)? = if (salutationLinkRange != null) {
			{
				// A link range takes priority over the plain salutation, even when the salutation
				// is null or blank.
				catalogScope.retrieve(
					TitleWithLinkComposableSalutationSpec(
						topAppBarStateState.value.salutationData.salutationLink,
						salutation,
						topAppBarStateState.value.salutationData.salutationNavigation,
						salutationLinkRange
					)
				)
			}
		} else if (salutation != null && salutation.isNotBlank()) {
			{
				catalogScope.retrieve(
					TitleComposableSalutationSpec(
						salutation
					)
				)
			}
		} else {
			// With no link range and a null or blank salutation, the spec's own title is used
			// instead.
			null
		}

		val onResume = remember(spec, vm) {
			{
				vm.checkNewWebAddressLoaded()
			}
		}
		LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { onResume() }

		val actualTitle =
			if (title != null) TopAppBarTitle.TitleComposable(title) else spec.title

		val hasHistory = hasWebHistoryState.value
		val horizontalArrangement =
			if (salutation != null && salutation.isNotBlank()) {
				// A non-blank salutation or existing web history centres the title; otherwise it
				// starts at the leading edge.
				Arrangement.Center
			} else if (hasHistory) {
				Arrangement.Center
			} else {
				// Positions in the state that fall outside spec.actions are dropped by getOrNull
				// below, and repeated positions collapse in the set.
				Arrangement.Start
			}
		// The state names the actions to hide by their place in the app bar's actions.
		val actionsToHideWhenSearchIsSelected =
			topAppBarStateState.value.actionsToHideWhenSearchFieldIsVisible
				.mapNotNull { spec.actions.getOrNull(it) }.toSet()

		OGKitTopAppBar(
			title = actualTitle,
			modifier = spec.modifier,
			titleArrangement = horizontalArrangement,
			navigationIcon = spec.navigationIcon,
			actions = spec.actions,
			scrollBehavior = spec.scrollBehavior,
			actionsToHideWhenSecondLineIsVisible = actionsToHideWhenSearchIsSelected,
			secondLineContent = secondLineContent
		)
	}
}
