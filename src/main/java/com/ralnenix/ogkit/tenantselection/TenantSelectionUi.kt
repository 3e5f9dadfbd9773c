/*
 * Shows the tenants a user can choose from, either as a dialog resolved through a catalog scope or
 * as a full screen, both fed by the tenant items a view model exposes as state. Each entry point
 * collects that state and, on a pick, first tells the view model and then the caller's callback.
 * Each also sends a "countrySelection" view event tagged with its origin. The screen path wraps a
 * scaffold around a column holding an optional disclaimer and a lazy list of rows. Each row shows
 * a flag, the tenant name and, for the current tenant, a check mark.
 */
package com.ralnenix.ogkit.tenantselection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.base.tenant.Tenant
import com.ralnenix.ogkit.tracking.api.ViewEvent
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.layout.LargeScreenContainer
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGTypography
import com.ralnenix.ogkit.ui.theme.OGTheme
import com.ralnenix.ogkit.base.tenant.getLocale
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun TenantSelection(
    scope: CatalogScope,
    onDialogDismissed: () -> Unit,
    origin: String,
    onTenantSelected: (Tenant) -> Unit,
) {
    // The view model comes from Koin, and collectAsState recomposes this function whenever
    // tenantInfo emits a new list.
    val viewModel = koinViewModel<TenantSelectionViewModel>()
    val tenantItems by viewModel.tenantInfo.collectAsState()

    TenantSelectionDialog(
        scope = scope,
        onTenantSelected = {
            viewModel.onTenantSelected(it.tenant)
            onTenantSelected(it.tenant)
        },
        onDialogDismissed = onDialogDismissed,
        tenantItems = tenantItems
    )

    // Keyed on origin, so the event is sent once on entering composition and again only if origin
    // changes, never on a plain recomposition.
    LaunchedEffect(origin) {
        viewModel.trackingDealer.trackEvent(
            ViewEvent("countrySelection", buildMap { put("origin", origin) })
        )
    }
}

@Composable
fun TenantSelectionDialog(
    scope: CatalogScope,
    tenantItems: List<TenantSelectionItem>,
    onTenantSelected: (TenantSelectionItem) -> Unit,
    onDialogDismissed: () -> Unit,
) {
    // Nothing is drawn here directly: the catalog scope decides what to show from this spec and
    // the "tenantSelectionDialog" id.
    scope.retrieve(
        spec = TenantSelectionDialogSpec(tenantItems, onTenantSelected, onDialogDismissed),
        id = "tenantSelectionDialog",
    )
}

@Composable
fun TenantSelectionListItem(
    tenantSelectionItem: TenantSelectionItem,
    onItemSelected: (TenantSelectionItem) -> Unit
) {
    val copy = LocalOGTypography.current.copy
    val assets = LocalOGAssets.current
    // The whole row is one selectable element with the Button role. The test tag is the tenant
    // locale's language tag with hyphens removed, so "de-AT" gives "tenantSelection_item_deAT".
    Row(
        modifier = Modifier
            .keyboardFocusBorder()
            .selectable(
                selected = tenantSelectionItem.isCurrent,
                role = Role.Button,
                onClick = { onItemSelected(tenantSelectionItem) })
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("tenantSelection_item_${tenantSelectionItem.tenant.getLocale().toLanguageTag().replace("-", "")}"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The flag is looked up by the tenant's locale. A null content description leaves the
        // tenant name as the only text screen readers announce for the row.
        Image(
            painter = assets.illustrations.flags[tenantSelectionItem.tenant.getLocale()].getPainter(),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 12.dp)
                .padding(end = 16.dp)
                .size(24.dp)
        )

        // The language tag is split on commas, trimmed and turned into Locales, so the name is
        // shaped for the tenant's own language; a single tag such as "fr-CH" yields a one-entry
        // list. weight(1f) lets the name fill the free width and pushes the check mark to the
        // row's end.
        Text(
            text = tenantSelectionItem.tenant.displayName,
            style = copy.M.copy(
                localeList = LocaleList(
                    tenantSelectionItem.tenant.getLocale().toLanguageTag().split(",").map { it.trim() }
                        .map { Locale(it) })),
            modifier = Modifier
                .weight(1f)
        )

        // The check mark of the current tenant fades in and out.
        AnimatedVisibility(visible = tenantSelectionItem.isCurrent, content = TenantSelectionAnimatedIcon)
    }
}

@Composable
fun TenantSelectionScaffold(
    tenants: List<TenantSelectionItem>,
    onTenantSelected: (TenantSelectionItem) -> Unit,
    topBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    disclaimer: Disclaimer? = null,
) {
    Scaffold(
        modifier = modifier,
        topBar = { topBar() },
        content = { paddingValues ->
            val currentView = LocalView.current
            // Handle edge to edge window insets for the whole tenant selection
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs this once, when the content enters composition. It
                // changes the root view of the whole window, and nothing here restores it when the
                // screen leaves.
                currentView.rootView.fitsSystemWindows = false
            }

            TenantSelectionUi(
                modifier = Modifier.padding(paddingValues),
                disclaimer = disclaimer,
                tenants = tenants,
                onTenantSelected = onTenantSelected
            )
        }
    )
}

@Composable
fun TenantSelectionScreen(
    onTenantSelected: (Tenant) -> Unit = {},
    header: @Composable () -> Unit,
    disclaimer: Disclaimer?,
) {
    // Same Koin view model and state collection as the dialog path, so both paths show the same
    // list.
    val viewModel: TenantSelectionViewModel = koinViewModel()
    val tenantItems by viewModel.tenantInfo.collectAsState()

    LargeScreenContainer {
        TenantSelectionScaffold(
            tenants = tenantItems,
            disclaimer = disclaimer,
            onTenantSelected = { tenantItem ->
                viewModel.onTenantSelected(tenantItem.tenant)
                onTenantSelected(tenantItem.tenant)
            },
            topBar = {
                header()
            },
        )

        // Keyed on Unit, so one view event with the fixed origin "account" is sent per entry into
        // composition.
        LaunchedEffect(Unit) {
            viewModel.trackingDealer.trackEvent(
                ViewEvent("countrySelection", buildMap { put("origin", "account") })
            )
        }
    }
}

@Composable
fun TenantSelectionUi(
    tenants: List<TenantSelectionItem>,
    onTenantSelected: (TenantSelectionItem) -> Unit,
    modifier: Modifier,
    disclaimer: Disclaimer?,
) {
    // The accessibility title is resolved once per composition and is read later as the list's
    // content description.
    val tenantsListTitle = OGTheme.l10n.resolve("countrySelection.listTitle.accessibility")
    Column(
        modifier = modifier
            .focusable(false)
            .semantics(mergeDescendants = true) {
                // A traversal group makes screen readers finish the disclaimer and the list before
                // moving on to elements outside this column.
                isTraversalGroup = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The disclaimer appears only when one is passed, and it is made focusable so keyboard
        // focus can stop on it.
        if (disclaimer != null) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .focusable(),
                text = disclaimer.text,
                style = disclaimer.textStyle,
            )
        }
        // mergeDescendants is false here, so each row stays a separate accessibility node.
        // collectionInfo reports tenants.size rows in one column, so 5 tenants give 5 by 1.
        LazyColumn(
            modifier = Modifier.semantics(mergeDescendants = false) {
                contentDescription = tenantsListTitle
                collectionInfo = CollectionInfo(tenants.size, 1)
            },
            contentPadding = PaddingValues(top = 8.dp, bottom = 40.dp),
        ) {
            // Lazy list keys must be unique, so each tenant identifier may appear only once in the
            // list. The keys let rows keep their state when the list changes order.
            items (
                count = tenants.size,
                key = { index -> tenants[index].tenant.identifier },
                itemContent = { index ->
                    val item = tenants[index]
                    TenantSelectionListItem(
                        tenantSelectionItem = item,
                        onItemSelected = onTenantSelected
                    )
                }
            )
        }
    }
}
