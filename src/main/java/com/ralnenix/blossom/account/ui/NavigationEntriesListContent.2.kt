/*
 * Lays out one level of the account menu: a full-size box holding a lazy list of the given entry
 * and, when showLoginButton is set, a login button pinned to the bottom. The list content comes
 * from NavigationEntriesLazyContent, which receives the list state and coroutine scope created
 * here, plus the shared entryPositions map and buttonPosition state. The button writes its
 * vertical position into buttonPosition each time it is laid out, and the list content receives
 * that state as visibleHeight.
 */
package com.ralnenix.blossom.account.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.account.navigation.UIServiceEntry
import com.ralnenix.ogkit.ui.applyAndConsumePaddings
import com.ralnenix.ogkit.ui.catalog.CatalogScope

internal class NavigationEntriesListContent(
    private val resolvedTitleString: String,
    private val entry: UIServiceEntry,
    private val isLoggedIn: Boolean,
    private val isTopLevel: Boolean,
    private val onAccountClicked: () -> Unit,
    private val showLoginButton: Boolean,
    private val entryPositions: MutableMap<Pair<Int, Int>, Float>,
    private val onEntryClicked: (UIServiceEntry) -> Unit,
    private val onLoginClicked: () -> Unit,
    private val buttonPosition: MutableFloatState,
) {
    /**
     * Called as a composable function with the catalog scope, which goes to the login button, and
     * the outer paddings, which the box applies and consumes.
     */
    @Composable
    operator fun invoke(catalogScope: CatalogScope, paddingValues: PaddingValues) {

                        Box(
                            modifier = Modifier
                                .applyAndConsumePaddings(paddingValues = paddingValues)
                                .fillMaxSize()
                        ) {
                            val a11YLazyScope = rememberCoroutineScope()
                            // One remembered list state goes both to the LazyColumn and to the
                            // lazy content, so both refer to the same scroll position across
                            // recompositions.
                            val listState = rememberLazyListState()
                            // The bottom padding depends only on isLoggedIn, not on
                            // showLoginButton: 80 dp when logged out and 32 dp when logged in.
                            val contentPaddings =
                                if (!isLoggedIn) PaddingValues(bottom = 80.dp)
                                else PaddingValues(bottom = 32.dp)
                            LazyColumn(
                                state = listState,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .semantics {
                                        // Title semantics for the list are built from the resolved
                                        // title string and the current entry.
                                        titleSemantics(title = resolvedTitleString, entry = entry)
                                    },
                                contentPadding = contentPaddings,
                                content = NavigationEntriesLazyContent(
                                    showCustomerHeader = isTopLevel,
                                    showCustomer = isLoggedIn,
                                    rootEntry = entry,
                                    onAccountClicked = onAccountClicked,
                                    isExpanded = showLoginButton,
                                    itemPositions = entryPositions,
                                    scope = a11YLazyScope,
                                    listState = listState,
                                    onEntryClicked = onEntryClicked,
                                    visibleHeight = buttonPosition
                                )
                            )
                            if (showLoginButton) {
                                // login button pinned to the bottom; its position is kept for the list
                                LoginButton(
                                    scope = catalogScope,
                                    onClick = onLoginClicked,
                                    modifier = Modifier
                                        .semantics {
                                            loginButtonSemantics()
                                        }
                                        .onGloballyPositioned {
                                            // positionInRoot gives the top-left corner, so this
                                            // stores the y of the button's top edge in root
                                            // coordinates. Because it is a state write, readers of
                                            // buttonPosition see the new value after each layout
                                            // pass.
                                            buttonPosition.floatValue = it.positionInRoot().y
                                    }
                                        .align(Alignment.BottomCenter)
                                        .padding(bottom = 16.dp),
                                )
                            }
                        }
    }
}
