/*
 * Turns each of the four app bar spec types into a composable lambda with a CatalogScope receiver,
 * which unpacks the spec's fields into the matching OGKit app bar call. The object holds no state.
 * A caller picks the lambda that matches its spec type and invokes it during composition, with a
 * CatalogScope as the receiver.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope

object CatalogAppBarLambda {
    /**
     * Forwards all eight TopAppBarSpec fields by name, including the scroll behavior and
     * second-line content, which default to null in the spec.
     */
    val TopAppBarInstance: @Composable CatalogScope.(TopAppBarSpec) -> Unit =
        { spec ->
            OGKitTopAppBar(
                title = spec.title,
                actions = spec.actions,
                navigationIcon = spec.navigationIcon,
                modifier = spec.modifier,
                titleArrangement = spec.titleArrangement,
                actionsToHideWhenSecondLineIsVisible = spec.actionsToHideWhenSecondLineIsVisible,
                secondLineContent = spec.secondLineContent,
                scrollBehavior = spec.scrollBehavior,
            )
        }

    /**
     * The spec's description becomes the content description, and its badge text and test tag pass
     * through unchanged.
     */
    val ActionInstance: @Composable CatalogScope.(TopAppBarActionSpec) -> Unit =
        { spec ->
            OGKitAppBarAction(
                icon = spec.icon,
                contentDescription = spec.description,
                onClick = spec.onClick,
                testTag = spec.testTag,
                badgeText = spec.badgeText,
            )
        }

    /**
     * The icon and click handler are both nullable and are handed on as they are.
     */
    val NavigationIconInstance: @Composable CatalogScope.(TopAppBarNavigationIconSpec) -> Unit =
        { spec ->
            OGKitAppBarNavigationIcon(
                icon = spec.navigationIcon,
                onClick = spec.onNavigationIconClicked,
                modifier = spec.modifier,
            )
        }

    /**
     * The title may be Text, Logo or TitleComposable and is passed through without being inspected
     * here.
     */
    val TitleInstance: @Composable CatalogScope.(TopAppBarTitleSpec) -> Unit =
        { spec ->
            OGKitAppBarTitle(
                title = spec.title,
                modifier = spec.modifier,
            )
        }
}
