package com.ralnenix.blossom.search.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.ui.components.BlossomIcon
import com.ralnenix.blossom.ui.theme.Theme

/**
 * Leading images of the suggestion rows, written from their callers (the suggestion previews and
 * SearchScreen): BaseImage gives the 24 dp slot, CategoryImage and KeywordImage draw into it.
 */
@Composable
internal fun BaseImage(content: @Composable (Modifier) -> Unit) {
    Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
        content(Modifier.size(24.dp))
    }
}

// Decorative: the row text carries the meaning.
@Composable
internal fun CategoryImage(modifier: Modifier) {
    BlossomIcon(painter = Theme.assets.__24x24.category.getPainter(), contentDescription = null, modifier = modifier)
}

@Composable
internal fun KeywordImage(modifier: Modifier) {
    BlossomIcon(painter = Theme.assets.__24x24.search.primary.getPainter(), contentDescription = null, modifier = modifier)
}

@Composable
internal fun HistoryImage(modifier: Modifier) {
    BlossomIcon(painter = Theme.assets.__24x24.hours.getPainter(), contentDescription = null, modifier = modifier)
}
