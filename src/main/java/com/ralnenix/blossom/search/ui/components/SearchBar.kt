/*
 * Builds a Compose search app bar. SearchBarWithTextField builds a clear action, but only while
 * the query is non-empty, plus a text field, and passes both to SearchBar. SearchBar lays them out
 * in one row: back icon, a weighted content slot, then the action or a spacer. SearchTextField
 * shows the query from SearchBarState, but the text itself only changes when the caller updates
 * that state through onSearchTextChange; cursor and IME composition are kept in local remembered
 * state. SearchBarDecorationBox supplies the Material styling and the placeholder.
 */
package com.ralnenix.blossom.search.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.search.ui.SearchBarState
import com.ralnenix.blossom.ui.components.elements.appBarDivider
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIcon
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.LocalOGColors

/**
 * The CatalogScope receiver is passed on to SearchBar as scope, because the navigation icon and
 * the action's composable are both invoked against that scope. The placeholderId value is shown as
 * the placeholder text itself, and by default it comes from the localized hint.
 */
@Composable
fun CatalogScope.SearchBarWithTextField(
    searchBarState: SearchBarState,
    onBackClick: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onClearSearchText: () -> Unit,
    onEnterPress: () -> Unit,
    modifier: Modifier = Modifier,
    placeholderId: String = getL10n().resolve("search.common.hint")
) {
    val colors = LocalOGColors.current

    // A null action makes SearchBar reserve a fixed 52 dp spacer at the trailing end in place of
    // the clear button.
    val searchInput: AppBarAction? = if (searchBarState.query.isNotEmpty()) {
        AppBarAction(
            icon = AssetDefinition.Painter { Theme.assets.__24x24.closer.primary.getPainter() },
            description = LabelSource.String(getL10n().resolve("search.clear.description")),
            testTag = "clearSearch",
            onClickHandler = onClearSearchText
        )
    } else {
        null
    }

    // Background and test tag sit on the outer modifier, ahead of SearchBar's inset padding, so
    // the background also fills the status bar and side inset areas.
    SearchBar(
        scope = this,
        modifier =
        modifier
            .background(
                color = colors.topAppBarElement.background,
                shape = RectangleShape
            )
            .testTag(tag = "searchBar"),
        onBackClick = onBackClick,
        action = searchInput
    ) {
        // Passing null as accessibilityDescription makes the placeholder's content description
        // fall back to the placeholder text.
        SearchTextField(
            searchBarState = searchBarState,
            onSearchTextChange = onSearchQueryChange,
            onEnterPress = onEnterPress,
            placeholder = placeholderId,
            accessibilityDescription = null,
        )
    }
}

/**
 * Lays out one row: back icon, content stretched over the remaining width, then a trailing action.
 * The trailing content is an action when given, otherwise a spacer. scope must be the CatalogScope
 * whose extension composables render the icon and action.
 */
@Composable
fun SearchBar(
    scope: CatalogScope,
    modifier: Modifier,
    onBackClick: () -> Unit,
    action: AppBarAction?,
    content: @Composable RowScope.() -> Unit
) {
    // Insets cover the status bar on top and safe-drawing areas on the left and right only.
    // Because height(64.dp) follows the inset padding, 64 dp is the bar's inner height; the total
    // height is 64 dp plus the top inset.
    Row(
        modifier =
            modifier
                .appBarDivider()
                .windowInsetsPadding(
                    WindowInsets.statusBars.union(
                        WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)
                    )
                )
                .fillMaxWidth()
                .height(64.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        scope.TopAppBarNavigationIcon(
            modifier = null,
            painter = LocalOGAssets.current.icons.homeAsUpIndicator.getPainter(),
            onClick = onBackClick,
        )

        // weight(1F) gives the content slot all width left after the icon and trailing area, so
        // the text field shrinks rather than pushing the action off screen.
        Row(
            modifier = Modifier.weight(1F),
            verticalAlignment = Alignment.Top
        ) {
            content()
        }

        Row(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Either branch keeps a trailing element inside the 4 dp padding, so the content
            // slot's right edge does not jump when the clear button appears.
            if (action != null) {
                action.toComposableAction().invoke(scope)
            } else {
                Spacer(Modifier.width(52.dp))
            }
        }
    }
}

/**
 * Opting in to ExperimentalMaterialApi is required to use
 * TextFieldDefaults.TextFieldDecorationBox, which wraps the raw innerTextField with placeholder,
 * colors and padding.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchBarDecorationBox(
    value: String,
    enabled: Boolean,
    interactionSource: InteractionSource,
    innerTextField: @Composable () -> Unit,
    placeholderId: String,
    accessibilityDescription: String?
) {
    val colors = Theme.colors

    // Transparent background and indicator colors remove Material's filled box and underline, so
    // only the bar's own background and the text show.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        textColor = colors.topAppBarElement.search.input,
        backgroundColor = Color.Transparent,
        cursorColor = colors.primary.primary100,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )

    // singleLine and VisualTransformation.None are repeated here to match the BasicTextField
    // setup, and zero content padding lines the text up with the row's vertical centering.
    TextFieldDefaults
        .TextFieldDecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            placeholder = {
                val description = accessibilityDescription ?: placeholderId
                Text(
                    placeholderId,
                    style = Theme.typography.copy.l,
                    color = Theme.colors.topAppBarElement.search.default,
                    modifier = Modifier.semantics {
                        // The content description is set only while the field is empty, so screen
                        // readers announce the hint only when the placeholder is the visible
                        // content.
                        if (value.isEmpty()) {
                            contentDescription = description
                        }
                    }
                )
            },
            colors = textFieldColors,
            contentPadding = PaddingValues(0.dp)
        )
}

/**
 * Renders a single-line text field for the current query. Every edit is reported to
 * onSearchTextChange, and the Done key calls onEnterPress. Focus changes reach onFocusChange as a
 * plain boolean.
 */
@Composable
fun SearchTextField(
    searchBarState: SearchBarState,
    onSearchTextChange: (String) -> Unit,
    onEnterPress: () -> Unit,
    placeholder: String,
    accessibilityDescription: String?,
    onFocusChange: (Boolean) -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }

    // Cursor is placed at the end of the query whenever the enabled state changes
    var selectionIndex by remember(searchBarState.isEnabled) {
        // For example, a query of "abc" starts with TextRange(3, 3), a collapsed cursor after the
        // last character.
        mutableStateOf(
            TextRange(
                searchBarState.query.length,
                searchBarState.query.length
            )
        )
    }
    // Keeps the IME composing region between recompositions so in-progress input is not lost. It
    // stays null until the first edit.
    var compositionIndex: TextRange? by remember { mutableStateOf<TextRange?>(null) }

    // Rebuilt on each recomposition from the caller's query plus the local cursor state.
    // TextFieldValue clamps selection and composition to the text, so a query cleared from outside
    // leaves the cursor at 0.
    val value = TextFieldValue(
        text = searchBarState.query,
        selection = selectionIndex,
        composition = compositionIndex
    )

    val interactionSource = remember { MutableInteractionSource() }

    // Cursor and composition are stored locally first, then only the plain text is reported. The
    // field shows the new text only once the caller writes it back into searchBarState.query.
    val onTextFieldValueChange: (TextFieldValue) -> Unit = {
        selectionIndex =
            TextRange(it.selection.start, it.selection.end)
        compositionIndex = it.composition

        onSearchTextChange(it.annotatedString.text)
    }

    // Remembered per onFocusChange instance, so the focus modifier gets a stable lambda. It
    // reduces FocusState to hasFocus.
    val onFocusChangeLocal: (FocusState) -> Unit =
        remember(onFocusChange) {
            { focusState ->
                onFocusChange(focusState.hasFocus)
            }
        }

    // ImeAction.Done shows a Done key on the keyboard, and pressing it triggers onEnterPress.
    // enabled follows searchBarState.isEnabled, which also re-keys the cursor state above.
    BasicTextField(
        modifier =
            Modifier
                .fillMaxWidth()
                .focusable(false)
                .focusRequester(focusRequester = focusRequester)
                .onFocusChanged(
                    onFocusChanged = onFocusChangeLocal
                ),
        value = value,
        onValueChange = onTextFieldValueChange,
        enabled = searchBarState.isEnabled,
        textStyle =
            Theme.typography.copy.l.merge(
                color = Theme.colors.topAppBarElement.search.input
            ),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions =
            KeyboardActions(
                onDone = {
                    onEnterPress()
                }
            ),
        singleLine = true,
        cursorBrush = SolidColor(Theme.colors.topAppBarElement.action),
        interactionSource = interactionSource,
        decorationBox = @Composable { innerTextField ->
            SearchBarDecorationBox(
                value = value.annotatedString.text,
                enabled = searchBarState.isEnabled,
                interactionSource = interactionSource,
                innerTextField = innerTextField,
                placeholderId = placeholder,
                accessibilityDescription = accessibilityDescription
            )
        }
    )

    // The effect starts each time isFocused turns true and this branch enters composition, then
    // asks for focus once. It does not run again while isFocused stays true.
    if (searchBarState.isFocused) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
